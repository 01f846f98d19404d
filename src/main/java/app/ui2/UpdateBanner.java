/*
 * Builds a modal update dialog in Compose when update info is present and emits nothing when it is
 * null. A full-screen backdrop box hosts a centered, bordered card of width 320. The card's column
 * shows a title, optional notes, and then either a download progress bar or a row of buttons. The
 * downloading state chooses the branch: while downloading, a percent label and bar appear;
 * otherwise an update button starts an UpdateInstaller and a later button, left out for mandatory
 * updates, runs a dismiss action. Click actions live in remembered slots and are rebuilt only when
 * the values they capture change.
 */
package app.ui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import app.api.UpdateInfo;
import kotlinx.coroutines.CoroutineScope;
import app.dortavo.ui.AppIcons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

/** 更新横幅：版本号 / 改动摘要 / 立即更新（下载进度）/ 稍后。 */
public final class UpdateBanner implements Function3 {
    /**
     * Update details; when null the whole banner is skipped, otherwise its version name, notes,
     * test flag and mandatory flag decide what is shown.
     */
    public final UpdateInfo info;
    public final Context context;
    /**
     * Held only to pass on to the UpdateInstaller built for the update button.
     */
    public final MutableState laterState;
    public final MutableState dismissed;
    public final MutableState downloading;
    /**
     * Download percentage as a nullable Integer; null is read as 0 by both the label and the bar
     * width.
     */
    public final MutableState progress;
    public final CoroutineScope updater;

    /**
     * Arguments arrive in a different order from the fields: the fourth becomes progress, the
     * sixth the coroutine scope and the last laterState, so callers must follow this order.
     */
    public UpdateBanner(UpdateInfo info, MutableState downloading, MutableState dismissed, MutableState mutableState, Context context, CoroutineScope coroutineScope, MutableState laterState) {
        this.info = info;
        this.downloading = downloading;
        this.dismissed = dismissed;
        this.progress = mutableState;
        this.context = context;
        this.updater = coroutineScope;
        this.laterState = laterState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        UpdateInfo update = this.info;
        // With no update nothing is emitted, so no groups or nodes are left to close.
        if (update != null) {
            Modifier modifier = Modifier.Companion;
            // Backdrop that fills the whole screen with a fixed colour and a rectangle shape; it
            // becomes the root box's modifier.
            Modifier scrim = adapters.BackgroundClickableAdapter.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                    ColorKt.Color(2348810240L), RectangleShapeKt.getRectangleShape());
            MutableState downloading = this.downloading;
            // The backdrop's clickable receives enabled as the inverse of downloading, so it is
            // switched off while a download runs.
            boolean enabled = !(Boolean) downloading.getValue();
            composer.startReplaceGroup(-1276205894);
            boolean infoChanged = composer.changed(update);
            Object bannerAction = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            MutableState dismissed = this.dismissed;
            // The backdrop action, a PanelActionTask over the update and dismissed, is built on
            // first composition and again only when the update changes.
            if (infoChanged || bannerAction == emptyValue) {
                bannerAction = new PanelActionTask(update, 4, dismissed);
                composer.updateRememberedValue(bannerAction);
            }
            Function0 onBannerClick = (Function0) bannerAction;
            composer.endReplaceGroup();
            Modifier rootClickable = adapters.BackgroundClickableAdapter.clickable(6, onBannerClick, scrim, null, enabled);
            Alignment topStart = Alignment.Companion.getTopStart();
            // Top-start alignment without propagating minimum constraints; the progress track
            // below reuses this alignment, so its fill grows from the left.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, rootClickable);
            // This constructor and the setters fetched next are reused for every layout node in
            // the banner.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Each layout node follows the same steps: start a reusable node, create it on insert
            // or reuse it, then set the measure policy, locals, key hash and modifier. Each node
            // opened this way is closed later by an endNode().
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rootPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            adapters.UpdaterAdapter.set(composer, setLocals, rootLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only when inserting or when it differs from the value
            // remembered in this slot, so an unchanged hash is not rewritten.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                composer.updateRememberedValue(Integer.valueOf(rootHash)); composer.apply(Integer.valueOf(rootHash), setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            adapters.UpdaterAdapter.set(composer, setModifier, rootModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment center = Alignment.Companion.getCenter();
            // The card is centered in the backdrop box and given a fixed width of 320.
            Modifier cardWidth = adapters.LayoutModifierAdapter.width(boxScope.align(modifier, center), 320);
            long cardColor = ColorKt.Color(4279704097L);
            float cardCorner = 14;
            Modifier cardBackground = adapters.BackgroundClickableAdapter.background(cardWidth, cardColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardCorner));
            float borderWidth = 1;
            // The accent-coloured border is added over the rounded background, then 18 of padding
            // follows both, so the content is inset from the border.
            Modifier card = adapters.LayoutModifierAdapter.padding(AppIcons.addBorder(cardBackground, borderWidth, ThemeColors.getAccentColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardCorner)), 18);
            // The column stacks the title, the notes, and then either progress or buttons from the
            // top, aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, card);
            // The column node opens inside the root node and stays open until the end, holding all
            // card content.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, setMeasurePolicy, columnPolicy);
            adapters.UpdaterAdapter.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                composer.updateRememberedValue(Integer.valueOf(columnHash)); composer.apply(Integer.valueOf(columnHash), setKeyHash);
            }
            adapters.UpdaterAdapter.set(composer, setModifier, columnModifier);
            String str = update.versionName;
            // Test builds get a title meaning download test build with the version in parentheses;
            // other builds get a new-version title followed by v and the version name, bold at 16
            // sp.
            adapters.TextAdapter.text(update.isTest ? "下载测试版（" + str + "）" : "发现新版本 v".concat(str), null, ThemeColors.textPrimary(), TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            float spacing = 10;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, spacing), composer, 0);
            // Notes sit in their own replace group, so having notes or not affects only this
            // group; null notes drop both the text and its trailing spacer.
            composer.startReplaceGroup(-919944042);
            String str2 = update.notes;
            if (str2 != null) {
                adapters.TextAdapter.text(str2, null, ThemeColors.textSecondary(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, spacing), composer, 0);
            }
            composer.endReplaceGroup();
            // The two branches below use different replace group keys, so switching between
            // downloading and idle replaces that whole subtree instead of reusing its slots.
            boolean isDownloading = (Boolean) downloading.getValue();
            MutableState progress = this.progress;
            if (isDownloading) {
                composer.startReplaceGroup(1546732599);
                Integer value = (Integer) progress.getValue();
                // A progress of 42 gives the label 下载中 42%, and null gives 0%.
                String label = "下载中 " + (value != null ? value.intValue() : 0) + "%";
                adapters.TextAdapter.text(label, null, ThemeColors.textSecondary(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, 8), composer, 0);
                Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                // The track is full width, 6 high with corner radius 3, and uses the track colour;
                // the fill inside shares its height and radius.
                float barHeight = 6;
                Modifier track = adapters.LayoutModifierAdapter.height(fullWidth, barHeight);
                float barCorner = 3;
                Modifier trackBackground = adapters.BackgroundClickableAdapter.background(track, ThemeColors.trackColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(barCorner));
                MeasurePolicy trackPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int trackHash = composer.getCompoundKeyHash();
                CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
                Modifier trackModifier = ComposedModifierKt.materializeModifier(composer, trackBackground);
                // The track node stays open while the fill Box is emitted as its child, then
                // closes right after.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, setMeasurePolicy, trackPolicy);
                adapters.UpdaterAdapter.set(composer, setLocals, trackLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), trackHash)) {
                    composer.updateRememberedValue(Integer.valueOf(trackHash)); composer.apply(Integer.valueOf(trackHash), setKeyHash);
                }
                adapters.UpdaterAdapter.set(composer, setModifier, trackModifier);
                Integer current = (Integer) progress.getValue();
                // Fill width is progress / 100 clamped to 0..1: 42 fills 0.42 of the track, 150
                // fills all of it, and a negative value fills none.
                BoxKt.Box(adapters.BackgroundClickableAdapter.background(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(modifier,
                        RangesKt.coerceIn((current != null ? current.intValue() : 0) / 100.0F, 0.0F, 1.0F)), barHeight), ThemeColors.getAccentColor(),
                        adapters.RoundedCornerShapeAdapter.roundedCornerShape(barCorner)), composer, 0);
                // endNode() closes the track node and endReplaceGroup() closes the progress branch group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1547633707);
                // The button row lays out from the start edge and aligns children to the top.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, setMeasurePolicy, rowPolicy);
                adapters.UpdaterAdapter.set(composer, setLocals, rowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    composer.updateRememberedValue(Integer.valueOf(rowHash)); composer.apply(Integer.valueOf(rowHash), setKeyHash);
                }
                adapters.UpdaterAdapter.set(composer, setModifier, rowModifier);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // Weight 1 with fill makes the update button share the row evenly with the later
                // button, or take the whole row when the later button is left out.
                Modifier updateWeight = rowScope.weight(modifier, 1.0F, true);
                long updateColor = ColorKt.Color(4278879487L);
                float buttonCorner = 8;
                Modifier updateBackground = adapters.BackgroundClickableAdapter.background(updateWeight, updateColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(buttonCorner));
                composer.startReplaceGroup(1507608452);
                Context context = this.context;
                // The installer is rebuilt when the context or coroutine scope instance changes;
                // the captured states are not part of the check, so only those two keys refresh
                // it.
                boolean contextChanged = composer.changedInstance(context);
                CoroutineScope coroutineScope = this.updater;
                boolean installerChanged = contextChanged | composer.changedInstance(coroutineScope);
                Object installer = composer.rememberedValue();
                if (installerChanged || installer == emptyValue) {
                    // The installer captures the context and scope together with the dismissed,
                    // later, downloading and progress states.
                    installer = new UpdateInstaller(context, coroutineScope, dismissed, this.laterState, downloading, progress);
                    composer.updateRememberedValue(installer);
                }
                Function0 onUpdate = (Function0) installer;
                composer.endReplaceGroup();
                Modifier updateButton = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, onUpdate, updateBackground,
                        null, false), 0.0F, spacing, 1);
                MeasurePolicy updatePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int updateHash = composer.getCompoundKeyHash();
                CompositionLocalMap updateLocals = composer.getCurrentCompositionLocalMap();
                Modifier updateModifier = ComposedModifierKt.materializeModifier(composer, updateButton);
                // The update button is a centered box node that is closed right after its white,
                // 13 sp label.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, setMeasurePolicy, updatePolicy);
                adapters.UpdaterAdapter.set(composer, setLocals, updateLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), updateHash)) {
                    composer.updateRememberedValue(Integer.valueOf(updateHash)); composer.apply(Integer.valueOf(updateHash), setKeyHash);
                }
                adapters.UpdaterAdapter.set(composer, setModifier, updateModifier);
                adapters.TextAdapter.text("立即更新", null, adapters.ColorAdapter.White, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.endNode();
                composer.startReplaceGroup(1507617645);
                // Mandatory updates leave out the spacer and the later button, so the row holds
                // only the update button; the replace group keeps slot positions stable either
                // way.
                if (!update.mandatory) {
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifier, spacing), composer, 0);
                    Modifier laterBackground = adapters.BackgroundClickableAdapter.background(AppIcons.addBorder(rowScope.weight(modifier, 1.0F, true), borderWidth, ThemeColors.trackColor(),
                            adapters.RoundedCornerShapeAdapter.roundedCornerShape(buttonCorner)), ThemeColors.secondaryButtonColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(buttonCorner));
                    composer.startReplaceGroup(1507632104);
                    Object dismissAction = composer.rememberedValue();
                    // The later action has no keys: it is created once on first composition as an
                    // IndexedAction over dismissed with the argument 13, and then reused.
                    if (dismissAction == emptyValue) {
                        dismissAction = new IndexedAction(dismissed, 13);
                        composer.updateRememberedValue(dismissAction);
                    }
                    Function0 onLater = (Function0) dismissAction;
                    composer.endReplaceGroup();
                    Modifier laterButton = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, onLater,
                            laterBackground, null, false), 0.0F, spacing, 1);
                    // The later button uses the same centered box layout as the update button,
                    // with a track-coloured border and the secondary button background.
                    MeasurePolicy laterPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int laterHash = composer.getCompoundKeyHash();
                    CompositionLocalMap laterLocals = composer.getCurrentCompositionLocalMap();
                    Modifier laterModifier = ComposedModifierKt.materializeModifier(composer, laterButton);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer, setMeasurePolicy, laterPolicy);
                    adapters.UpdaterAdapter.set(composer, setLocals, laterLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), laterHash)) {
                        composer.updateRememberedValue(Integer.valueOf(laterHash)); composer.apply(Integer.valueOf(laterHash), setKeyHash);
                    }
                    adapters.UpdaterAdapter.set(composer, setModifier, laterModifier);
                    adapters.TextAdapter.text("稍后", null, ThemeColors.textSecondary(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 3078, 0, 131058);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // Closes the row node and then the idle branch group; the progress branch closes
                // its own node and group above.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // These two endNode calls close the column and then the root box, in the reverse of
            // the order they were opened.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
