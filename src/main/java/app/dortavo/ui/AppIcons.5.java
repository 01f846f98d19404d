package app.dortavo.ui;

import material.IconKt;
import material.TextKt;
import font.FontWeightKt;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionContext;
import runtime.RecomposeScope;
import functions.Function0;
import functions.Function1;
import internal.Intrinsics;
import common.CanvasDrawing;
import lambda.ComposableLambdaKt;
import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import android.content.SharedPreferences;

import graphics.Brush;
import graphics.Color;
import graphics.ItemRange;

import vector.IconPainter;
import java.io.File;
import java.util.List;

import layout.BoxKt;
import layout.BoxLayout;
import layout.BoxMeasureResult;
import layout.Arrangement;
import layout.RowScope2;
import layout.SpacerKt;

import app.ui2.InputEventHandler;
import app.ui2.InvokeWithArgument;
import app.ui2.ComposableCall;
import app.ui2.MixerSettingsContent;
import app.ui2.KeyCardModifierRenderer;
import app.ui2.ThemeColors;
import app.ui2.Preset;
import app.audio.FxSettings;
import app.api.ActionFunction;
import draw.ComposeUtils;
import draw.MathKt;
import units.ColorKt;
import units.CompareUtils;
import shape.DpKt;
import app.util.CollectionsKt;
import scroll.ScrollConfig;
import measure.MeasurePolicy;
import node.ComposeNodeCompanion;
import node.ComposeNodeSetters;
import node.NodeFactory;
import node.NodeSetter;

/*
 * Builds the level label, the bus settings panel and the preset list panel,
 * creates the scroll config, and holds the cache and icon fields they share.
 */
public abstract class AppIcons {
    public static File cacheDir;

    public static SharedPreferences prefs;
    public static IconPainter cachedIcon;

    public static IconPainter bodyStyle;
    public static IconPainter labelStyle;
    public static IconPainter captionStyle;
    public static IconPainter headlineStyle;
    public static IconPainter buttonStyle;

    // Sum of 30 * k for every k below the given level.
    public static final int levelCost(int level) {
        return 30 * level * (level - 1) / 2;
    }

    /**
     * Draws a gradient pill reading "Lv.<level>". Bits 2, 4 and 8 of syntheticParamInfo mark
     * modifier, current and locked as omitted, and those fall back to the companion modifier,
     * false and false.
     */
    public static final void LevelLabel(int level, Modifier modifier, boolean current, boolean locked, Composer $composer, int changed, int syntheticParamInfo) {
        int flags;
        $composer.startRestartGroup(807790360);
        // Each parameter owns a 3-bit slot in the flags: level uses bits 0-2, modifier 3-5,
        // current 6-8 and locked 9-11. In a slot, the value 4 means changed and 2 means unchanged.
        // A slot the caller already filled in is kept as given.
        if ((changed & 6) == 0) {
            flags = (($composer.changedInt(level) ? 4 : 2) | changed);
        } else {
            flags = changed;
        }
        // An omitted parameter is marked as settled (all slot bits set), so its default never
        // counts as a change.
        if ((syntheticParamInfo & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((syntheticParamInfo & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= $composer.changedBoolean(current) ? 256 : 128;
        }
        if ((syntheticParamInfo & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= $composer.changedBoolean(locked) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the low "unchanged" bit of every slot. The result equals 1170 only
        // when all four parameters are unchanged and no forced recompose is pending. Only then may
        // the body be skipped.
        if ((flags & 1171) == 1170 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Defaults are applied after the skip test, so a skipped call never touches the
            // parameters.
            if ((syntheticParamInfo & 2) != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            if ((syntheticParamInfo & 4) != 0) {
                current = false;
            }
            if ((syntheticParamInfo & 8) != 0) {
                locked = false;
            }
            
            List<Brush> colors = CollectionsKt.listOf(new Brush[]{new Brush(Color.fromLong(4278879487L)), new Brush(Color.fromLong(4284374246L))});
            // locked takes precedence over current. Padding is 5x1 when locked, 6x1 when current
            // and 8x2 otherwise.
            float hPad = locked ? 5 : current ? 6 : 8;
            float vPad = locked || current ? 1 : 2;
            // The text size follows the same precedence: 8 when locked, 9 when current, 11
            // otherwise.
            long textColor = ColorKt.textUnit(locked ? 8 : current ? 9 : 11);
            Modifier $this$then$iv = androidx.compose.foundation.a_2.a(modifier, new ItemRange(colors, 0L, 9187343241974906880L, 0), DpKt.roundedShape(6), 4);
            Modifier modifier2 = androidx.compose.foundation.layout.a_2.p($this$then$iv, hPad, vPad);
            Alignment alignment = Alignment.LABEL_ALIGNMENT;
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(alignment, false);
            int pending = $composer.compoundKeyHash;
            CompositionContext pending2 = $composer.getCurrentLocals();
            Modifier modifierC = ComposedModifier.materialize($composer, modifier2);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
            // The node is created on first composition and reused afterwards. Measure policy and
            // locals are set on every pass through the updater.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter block = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set($composer, block, measurePolicy);
            NodeSetter block2 = ComposeNodeSetters.SET_LOCALS;
            ComposeUpdater.set($composer, block2, pending2);
            NodeSetter block3 = ComposeNodeSetters.SET_KEY_HASH;
            // The key hash is pushed only on insert or when the remembered hash differs, which
            // avoids a write on every recomposition.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(pending))) {
                CanvasDrawing.updateKeyHash(pending, $composer, pending, block3);
            }
            NodeSetter block4 = ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set($composer, block4, modifierC);
            TextKt.Text("Lv." + level, null, Brush.LABEL_COLOR, textColor, null, FontWeightKt.HEADING_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196992, 0, 131026);
            $composer.end(true);
        }
        // The restart lambda keeps the caller's original changed and syntheticParamInfo bits, so a
        // restart resolves defaults the same way.
        RecomposeScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new KeyCardModifierRenderer(level, modifier, current, locked, changed, syntheticParamInfo);
        }
    }

    /**
     * Wraps the mixer content in a titled section. Five parameters fill slots 0-4 of the changed
     * bits.
     */
    public static final void BusSettingsPanel(int volume, Function1 onMixChange, FxSettings fxSettings, Function1 onFxChange, Function1 onVolChange, Composer $composer, int changed) {
        int flags;
        $composer.startRestartGroup(-1478562917);
        if ((changed & 6) == 0) {
            flags = (($composer.changedInt(volume) ? 4 : 2) | changed);
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= $composer.changedInstance(onMixChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= $composer.changed(fxSettings) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= $composer.changedInstance(onFxChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= $composer.changedInstance(onVolChange) ? 16384 : 8192;
        }
        // 9363 is the 1171 mask extended by 8192, the unchanged bit of onVolChange's slot.
        if ((flags & 9363) == 9362 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            IconPainter iconPainterK = MathKt.busIcon();
            $composer.startReplaceGroup(-1817978681);
            // The remembered ActionFunction has no keys, so it is built once per composition slot
            // and the same instance is passed on every recomposition.
            Object next = $composer.rememberedValue();
            if (next == ComposerEmpty.EMPTY) {
                next = new ActionFunction(21);
                $composer.updateRememberedValue(next);
            }
            Function1 function1 = (Function1) next;
            $composer.end(false);
            
            
            // The content lambda is keyed by a fixed constant, so its slot survives recomposition
            // while capturing the current arguments.
            headerWithSubtitle("总线", "主输出音量与干湿平衡。", iconPainterK, true, function1, 
                    ComposableLambdaKt.composableLambda(-1934451644, 
                            new MixerSettingsContent(volume, onMixChange, fxSettings, onFxChange, onVolChange), 
                            $composer), 
                    $composer, 224310);
        }
        RecomposeScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new ComposableCall(volume, onMixChange, fxSettings, onFxChange, onVolChange, changed);
        }
    }

    /**
     * A new ScrollConfig is returned on every call. Nothing here caches it.
     */
    public static final ScrollConfig createSettings() {
        return new ScrollConfig();
    }

    /**
     * Lists presets with a save button (function0), and per row a load action (function1) and a
     * delete action (function12), each given that row's preset.
     */
    public static final void PresetListPanel(List<Preset> list, Function0 function0, Function1 function1, Function1 function12, Composer composerX, int i) {
        composerX.startRestartGroup(2033522657);
        int flags;
        if ((i & 6) == 0) {
            flags = (composerX.changedInstance(list) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composerX.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composerX.changedInstance(function1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= composerX.changedInstance(function12) ? 2048 : 1024;
        }
        // Skips only when the list and all three callbacks are reported unchanged.
        if ((flags & 1171) == 1170 && composerX.isSkipping()) {
            composerX.skipToGroupEnd();
        } else {
            BoxMeasureResult boxMeasureResultB = BoxKt.rowMeasurePolicy(Arrangement.ROW_ARRANGEMENT, Alignment.ROW_ALIGNMENT, composerX, 48);
            int pending = composerX.compoundKeyHash;
            CompositionContext pending2 = composerX.getCurrentLocals();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifierC = ComposedModifier.materialize(composerX, modifierCompanion);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
            composerX.startReusableNode();
            if (composerX.inserting) {
                composerX.createNode(factory);
            } else {
                composerX.useNode();
            }
            NodeSetter block = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composerX, block, boxMeasureResultB);
            NodeSetter composition = ComposeNodeSetters.SET_LOCALS;
            ComposeUpdater.set(composerX, composition, pending2);
            NodeSetter block2 = ComposeNodeSetters.SET_KEY_HASH;
            if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), pending)) {
                CanvasDrawing.updateKeyHash(pending, composerX, pending, block2);
            }
            NodeSetter cmp = ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composerX, cmp, modifierC);
            RowScope2 rowScope = RowScope2.INSTANCE;
            float c = 8;
            IconPainter iconPainterJ = MathKt.presetIcon();
            long iconColor = ThemeColors.getAccentColor();
            IconKt.Icon(iconPainterJ, null, androidx.compose.foundation.layout.a_2.t(modifierCompanion, 18), iconColor, composerX, 432);
            SpacerKt.Spacer(composerX, androidx.compose.foundation.layout.a_2.y(modifierCompanion, c));
            long textColor = ThemeColors.getTextColor();
            long fontSize = ColorKt.textUnit(15);
            TextKt.Text("预设", null, textColor, fontSize, null, FontWeightKt.HEADING_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 199686, 0, 131026);
            Modifier $this$then$iv = rowScope.weight(modifierCompanion, 1.0f, true);
            SpacerKt.Spacer(composerX, $this$then$iv);
            float c2 = 10;
            Modifier modifierQ = MathKt.clip(modifierCompanion, DpKt.roundedShape(c2));
            long j = ThemeColors.getOverlayColor();
            Modifier $this$then$iv2 = androidx.compose.foundation.a_2.b(modifierQ, j, DpKt.roundedShape(c2));
            long j2 = ThemeColors.getAccentColor();
            Modifier $this$then$iv3 = addBorder($this$then$iv2, 1, j2, DpKt.roundedShape(c2));
            // The save button calls function0 directly with no arguments.
            Modifier $this$then$iv4 = androidx.compose.foundation.a_2.e(7, function0, $this$then$iv3, null, false);
            float c3 = 12;
            Modifier modifierP = androidx.compose.foundation.layout.a_2.p($this$then$iv4, c3, 7);
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.BUTTON_ALIGNMENT, false);
            int pending3 = composerX.compoundKeyHash;
            CompositionContext pending4 = composerX.getCurrentLocals();
            Modifier modifierC2 = ComposedModifier.materialize(composerX, modifierP);
            composerX.startReusableNode();
            if (composerX.inserting) {
                composerX.createNode(factory);
            } else {
                composerX.useNode();
            }
            ComposeUpdater.set(composerX, block, measurePolicy);
            ComposeUpdater.set(composerX, composition, pending4);
            if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending3))) {
                CanvasDrawing.updateKeyHash(pending3, composerX, pending3, block2);
            }
            ComposeUpdater.set(composerX, cmp, modifierC2);
            long textColor2 = ThemeColors.getAccentColor();
            long c4 = ColorKt.textUnit(12);
            TextKt.Text("保存当前为预设", null, textColor2, c4, null, FontWeightKt.ACTION_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 199686, 0, 131026);
            // The first end closes the save-button box and the second closes the header row.
            // Everything emitted after this point sits below the header, not inside it.
            composerX.end(true);
            composerX.end(true);
            long textColor3 = ComposeUtils.resolveColor(modifierCompanion, 6, composerX);
            long fontSize3 = ColorKt.textUnit(11);
            TextKt.Text("保存/加载整套调音台参数（力度曲线 + 音色塑形 + FX）", null, textColor3, fontSize3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
            Modifier modifierI = androidx.compose.foundation.layout.a_2.i(modifierCompanion, c2);
            SpacerKt.Spacer(composerX, modifierI);
            // The empty and non-empty branches use separate replace groups, so switching between
            // them discards the other branch's slots instead of misaligning them.
            if (list.isEmpty()) {
                composerX.startReplaceGroup(-632164415);
                TextKt.Text("暂无预设", null, ThemeColors.getHintColor(), ColorKt.textUnit(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
                composerX.end(false);
            } else {
                composerX.startReplaceGroup(-632041841);
                // Rows carry no key and are matched by position. When presets are removed or
                // reordered, a slot can receive a different preset, which is why the cached click
                // lambdas below also key on the preset.
                for (Preset preset : list) {
                    Modifier $this$then$iv6 = androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f);
                    Modifier modifierQ2 = androidx.compose.foundation.layout.a_2.q($this$then$iv6, 0.0f, 3, 1);
                    Modifier $this$then$iv7 = MathKt.clip(modifierQ2, DpKt.roundedShape(c3));
                    long j3 = ThemeColors.getRowColor();
                    Modifier $this$then$iv8 = androidx.compose.foundation.a_2.b($this$then$iv7, j3, DpKt.roundedShape(c3));
                    long j4 = ThemeColors.getRowBorderColor();
                    Modifier $this$then$iv9 = addBorder($this$then$iv8, 1, j4, DpKt.roundedShape(c3));
                    Modifier modifierP2 = androidx.compose.foundation.layout.a_2.p($this$then$iv9, c3, c2);
                    BoxMeasureResult measurePolicy2 = BoxKt.rowMeasurePolicy(Arrangement.ROW_ARRANGEMENT, Alignment.ROW_ALIGNMENT, composerX, 48);
                    int pending5 = composerX.compoundKeyHash;
                    CompositionContext pending6 = composerX.getCurrentLocals();
                    Modifier modifierC3 = ComposedModifier.materialize(composerX, modifierP2);
                    composerX.startReusableNode();
                    if (composerX.inserting) {
                        composerX.createNode(factory);
                    } else {
                        composerX.useNode();
                    }
                    ComposeUpdater.set(composerX, block, measurePolicy2);
                    ComposeUpdater.set(composerX, composition, pending6);
                    if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending5))) {
                        CanvasDrawing.updateKeyHash(pending5, composerX, pending5, block2);
                    }
                    ComposeUpdater.set(composerX, cmp, modifierC3);
                    String str = preset.name;
                    long textColor4 = ThemeColors.getTextColor();
                    long fontSize2 = ColorKt.textUnit(13);
                    Modifier $this$then$iv10 = rowScope.weight(modifierCompanion, 1.0f, true);
                    // The name takes the remaining row width (weight 1, fill), which pushes the
                    // load button and delete icon to the end.
                    TextKt.Text(str, $this$then$iv10, textColor4, fontSize2, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerX, 3072, 3120, 120816);
                    Modifier modifierQ3 = MathKt.clip(modifierCompanion, DpKt.roundedShape(c));
                    long j5 = ThemeColors.getOverlayColor();
                    Modifier $this$then$iv11 = androidx.compose.foundation.a_2.b(modifierQ3, j5, DpKt.roundedShape(c));
                    composerX.startReplaceGroup(1191959519);
                    // The cached load lambda is rebuilt when this preset changes or when
                    // function1's slot (bits 6-8) reports a change, where 256 is the "changed"
                    // value. Otherwise the stored instance is reused.
                    boolean cache = composerX.changed(preset) | ((flags & 896) == 256);
                    Object next = composerX.rememberedValue();
                    if (cache || next == ComposerEmpty.EMPTY) {
                        next = new InvokeWithArgument(function1, preset, 0);
                        composerX.updateRememberedValue(next);
                    }
                    Function0 k = (Function0) next;
                    composerX.end(false);
                    // Tapping the load chip invokes function1 with this row's preset.
                    Modifier $this$then$iv12 = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, k, $this$then$iv11, null, false), c2, 5);
                    MeasurePolicy measurePolicy3 = BoxLayout.boxMeasurePolicy(Alignment.BUTTON_ALIGNMENT, false);
                    int pending7 = composerX.compoundKeyHash;
                    CompositionContext pending8 = composerX.getCurrentLocals();
                    Modifier modifierC4 = ComposedModifier.materialize(composerX, $this$then$iv12);
                    composerX.startReusableNode();
                    if (composerX.inserting) {
                        composerX.createNode(factory);
                    } else {
                        composerX.useNode();
                    }
                    ComposeUpdater.set(composerX, block, measurePolicy3);
                    ComposeUpdater.set(composerX, composition, pending8);
                    if (composerX.inserting || !Intrinsics.areEqual(composerX.rememberedValue(), Integer.valueOf(pending7))) {
                        CanvasDrawing.updateKeyHash(pending7, composerX, pending7, block2);
                    }
                    ComposeUpdater.set(composerX, cmp, modifierC4);
                    long textColor5 = ThemeColors.getAccentColor();
                    long c8 = ColorKt.textUnit(12);
                    TextKt.Text("加载", null, textColor5, c8, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerX, 3078, 0, 131058);
                    // Closes the load-chip box. The spacer and delete icon that follow stay inside
                    // the row.
                    composerX.end(true);
                    Modifier modifierY = androidx.compose.foundation.layout.a_2.y(modifierCompanion, c);
                    SpacerKt.Spacer(composerX, modifierY);
                    IconPainter deleteIcon = CompareUtils.deleteIcon();
                    long h = ThemeColors.getDeleteColor();
                    Modifier $this$then$iv13 = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 16);
                    composerX.startReplaceGroup(1191971841);
                    // Same rule for delete: 7168 masks function12's slot (bits 9-11), and 2048
                    // means it changed.
                    boolean cache2 = composerX.changed(preset) | ((flags & 7168) == 2048);
                    Object next2 = composerX.rememberedValue();
                    if (cache2 || next2 == ComposerEmpty.EMPTY) {
                        next2 = new InvokeWithArgument(function12, preset, 1);
                        composerX.updateRememberedValue(next2);
                    }
                    Function0 k2 = (Function0) next2;
                    composerX.end(false);
                    IconKt.Icon(deleteIcon, "删除", androidx.compose.foundation.a_2.e(7, k2, $this$then$iv13, null, false), h, composerX, 48);
                    // Closes this preset's row before the next one starts.
                    composerX.end(true);
                }
                composerX.end(false);
            }
        }
        RecomposeScope scopeU = composerX.endRestartGroup();
        if (scopeU != null) {
            // The restart lambda re-invokes the panel with the same arguments and the original
            // changed bits.
            scopeU.block = new InputEventHandler(list, function0, function1, function12, i);
        }
    }

}
