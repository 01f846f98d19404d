/*
 * Draws one row of a lazy list of stored songs: invoke takes the StoredSong at the given index and
 * treats it as selected when its id equals selectedSongId. The selection drives three animations,
 * background colour, border colour and a slight scale, whose current values feed the row's
 * modifier chain. The row holds a gradient icon box, a weighted column with the title and saved
 * time, the formatted duration and a delete mark. Row taps and delete taps each run an
 * InvokeAction built from the matching callback and the song, remembered and rebuilt when either
 * changes.
 */
package app.ui2;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.BackgroundKt;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import android.text.format.DateFormat;

import app.midi.player.StoredSong;
import app.ui.CardComponents;

import java.util.List;

public final class SongRowItem implements Function4 {
    /**
     * Elements are cast to StoredSong at the index given to invoke, so another element type throws
     * ClassCastException.
     */
    public final List songs;
    /**
     * Compared with each song's id through String.equals, so a null value leaves every row
     * unselected.
     */
    public final String selectedSongId;
    /**
     * Handed with the song to the InvokeAction that becomes the row's click action; onDelete is
     * handed to the delete mark's action the same way.
     */
    public final Function1 onSelect;
    public final Function1 onDelete;

    public SongRowItem(List songs, String selectedSongId, Function1 onSelect, Function1 onDelete) {
        this.songs = songs;
        this.selectedSongId = selectedSongId;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        LazyItemScope $this$items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When bits 16 and 32 of changed are both clear, one of them is set from
        // composer.changed(index). Otherwise the caller's bits are kept as they are.
        if ((changed & 48) == 0) {
            dirty = (composer.changed(index) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // 145 masks bits 128, 16 and 1, and 144 means 128 and 16 are set while 1 is clear. The row
        // is emitted unless that holds and composer.getSkipping() also returns true; in that case only
        // composer.skipToGroupEnd() runs.
        if ((dirty & 145) != 144 || !composer.getSkipping()) {
            StoredSong song = (StoredSong) this.songs.get(index);
            boolean selected = song.id.equals(this.selectedSongId);
            // Selected rows use the overlay colour at 0.9 alpha and others use the surface colour.
            // This is only the target; the painted colour comes from animatedBg.
            long rowBg = selected ? adapters.ColorCopyAdapter.withAlpha(ThemeColors.getOverlayColor(), 0.9f) : ThemeColors.getSurfaceColor();
            // Both colour animations use a spring with damping ratio 0.9 and stiffness 1500, and
            // each string label names its animation for tooling.
            State animatedBg = adapters.AnimateColorAsStateAdapter.animateColorAsState(rowBg, AnimationSpecKt.spring(0.9f, 1500.0f, null), "songRowBg", null, composer, 384, 8);
            State animatedBorder = adapters.AnimateColorAsStateAdapter.animateColorAsState(selected ? ThemeColors.getAccentColor() : ThemeColors.getBorderColor(),
                    AnimationSpecKt.spring(0.9f, 1500.0f, null), "songRowBorder", null, composer, 384, 8);
            // Unselected rows target 0.985, so a 300-wide row draws about 295.5 wide, and it grows
            // back to full size once selected.
            float targetScale = selected ? 1.0f : 0.985f;
            SpringSpec scaleSpec = MotionSpecs.defaultSpring();
            SpringSpec defaultSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
            Object empty = Composer.Companion.getEmpty();
            // The default spec is replaced by a remembered spec keyed on the visibility threshold
            if (scaleSpec == defaultSpec) {
                // Each branch opens its own replace group with a distinct key, so the slot table
                // can tell which branch ran on the previous pass and the remembered spec stays in
                // its own slot.
                composer.startReplaceGroup(1125598679);
                boolean thresholdChanged = composer.changed(0.01f);
                Object rememberedSpec = composer.rememberedValue();
                if (thresholdChanged || rememberedSpec == empty) {
                    rememberedSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, Float.valueOf(0.01f));
                    composer.updateRememberedValue(rememberedSpec);
                }
                scaleSpec = (SpringSpec) rememberedSpec;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1125708605);
                composer.endReplaceGroup();
            }
            // The scale animates toward targetScale with the chosen spring, and differences
            // smaller than 0.01 count as settled.
            State animatedScale = AnimateAsStateKt.animateValueAsState(Float.valueOf(targetScale), VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), scaleSpec, Float.valueOf(0.01f), "songRowScale", null, composer, 24576, 0);
            Modifier modifierCompanion = Modifier.Companion;
            Modifier fillWidth = adapters.LayoutModifierAdapter.padding(
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 3, 1);
            // Each startReplaceGroup(key) here is closed by endReplaceGroup() before the next step. The scale lambda is
            // rebuilt only when composer.changed reports animatedScale as changed or the slot holds
            // empty, so the same instance is reused across passes.
            composer.startReplaceGroup(1869442404);
            boolean invalidInstance = composer.changed(animatedScale);
            Object nextValue = composer.rememberedValue();
            if (invalidInstance || nextValue == empty) {
                nextValue = new CanvasAndListRenderer(7, animatedScale);
                composer.updateRememberedValue(nextValue);
            }
            Function1 scaleLayer = (Function1) nextValue;
            composer.endReplaceGroup();
            // graphicsLayer comes first in the chain, so the scale applies to the clip,
            // background, border, click area and content alike.
            Modifier rowModifier = GraphicsLayerModifierKt.graphicsLayer(fillWidth, scaleLayer);
            // The radius 12 shapes the clip, background and border, and it is reused below as the
            // unselected icon size.
            float cornerRadius = 12;
            // The animated colour values are read here during composition, so the row recomposes
            // as the colours animate.
            Modifier rowModifier2 = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(ClipKt.clip(rowModifier, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)),
                    adapters.ColorAdapter.unbox(animatedBg.getValue()), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), 1,
                    adapters.ColorAdapter.unbox(animatedBorder.getValue()), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius));
            composer.startReplaceGroup(1869451817);
            Function1 selectCallback = this.onSelect;
            // The non-short-circuit | makes both change checks run on every pass. Each check
            // therefore consumes its slot, and later remembered values keep their positions.
            boolean invalidInstance2 = composer.changed(selectCallback) | composer.changedInstance(song);
            Object nextValue2 = composer.rememberedValue();
            if (invalidInstance2 || nextValue2 == empty) {
                nextValue2 = new InvokeAction(selectCallback, song, 2);
                composer.updateRememberedValue(nextValue2);
            }
            Function0 selectAction = (Function0) nextValue2;
            composer.endReplaceGroup();
            // The clickable wraps the chain built so far and the padding is added after it, so the
            // row's padding area is also tappable.
            Modifier rowModifier3 = adapters.BackgroundClickableAdapter.clickable(7, selectAction, rowModifier2, null, false);
            // The value 9 serves both as the second padding argument of the row and as the spacer
            // width after the icon box.
            float iconGap = 9;
            Modifier framedModifier = adapters.LayoutModifierAdapter.padding(rowModifier3, 10, iconGap);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowLayout = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMod = ComposedModifierKt.materializeModifier(composer, framedModifier);
            /* ComposeUiNode.Companion null-check dropped */
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // One node factory serves every layout node opened in this row; this first node is the
            // row itself.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowLayout);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setLocals, rowLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // As for each node in this row, the key hash is written only on insertion or when the
            // stored hash differs.
            if (composer.getInserting() || !(Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) ? true : false) {
                composer.updateRememberedValue(Integer.valueOf(rowHash)); composer.apply(Integer.valueOf(rowHash), setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, rowMod);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon box is 26 square, clipped to a radius of 8; the same 8 later sets the width
            // of the spacer before the duration.
            Modifier iconBoxSize = adapters.LayoutModifierAdapter.size(modifierCompanion, 26);
            float iconCorner = 8;
            Modifier layoutModifier = ClipKt.clip(iconBoxSize, adapters.RoundedCornerShapeAdapter.roundedCornerShape(iconCorner));
            Brush brush;
            if (selected) {
                // The gradient comes from song.id, so a given song keeps the same colours. Other
                // rows use two faint variants of white (adapters.ColorAdapter.White) at alpha 0.07 and 0.03.
                List palette = CardComponents.paletteForKey(song.id);
                brush = adapters.LinearGradientAdapter.create(palette, 0L, 9187343241974906880L, 0);
            } else {
                long baseColor = adapters.ColorAdapter.White;
                long faint = adapters.ColorCopyAdapter.withAlpha(baseColor, 0.07f);
                Object faintColor = adapters.ColorAdapter.box(faint);
                long fainter = adapters.ColorCopyAdapter.withAlpha(baseColor, 0.03f);
                // The two colours are boxed because the list holds objects rather than packed
                // longs.
                List palette = CollectionsKt.listOf(new Object[]{faintColor, adapters.ColorAdapter.box(fainter)});
                brush = adapters.LinearGradientAdapter.create(palette, 0L, 9187343241974906880L, 0);
            }
            Modifier playIcon = BackgroundKt.background(layoutModifier, brush, adapters.RoundedCornerShapeAdapter.roundedCornerShape(iconCorner), 1.0f);
            // The box centres its single child, the icon.
            MeasurePolicy iconLayout = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iconHash = composer.getCompoundKeyHash();
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconMod = ComposedModifierKt.materializeModifier(composer, playIcon);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, iconLayout);
            adapters.UpdaterAdapter.set(composer, setLocals, iconLocals);
            if (composer.getInserting() || !(Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iconHash))) ? true : false) {
                composer.updateRememberedValue(Integer.valueOf(iconHash)); composer.apply(Integer.valueOf(iconHash), setHash);
            }
            adapters.UpdaterAdapter.set(composer, setModifier, iconMod);
            ImageVector iconVector = selected ? app.dortavo.ui.AppIcons.getPlayIcon() : app.dortavo.ui.AppIcons.getMusicIcon();
            // Selected rows show the play icon in white; other rows show the music icon in the
            // secondary text colour.
            long iconTint = selected ? adapters.ColorAdapter.White : ThemeColors.getSecondaryTextColor();
            // The icon size is 11 when selected and cornerRadius, 12, otherwise.
            adapters.IconAdapter.icon(iconVector, null, adapters.LayoutModifierAdapter.size(modifierCompanion, selected ? 11 : cornerRadius),
                    iconTint, composer, 48, 0);
            // This closes the icon box, so the spacer that follows is a sibling in the row rather
            // than a child of the box.
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, iconGap), composer, 0);
            // Weight 1 with fill set to true gives the column all the width its fixed-size
            // siblings leave, which pushes the duration and the delete mark to the row's end.
            Modifier colModifier = rowScope.weight(modifierCompanion, 1.0f, true);
            MeasurePolicy colLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int colHash = composer.getCompoundKeyHash();
            CompositionLocalMap colLocals = composer.getCurrentCompositionLocalMap();
            Modifier finalRowMod = ComposedModifierKt.materializeModifier(composer, colModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, colLayout);
            adapters.UpdaterAdapter.set(composer, setLocals, colLocals);
            if (composer.getInserting() || !(Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(colHash))) ? true : false) {
                composer.updateRememberedValue(Integer.valueOf(colHash)); composer.apply(Integer.valueOf(colHash), setHash);
            }
            adapters.UpdaterAdapter.set(composer, setModifier, finalRowMod);
            long titleColor = ThemeColors.getTextColor();
            long titleSize = TextUnitKt.getSp(13);
            // Only the font weight marks the selected title; colour and size are the same for
            // every row.
            FontWeight titleWeight = selected ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
            adapters.TextAdapter.text(song.title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120786);
            // savedAt goes through android DateFormat with a month-day and 24-hour time pattern,
            // and a fixed suffix is appended to the result.
            adapters.TextAdapter.text(DateFormat.format("MM-dd HH:mm", song.savedAt) + " 导入", null, ThemeColors.getSecondaryTextColor(), TextUnitKt.getSp(9), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, iconCorner), composer, 0);
            // The duration text comes from CardComponents.formatDuration applied to the song's
            // length in milliseconds.
            adapters.TextAdapter.text(CardComponents.formatDuration(song.getDurationMs()), null, ThemeColors.getMutedTextColor(), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 6), composer, 0);
            long deleteColor = ThemeColors.getDeleteColor();
            long deleteTextSize = TextUnitKt.getSp(13);
            composer.startReplaceGroup(-1831441974);
            Function1 deleteCallback = this.onDelete;
            // Built like the select action, but from onDelete and with 3 where the select action
            // passes 2. It is rebuilt when the callback or the song changes.
            boolean invalidInstance3 = composer.changed(deleteCallback) | composer.changedInstance(song);
            Object nextValue3 = composer.rememberedValue();
            if (invalidInstance3 || nextValue3 == empty) {
                nextValue3 = new InvokeAction(deleteCallback, song, 3);
                composer.updateRememberedValue(nextValue3);
            }
            Function0 deleteAction = (Function0) nextValue3;
            composer.endReplaceGroup();
            // This clickable starts from the bare Modifier, so it covers only the delete glyph and
            // its padding, nested inside the row's own clickable.
            Modifier rowModifier4 = adapters.BackgroundClickableAdapter.clickable(7, deleteAction, modifierCompanion, null, false);
            adapters.TextAdapter.text("✕", adapters.LayoutModifierAdapter.padding(rowModifier4, 4), deleteColor, deleteTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
            // Closes the row node. The icon box and the text column were closed earlier, so all
            // three startReusableNode calls in this row are matched.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
