/*
 * Lays out the MIDI player screen inside a BoxWithConstraints scope: a padded column with a header
 * row of back, title and import/export actions, followed by the player and song-list panels. The
 * available width decides whether the two panels sit side by side in a row or are stacked. Every
 * callback and value the panels need arrives through the constructor and is passed on unchanged,
 * so this class holds no state of its own except a static cache for the download icon. Nodes are
 * emitted directly through the Composer, so each startReusableNode must be matched by endNode in
 * nesting order.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.dortavo.ui.AppIcons;

import app.midi.player.StoredSong;
import app.ui.CardComponents;

import java.util.ArrayList;
import java.util.List;

public final class MidiScreen implements Function3 {
    // The export button's download icon, built on first use.
    static ImageVector downloadIconCache;

    /**
     * bgSong through onVolumeChange are forwarded to CardComponents.PlayerPanel in the same order
     * in both layouts.
     */
    public final StoredSong bgSong;
    public final boolean backgroundMusic;
    public final long bgSelectionStartMs;
    public final long bgSelectionEndMs;
    public final double backgroundMusicVolume;
    public final boolean showBgControls;
    public final String bgTitle;
    public final Function0 togglePlayPause;
    public final Function0 onPickMidi;
    public final Function1 onSelectionChange;
    public final Function1 onVolumeChange;
    /**
     * fileItems, exportPath, onFileSelected and onFileAction go to CardComponents.SongListPanel.
     * exportPath also decides whether the export button is enabled.
     */
    public final List fileItems;
    public final String exportPath;
    public final Function1 onFileSelected;
    public final Function1 onFileAction;
    /**
     * onBack is run by the back pill; onImportMidi and onExportMidi are run by the two header
     * action buttons.
     */
    public final Function0 onBack;
    public final Function0 onImportMidi;
    public final Function0 onExportMidi;

    public MidiScreen(StoredSong bgSong, boolean backgroundMusic, long bgSelectionStartMs, long bgSelectionEndMs,
            double backgroundMusicVolume, boolean showBgControls, String bgTitle, Function0 togglePlayPause,
            Function0 onPickMidi, Function1 onSelectionChange, Function1 onVolumeChange, List fileItems, String exportPath,
            Function1 onFileSelected, Function1 onFileAction, Function0 onBack, Function0 onImportMidi, Function0 onExportMidi) {
        this.bgSong = bgSong;
        this.backgroundMusic = backgroundMusic;
        this.bgSelectionStartMs = bgSelectionStartMs;
        this.bgSelectionEndMs = bgSelectionEndMs;
        this.backgroundMusicVolume = backgroundMusicVolume;
        this.showBgControls = showBgControls;
        this.bgTitle = bgTitle;
        this.togglePlayPause = togglePlayPause;
        this.onPickMidi = onPickMidi;
        this.onSelectionChange = onSelectionChange;
        this.onVolumeChange = onVolumeChange;
        this.fileItems = fileItems;
        this.exportPath = exportPath;
        this.onFileSelected = onFileSelected;
        this.onFileAction = onFileAction;
        this.onBack = onBack;
        this.onImportMidi = onImportMidi;
        this.onExportMidi = onExportMidi;
    }

    @Override
    public final Object invoke(Object $this$BoxWithConstraints, Object $composer, Object obj2) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) $this$BoxWithConstraints;
        Composer composer = (Composer) $composer;
        int changed = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // If the scope's change bits are not yet known, they are filled in by comparing the scope
        // (4 when it differs, 2 when it does not). The whole body is skipped through Q() only when
        // the masked flags equal 18 and composer.getSkipping() agrees.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The threshold uses the scope's full maxWidth, before the 12 padding is removed. At
            // 720 the layout is wide even though only 696 is left for content.
            boolean wide = Float.compare(adapters.BoxWithConstraintsScopeAdapter.maxWidth(scope), 700) >= 0;
            Modifier.Companion modifier = Modifier.Companion;
            // Reused later as the modifier of the side-by-side row, so in wide mode that row fills
            // the column below the header.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            float contentPadding = 12;
            Modifier rootModifier = adapters.LayoutModifierAdapter.padding(fillMaxSize, contentPadding);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            // One constructor reference serves all three nodes this method emits: the column, the
            // header row and the wide-mode row.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A new node is created only while composer.getInserting() is set. Otherwise the existing node is
            // reused, and the setters below update it in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setLocals, columnLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is re-applied only on insertion or when the remembered hash
            // differs. Unchanged recompositions do no work here.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                composer.updateRememberedValue(Integer.valueOf(columnKey));
                composer.apply(Integer.valueOf(columnKey), setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The header row centres its children vertically. The back pill, title and buttons
            // line up even though their heights differ.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerKey = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, headerPolicy);
            adapters.UpdaterAdapter.set(composer, setLocals, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                composer.updateRememberedValue(Integer.valueOf(headerKey));
                composer.apply(Integer.valueOf(headerKey), setCompositeKey);
            }
            adapters.UpdaterAdapter.set(composer, setModifier, headerModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long backColor = ThemeColors.accent();
            long backFontSize = TextUnitKt.getSp(14);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            RoundedCornerShape pillShape = RoundedCornerShapeKt.getCircleShape();
            // The clip is applied before the background, so the surface colour fills the circle
            // shape and produces a pill.
            Modifier backBackground = adapters.BackgroundClickableAdapter.background(ClipKt.clip(modifier, pillShape),
                    ThemeColors.surface(), pillShape);
            Modifier backClickable = adapters.BackgroundClickableAdapter.clickable(7, onBack, backBackground, null, false);
            float smallGap = 6;
            // Padding 12 by 6 comes after clickable, so the whole padded pill is tappable.
            adapters.TextAdapter.text("返回", adapters.LayoutModifierAdapter.padding(backClickable, contentPadding, smallGap),
                    backColor, backFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131024);
            float gap = 10;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, gap), composer, 0);
            adapters.TextAdapter.text("播放器", null, ThemeColors.textPrimary(), TextUnitKt.getSp(16), null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The weighted spacer takes all leftover row width, which pushes both action buttons
            // to the end of the header.
            SpacerKt.Spacer(rowScope.weight(modifier, 1.0F, true), composer, 0);
            ImageVector openIcon = AppIcons.getMusicIcon();
            PanelDefaults.ActionTextButton("打开 .mid", onImportMidi, null, false, 0L, 0L, false, 12, openIcon, null,
                    composer, 12582918, 636);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, smallGap), composer, 0);
            String exportPath = this.exportPath;
            // Export is enabled only when an export path is present; with null the button is
            // disabled.
            boolean canExport = exportPath != null;
            ImageVector downloadIcon = downloadIconCache;
            // Builds the download icon on first use and caches it.
            if (downloadIcon == null) {
                float width = 24;
                float height = 24;
                // The icon uses a 24 by 24 canvas, and the path coordinates below are in that
                // space.
                ImageVector.Builder builder = adapters.ImageVectorBuilderAdapter.create("Download", width, height, false, 224);
                Brush stroke = AppIcons.iconStroke;
                int fillType = VectorKt.getDefaultFillType();
                ArrayList list = new ArrayList<>(32);
                // Draws a vertical shaft from (12,3) to (12,15), an arrowhead from (7,10) through
                // (12,15) to (17,10), and a base line from (4,20) to (20,20).
                list.add(new PathNode.MoveTo(12.0F, 3.0F));
                list.add(new PathNode.LineTo(12.0F, 15.0F));
                list.add(new PathNode.MoveTo(7.0F, 10.0F));
                list.add(new PathNode.LineTo(12.0F, 15.0F));
                list.add(new PathNode.LineTo(17.0F, 10.0F));
                list.add(new PathNode.MoveTo(4.0F, 20.0F));
                list.add(new PathNode.LineTo(20.0F, 20.0F));
                // The path has no fill and is drawn with the shared icon stroke at width 2.
                adapters.ImageVectorBuilderAdapter.addPath(builder, list, null, stroke, 2.0F, 1, 1, 4.0F);
                downloadIcon = builder.build();
                downloadIconCache = downloadIcon;
            }
            PanelDefaults.ActionTextButton("导出 .mid", onExportMidi, null, false, 0L, 0L, canExport, 12, downloadIcon,
                    null, composer, 12582918, 572);
            // Closes the header row before the spacer, so the spacer and panels become children of
            // the column rather than the row.
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, gap), composer, 0);
            // Wide layouts show both panels side by side, narrow ones stack them.
            if (wide) {
                composer.startReplaceGroup(-2040530939);
                // The panels are spaced 12 apart and aligned to the top.
                MeasurePolicy panelsPolicy = RowKt.rowMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(contentPadding), Alignment.Companion.getTop(), composer, 6);
                int panelsKey = composer.getCompoundKeyHash();
                CompositionLocalMap panelsLocals = composer.getCurrentCompositionLocalMap();
                Modifier panelsModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, setMeasurePolicy, panelsPolicy);
                adapters.UpdaterAdapter.set(composer, setLocals, panelsLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelsKey)) {
                    composer.updateRememberedValue(Integer.valueOf(panelsKey));
                composer.apply(Integer.valueOf(panelsKey), setCompositeKey);
                }
                adapters.UpdaterAdapter.set(composer, setModifier, panelsModifier);
                // The weights split the width left after spacing. At 1000 wide, 988 remains, so
                // the player gets about 415 and the list about 573. Both panels fill the row's
                // height.
                CardComponents.PlayerPanel(SizeKt.fillMaxHeight(rowScope.weight(modifier, 0.42F, true), 1.0F),
                        bgSong, backgroundMusic, bgSelectionStartMs, bgSelectionEndMs, backgroundMusicVolume,
                        showBgControls, bgTitle, togglePlayPause, onPickMidi, onSelectionChange, onVolumeChange,
                        composer, 0, 0);
                CardComponents.SongListPanel(SizeKt.fillMaxHeight(rowScope.weight(modifier, 0.58F, true), 1.0F),
                        fileItems, exportPath, onFileSelected, onFileAction, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2039526508);
                // In narrow mode the player takes the full width at its own height.
                CardComponents.PlayerPanel(SizeKt.fillMaxWidth(modifier, 1.0F), bgSong, backgroundMusic,
                        bgSelectionStartMs, bgSelectionEndMs, backgroundMusicVolume, showBgControls, bgTitle,
                        togglePlayPause, onPickMidi, onSelectionChange, onVolumeChange, composer, 6, 0);
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, gap), composer, 0);
                // Weight 1 in the column gives the song list all height left below the header,
                // player and gaps.
                CardComponents.SongListPanel(ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F, true),
                        fileItems, exportPath, onFileSelected, onFileAction, composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the outer column opened at the start of the body.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
