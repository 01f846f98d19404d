package app.ui2;

import android.content.Context;

import app.api.UpdateInfo;
import base.Void0;
import common.CanvasDrawing;
import coroutines.CoroutineScope;
import app.dortavo.ui.AppIcons;
import functions.Function0;
import functions.Function3;
import graphics.Brush;
import graphics.Color;
import internal.Intrinsics;
import layout.Arrangement;
import layout.BoxKt;
import layout.BoxLayout;
import layout.ColumnFactory;
import layout.ColumnPolicy;
import layout.RowPolicy;
import layout.RowScope;
import layout.SpacerKt;
import material.TextKt;
import measure.MeasurePolicy;
import node.ComposeNodeSetters;
import node.NodeFactory;
import node.NodeSetter;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableState;
import shape.DpKt;
import text.FontWeightKt;
import ui.Alignment;
import ui.BiasAlignment;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.Modifier;
import unit.ColorKt;
import util.MathKt;

/** 更新横幅：版本号 / 改动摘要 / 立即更新（下载进度）/ 稍后。 */
public final class UpdateBanner implements Function3 {
    public final UpdateInfo info;
    public final Context context;
    public final MutableState laterState;
    public final MutableState dismissed;
    public final MutableState downloading;
    public final MutableState progress;
    public final CoroutineScope updater;

    public UpdateBanner(UpdateInfo info, MutableState downloading, MutableState dismissed, MutableState mutableState, Context context, CoroutineScope coroutineScope, MutableState laterState) {
        this.info = info;
        this.downloading = downloading;
        this.dismissed = dismissed;
        this.progress = mutableState;
        this.context = context;
        this.updater = coroutineScope;
        this.laterState = laterState;
    }

    /**
     * When info is null nothing is drawn. Otherwise this draws a full-screen scrim, then a card
     * 320 wide centred on it. The card holds a title, the notes when present, and below them
     * either download progress or the button row.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        UpdateInfo update = this.info;
        if (update != null) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier scrim = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c,
                    Color.of(2348810240L), Color.RECTANGLE_SHAPE);
            MutableState downloading = this.downloading;
            // The root click is enabled only while no download is running, so a tap on the scrim
            // cannot start the banner action mid-download.
            boolean enabled = !(Boolean) downloading.getValue();
            composer.startReplaceGroup(-1276205894);
            boolean infoChanged = composer.changed(update);
            Object bannerAction = composer.rememberedValue();
            EmptyMarker emptyValue = ComposerEmpty.EMPTY;
            MutableState dismissed = this.dismissed;
            // The banner action is rebuilt only when info changes or on first composition;
            // otherwise the remembered instance is reused.
            if (infoChanged || bannerAction == emptyValue) {
                bannerAction = new BannerAction(update, 4, dismissed);
                composer.updateRememberedValue(bannerAction);
            }
            Function0 onBannerClick = (Function0) bannerAction;
            // This closes the replace group opened above. Every start must be matched by an end
            // before more nodes are emitted.
            composer.end(false);
            Modifier rootClickable = androidx.compose.foundation.a_2.e(6, onBannerClick, scrim, null, enabled);
            BiasAlignment topStart = Alignment.TOP_START;
            MeasurePolicy rootPolicy = BoxLayout.measurePolicy(topStart, false);
            int rootHash = composer.compoundKeyHash;
            CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
            Modifier rootModifier = ComposedModifier.materialize(composer, rootClickable);
            NodeFactory nodeFactory = ComposeNodeSetters.CONSTRUCTOR;
            // Each layout node follows the same steps: start a reusable node, create it on insert
            // or reuse it, then set the measure policy, locals, key hash and modifier. Each node
            // opened this way is closed later by an end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocals = ComposeNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
            ComposeUpdater.set(composer, setLocals, rootLocals);
            NodeSetter setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insert or when the remembered hash differs, so
            // recomposition skips a redundant write.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                CanvasDrawing.updateCompositeKeyHash(rootHash, composer, rootHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, setModifier, rootModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            BiasAlignment center = Alignment.CENTER;
            Modifier cardWidth = androidx.compose.foundation.layout.a_2.y(boxScope.a(modifier, center), 320);
            long cardColor = Color.of(4279704097L);
            float cardCorner = 14;
            Modifier cardBackground = androidx.compose.foundation.a_2.b(cardWidth, cardColor, DpKt.roundedShape(cardCorner));
            float borderWidth = 1;
            Modifier card = androidx.compose.foundation.layout.a_2.o(AppIcons.border(cardBackground, borderWidth, ThemeColors.getAccentColor(), DpKt.roundedShape(cardCorner)), 18);
            ColumnPolicy columnPolicy = ColumnFactory.create(Arrangement.TOP, Alignment.START, composer, 0);
            int columnHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifier.materialize(composer, card);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composer, setLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                CanvasDrawing.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, columnModifier);
            String str = update.version;
            // A test build gets its own title wording. Otherwise the title is the text followed by
            // "v" and the version, e.g. version "2.1" gives "发现新版本 v2.1".
            TextKt.text(update.isTest ? "下载测试版（" + str + "）" : "发现新版本 v".concat(str), null, ThemeColors.textPrimary(), ColorKt.sp(16), null, FontWeightKt.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            float spacing = 10;
            SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.i(modifier, spacing));
            // The optional notes sit in their own replace group, so they can appear or vanish
            // without shifting the slots of the siblings that follow.
            composer.startReplaceGroup(-919944042);
            String str2 = update.notes;
            if (str2 != null) {
                TextKt.text(str2, null, ThemeColors.textSecondary(), ColorKt.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.i(modifier, spacing));
            }
            composer.end(false);
            boolean isDownloading = (Boolean) downloading.getValue();
            MutableState progress = this.progress;
            // Each branch has its own group key. Switching between progress and buttons replaces
            // the slots instead of reusing them.
            if (isDownloading) {
                composer.startReplaceGroup(1546732599);
                Integer value = (Integer) progress.getValue();
                // A null progress value shows as 0%.
                String label = CanvasDrawing.concat("下载中 ", value != null ? value.intValue() : 0, "%");
                TextKt.text(label, null, ThemeColors.textSecondary(), ColorKt.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.i(modifier, 8));
                Modifier fullWidth = androidx.compose.foundation.layout.a_2.g(modifier, 1.0F);
                float barHeight = 6;
                Modifier track = androidx.compose.foundation.layout.a_2.i(fullWidth, barHeight);
                float barCorner = 3;
                Modifier trackBackground = androidx.compose.foundation.a_2.b(track, ThemeColors.trackColor(), DpKt.roundedShape(barCorner));
                MeasurePolicy trackPolicy = BoxLayout.measurePolicy(topStart, false);
                int trackHash = composer.compoundKeyHash;
                CompositionLocalMap trackLocals = composer.currentCompositionLocalMap();
                Modifier trackModifier = ComposedModifier.materialize(composer, trackBackground);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, setMeasurePolicy, trackPolicy);
                ComposeUpdater.set(composer, setLocals, trackLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), trackHash)) {
                    CanvasDrawing.updateCompositeKeyHash(trackHash, composer, trackHash, setKeyHash);
                }
                ComposeUpdater.set(composer, setModifier, trackModifier);
                Integer current = (Integer) progress.getValue();
                // The fill width is progress / 100 clamped to [0, 1]. For example 45 gives 0.45 of
                // the track, 130 gives 1.0 and -5 gives 0.
                BoxLayout.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(modifier,
                        MathKt.coerceIn((current != null ? current.intValue() : 0) / 100.0F, 0.0F, 1.0F)), barHeight), ThemeColors.getAccentColor(),
                        DpKt.roundedShape(barCorner)), composer, 0);
                // end(true) closes the track node and end(false) closes the progress branch group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1547633707);
                RowPolicy rowPolicy = BoxKt.create(Arrangement.START, Alignment.TOP, composer, 0);
                int rowHash = composer.compoundKeyHash;
                CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                Modifier rowModifier = ComposedModifier.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                ComposeUpdater.set(composer, setLocals, rowLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    CanvasDrawing.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash);
                }
                ComposeUpdater.set(composer, setModifier, rowModifier);
                RowScope rowScope = RowScope.INSTANCE;
                // The update button has weight 1. With the later button also at weight 1 the row
                // is split evenly; when the later button is absent, the update button takes the
                // whole row.
                Modifier updateWeight = rowScope.weight(modifier, 1.0F, true);
                long updateColor = Color.of(4278879487L);
                float buttonCorner = 8;
                Modifier updateBackground = androidx.compose.foundation.a_2.b(updateWeight, updateColor, DpKt.roundedShape(buttonCorner));
                composer.startReplaceGroup(1507608452);
                Context context = this.context;
                boolean contextChanged = composer.changedInstance(context);
                CoroutineScope coroutineScope = this.updater;
                // The installer is rebuilt only when the context or scope instance changes. The
                // state objects passed in are not compared.
                boolean installerChanged = contextChanged | composer.changedInstance(coroutineScope);
                Object installer = composer.rememberedValue();
                if (installerChanged || installer == emptyValue) {
                    installer = new UpdateInstaller(context, coroutineScope, dismissed, this.laterState, downloading, progress);
                    composer.updateRememberedValue(installer);
                }
                Function0 onUpdate = (Function0) installer;
                composer.end(false);
                Modifier updateButton = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(7, onUpdate, updateBackground,
                        null, false), 0.0F, spacing, 1);
                MeasurePolicy updatePolicy = BoxLayout.measurePolicy(center, false);
                int updateHash = composer.compoundKeyHash;
                CompositionLocalMap updateLocals = composer.currentCompositionLocalMap();
                Modifier updateModifier = ComposedModifier.materialize(composer, updateButton);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, setMeasurePolicy, updatePolicy);
                ComposeUpdater.set(composer, setLocals, updateLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), updateHash)) {
                    CanvasDrawing.updateCompositeKeyHash(updateHash, composer, updateHash, setKeyHash);
                }
                ComposeUpdater.set(composer, setModifier, updateModifier);
                TextKt.text("立即更新", null, Brush.ON_ACCENT, ColorKt.sp(13), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.end(true);
                composer.startReplaceGroup(1507617645);
                // A mandatory update shows only the update button.
                if (!update.mandatory) {
                    SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.y(modifier, spacing));
                    Modifier laterBackground = androidx.compose.foundation.a_2.b(AppIcons.border(rowScope.weight(modifier, 1.0F, true), borderWidth, ThemeColors.trackColor(),
                            DpKt.roundedShape(buttonCorner)), ThemeColors.secondaryButtonColor(), DpKt.roundedShape(buttonCorner));
                    composer.startReplaceGroup(1507632104);
                    Object dismissAction = composer.rememberedValue();
                    // The dismiss action is remembered with no keys, so it is built on first
                    // composition and never rebuilt.
                    if (dismissAction == emptyValue) {
                        dismissAction = new DismissAction2(dismissed, 13);
                        composer.updateRememberedValue(dismissAction);
                    }
                    Function0 onLater = (Function0) dismissAction;
                    composer.end(false);
                    Modifier laterButton = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(7, onLater,
                            laterBackground, null, false), 0.0F, spacing, 1);
                    MeasurePolicy laterPolicy = BoxLayout.measurePolicy(center, false);
                    int laterHash = composer.compoundKeyHash;
                    CompositionLocalMap laterLocals = composer.currentCompositionLocalMap();
                    Modifier laterModifier = ComposedModifier.materialize(composer, laterButton);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, setMeasurePolicy, laterPolicy);
                    ComposeUpdater.set(composer, setLocals, laterLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), laterHash)) {
                        CanvasDrawing.updateCompositeKeyHash(laterHash, composer, laterHash, setKeyHash);
                    }
                    ComposeUpdater.set(composer, setModifier, laterModifier);
                    TextKt.text("稍后", null, ThemeColors.textSecondary(), ColorKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 3078, 0, 131058);
                    composer.end(true);
                }
                // Closing order matters: first the later-button group, then the row node, then the
                // button-branch group.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            }
            // These close the card column node and then the root box node.
            composer.end(true);
            composer.end(true);
        }
        return Void0.INSTANCE;
    }
}
