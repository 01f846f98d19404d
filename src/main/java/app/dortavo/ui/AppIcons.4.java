package app.dortavo.ui;

import android.content.SharedPreferences;

import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.ui.CardComponents;
import app.ui2.DeferredActionHandler;
import app.ui2.ModeContent;
import app.ui2.MotionSpecs;
import app.ui2.PanelContent;
import app.ui2.PanelContentInvoker;
import app.ui2.ProcessInvoker;
import app.ui2.SetValueAction;
import app.ui2.SliderValueHandler;
import app.ui2.ThemeColors;
import app.util.AppHelpers;

import drawing.CanvasDrawing;
import fonts.FontWeightKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.Brush;
import graphics.Color;
import icons.CloseableKt;
import intrinsics.Intrinsics;
import lambdas.ComposableLambdaKt;
import layout.Arrangement;
import layout.BoxKt;
import layout.BoxLayout;
import layout.BoxMeasureResult;
import layout.ColumnFactory;
import layout.ColumnMeasureResult;
import layout.SpacerKt;
import material.IconKt;
import material.TextKt;
import measure.MeasurePolicy;
import modifiers.Alignment;
import modifiers.ComposedModifier;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import modifiers.VerticalAlignment;
import nodes.ComposeNodeSetters;
import nodes.NodeFactory;
import nodes.NodeSetter;
import results.Failure;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionContext;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScope;
import shapes.DpKt;
import units.ColorKt;
import vectors.IconPainter;
import visuals.MathKt;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Holds shared icon painters, the preferences handle and the console composables that draw the
 * settings panels.
 */
public abstract class AppIcons {
    public static IconPainter iconTone;

    public static IconPainter iconSpace;

    public static IconPainter iconMix;

    public static IconPainter iconPlay;

    public static IconPainter buttonStyle;

    /**
     * Draws the console card and swaps its content by title. changed and changed1 carry the
     * caller's per-parameter change bits for the first ten and last four parameters.
     */
    public static final void showConsoleTab(String title, VoiceSettings voice, FxSettings fx, int channelEffectTab, List bankOptions, Function1 onBankSelected, Function1 onChannelEffectTab, Function1 onEffectChanged, Function1 onPresetSelected, Function1 onCustomPresetRequested, Function0 hasCustomPreset, Function1 onCustomDialogRequested, Function1 onCloseRequested, Modifier modifier, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1410368619);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 is the third bit of voice's slot. It selects an identity comparison instead
            // of an equality check.
            dirty |= ((changed & 64) == 0 ? composer.changed(voice) : composer.changedInstance(voice)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(fx) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInt(channelEffectTab) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(bankOptions) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onBankSelected) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedInstance(onChannelEffectTab) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(onEffectChanged) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(onPresetSelected) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changedInstance(onCustomPresetRequested) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(hasCustomPreset) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composer.changedInstance(onCustomDialogRequested) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composer.changedInstance(onCloseRequested) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Each parameter uses a 3-bit slot starting at bit 1, and bit 0 forces recomposition. The
        // masks keep each slot's "same" bit and bit 0, so the body is skipped only when all
        // fourteen arguments are unchanged and nothing forces a rerun.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background = ThemeColors.cardBackground();
            float cornerRadius = 18;
            Modifier border = SettingsHelper.scrollable(androidx.compose.foundation.layout.a_2.o(addBorder(androidx.compose.foundation.a_2.b(modifier, background, DpKt.rounded(cornerRadius)), 1, ThemeColors.border(), DpKt.rounded(cornerRadius)), 14), SettingsHelper.rememberScroll(composer));
            ColumnMeasureResult columnMeasureResult = ColumnFactory.columnPolicy(Arrangement.top, Alignment.columnAlignment, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionContext compositionContext = composer.currentLocals();
            Modifier modifier2 = ComposedModifier.materialize(composer, border);
            NodeFactory nodeFactory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            // A new node is created while inserting. Otherwise the node already at this position
            // is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureResult);
            ComposeUpdater.set(composer, ComposeNodeSetters.setLocals, compositionContext);
            NodeSetter nodeSetter = ComposeNodeSetters.setKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant set on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CanvasDrawing.updateKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifier2);
            // dirty & 14 passes title's slot unchanged as the first argument. 27648 fills both
            // bits of slots 3 and 4, marking the constant "consoleTab" key and the lambda as
            // unchanged.
            AppHelpers.switchContent(title, null, MotionSpecs.contentTransition(), "consoleTab", ComposableLambdaKt.composableLambda(140810849, new ModeContent(voice, onBankSelected, onChannelEffectTab, fx, onEffectChanged, onPresetSelected, channelEffectTab, onCustomPresetRequested, bankOptions, hasCustomPreset, onCustomDialogRequested, onCloseRequested), composer), composer, dirty & 14 | 27648);
            composer.end(true);
        }
        // The restart block keeps the original changed values, so a recomposition of just this
        // scope replays the same call.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PanelContent(title, voice, fx, channelEffectTab, bankOptions, onBankSelected, onChannelEffectTab, onEffectChanged, onPresetSelected, onCustomPresetRequested, hasCustomPreset, onCustomDialogRequested, onCloseRequested, modifier, changed, changed1);
        }
    }

    public static void clearArrayElement(int index, Object[] array) {
        // Indices at or past the end are ignored. A negative index still throws.
        if (index < array.length) {
            array[index] = null;
        }
    }

    public static final void showEffectsRow(String selectedTitle, Function1 onSelected, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1728979256);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selectedTitle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Skipped only when selectedTitle, onSelected and modifier all report unchanged and bit 0
        // is clear.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background = ThemeColors.cardBackground();
            float cornerRadius = 18;
            Modifier border = SettingsHelper.scrollable(androidx.compose.foundation.layout.a_2.o(addBorder(androidx.compose.foundation.a_2.b(modifier, background, DpKt.rounded(cornerRadius)), 1, ThemeColors.border(), DpKt.rounded(cornerRadius)), 8), SettingsHelper.rememberScroll(composer));
            ColumnMeasureResult columnMeasureResult = ColumnFactory.columnPolicy(Arrangement.spaced(6), Alignment.columnAlignment, composer, 6);
            int keyHash = composer.compoundKeyHash;
            CompositionContext compositionContext = composer.currentLocals();
            Modifier modifier2 = ComposedModifier.materialize(composer, border);
            NodeFactory nodeFactory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureResult);
            ComposeUpdater.set(composer, ComposeNodeSetters.setLocals, compositionContext);
            NodeSetter nodeSetter = ComposeNodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CanvasDrawing.updateKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifier2);
            IconPainter playIcon = CloseableKt.playIcon();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f);
            // Moves this row's change bits into the chip's parameter slots. selectedTitle's bits
            // (1-3) shift by 9 to slot 3 (bits 10-12), and onSelected's bits (4-6) shift by 12 to
            // slot 5 (bits 16-18). 24630 marks key, label and modifier as unchanged constants and
            // leaves the icon uncertain.
            int chipFlags = dirty << 12 & 458752 | (dirty << 9 & 7168 | 24630);
            // Keys are compared with selectedTitle. The second string is only the visible label.
            showLabeledChip("play", "演奏", playIcon, selectedTitle, rowModifier, onSelected, composer, chipFlags);
            showLabeledChip("tone", "音色", MathKt.toneIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("space", "空间", ColorKt.spaceIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("mix", "混合", MathKt.mixIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            showLabeledChip("preset", "预设", MathKt.presetIcon(), selectedTitle, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), onSelected, composer, chipFlags);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The trailing 5 is passed to DeferredActionHandler along with the original arguments.
            scope.updateBlock = new DeferredActionHandler(selectedTitle, onSelected, modifier, changed, 5);
        }
    }

    /** Rethrows the exception held by a failed result; any other value is ignored. */
    public static final void throwIfFailed(Object result) {
        // The catch routes the held exception through sneakyThrow, so the method needs no throws
        // clause for checked types.
        try {
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void showLabeledChip(String key, String label, IconPainter iconPainter, String selectedTitle, Modifier modifier, Function1 onSelected, Composer composer, int changed) {
        composer.startRestartGroup(-620749049);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(iconPainter) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(selectedTitle) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onSelected) ? 131072 : 65536;
        }
        // 74899 covers the "same" bit of all six slots plus bit 0.
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Selection compares against key, not the displayed label, so selectedTitle must hold
            // one of the ASCII keys.
            boolean equal = Intrinsics.areEqual(selectedTitle, key);
            // The selected chip gets a 0.18-alpha accent wash, and its icon box gets 0.22 below,
            // so the icon stands out slightly.
            Modifier b = androidx.compose.foundation.a_2.b(MathKt.clip(modifier, DpKt.rounded(12)), equal ? Brush.withAlpha(ThemeColors.accent(), 0.18f) : Brush.transparent, Color.defaultShape);
            composer.startReplaceGroup(1392408658);
            // (dirty & 14) == 4 means key changed, and (dirty & 458752) == 131072 means onSelected
            // changed. The click action is rebuilt only then, or on first composition.
            boolean changedAny = (dirty & 14) == 4 | (dirty & 458752) == 131072;
            Object value = composer.rememberedValue();
            if (changedAny || value == ComposerEmpty.EMPTY) {
                value = new SetValueAction(2, key, onSelected);
                composer.updateRememberedValue(value);
            }
            Function0 onClick = (Function0) value;
            composer.end(false);
            Modifier clickable = androidx.compose.foundation.a_2.e(7, onClick, b, null, false);
            float padding = 10;
            Modifier modifier2 = androidx.compose.foundation.layout.a_2.p(clickable, padding, padding);
            VerticalAlignment alignment = Alignment.rowAlignment;
            BoxMeasureResult boxM = BoxKt.rowPolicy(Arrangement.start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionContext n = composer.currentLocals();
            Modifier modifier3 = ComposedModifier.materialize(composer, modifier2);
            NodeFactory nodeFactory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, nodeSetter, boxM);
            NodeSetter nodeSetter2 = ComposeNodeSetters.setLocals;
            ComposeUpdater.set(composer, nodeSetter2, n);
            NodeSetter nodeSetter3 = ComposeNodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CanvasDrawing.updateKeyHash(keyHash, composer, keyHash, nodeSetter3);
            }
            NodeSetter nodeSetter4 = ComposeNodeSetters.setModifier;
            ComposeUpdater.set(composer, nodeSetter4, modifier3);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 28);
            long background = equal ? Brush.withAlpha(ThemeColors.accent(), 0.22f) : ThemeColors.chipBackground();
            float gap = 8;
            Modifier b2 = androidx.compose.foundation.a_2.b(rowModifier, background, DpKt.rounded(gap));
            MeasurePolicy measurePolicy = BoxLayout.boxPolicy(Alignment.boxAlignment, false);
            int keyHash2 = composer.compoundKeyHash;
            CompositionContext n2 = composer.currentLocals();
            Modifier modifier4 = ComposedModifier.materialize(composer, b2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nodeSetter, measurePolicy);
            ComposeUpdater.set(composer, nodeSetter2, n2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                CanvasDrawing.updateKeyHash(keyHash2, composer, keyHash2, nodeSetter3);
            }
            ComposeUpdater.set(composer, nodeSetter4, modifier4);
            long content = equal ? ThemeColors.accent() : ThemeColors.textSecondary();
            // Shifting by 6 moves iconPainter's slot 2 into slot 0. 432 marks the null description
            // and the size modifier as unchanged.
            IconKt.icon(iconPainter, null, androidx.compose.foundation.layout.a_2.t(modifierCompanion, 16), content, composer, (dirty >> 6 & 14) | 432);
            composer.end(true);
            SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, gap));
            // Shifting by 3 moves label's slot 1 into slot 0. 3072 marks the fixed 13sp size as
            // unchanged.
            TextKt.text(label, null, equal ? ThemeColors.textPrimary() : ThemeColors.textSecondary(), ColorKt.sp(13), null, equal ? FontWeightKt.strong : FontWeightKt.regular, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty >> 3 & 14) | 3072, 0, 131026);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProcessInvoker(key, label, iconPainter, selectedTitle, modifier, onSelected, changed);
        }
    }

    /** Writes value as a base-128 variable-length quantity, most significant group first. */
    public static void writeVarInt(ByteArrayOutputStream outputStream, int value) {
        // Four slots hold at most four 7-bit groups, so value must lie in 0..268435455 (28 bits);
        // a fifth group would index past the array. Example: 300 stores 44 in slot 0, then 2|128 =
        // 130 in slot 1, and is written as 130, 44.
        int[] varInt = new int[4];
        varInt[0] = value & 127;
        int count = 1;
        // Every group except slot 0 gets the 128 continuation bit, and slot 0 is written last, so
        // the final byte is the only one with the high bit clear.
        while (value > 127) {
            value >>= 7;
            varInt[count] = (value & 127) | 128;
            count++;
        }
        for (int index = count - 1; -1 < index; index--) {
            outputStream.write(varInt[index]);
        }
    }

    public static SharedPreferences prefs;
    
    /**
     * Shows a percent slider fixed to 0..100 whose current position lives in remembered state.
     */
    public static final void showPercentSlider(String desc, int value, FxSettings initialValue, Function1 label, Function1 source, Function2 onChange1, Composer composer, int changed) {
        composer.startRestartGroup(1055592077);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(desc) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(value) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The range bounds and unit are fixed literals, so these checks run on constants. They
            // still fill their slots so the skip mask below can be matched.
            dirty |= composer.changedInt(0) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInt(100) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed("%") ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changed(initialValue) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedInstance(label) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(source) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(onChange1) ? 67108864 : 33554432;
        }
        // The skip test is inverted: the body runs unless all nine slots report unchanged and the
        // composer allows skipping.
        if ((dirty & 38347923) != 38347922 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1498937636);
            Object obj = composer.rememberedValue();
            EmptyMarker obj2 = ComposerEmpty.EMPTY;
            if (obj == obj2) {
                // The slider state is seeded from value only on first composition. Later changes
                // to value do not reset it.
                obj = ComposeUpdater.mutableIntStateOf(value, EmptyMarker.defaultPolicy);
                composer.updateRememberedValue(obj);
            }
            MutableState mutableState = (MutableState) obj;
            composer.end(false);
            composer.startReplaceGroup(-1498933118);
            int onChangeFlags = dirty & 234881024;
            int settingsFlags = dirty & 458752;
            // The label handler is rebuilt only when label (slot 6), onChange1 (slot 8) or
            // initialValue (slot 5) reports a change. The remembered state object stays the same
            // instance.
            boolean zK = (dirty & 3670016) == 1048576 | onChangeFlags == 67108864 | settingsFlags == 131072;
            Object objL = composer.rememberedValue();
            if (zK || objL == obj2) {
                SliderValueHandler sliderValueHandler = new SliderValueHandler(label, onChange1, initialValue, mutableState, 0);
                composer.updateRememberedValue(sliderValueHandler);
                objL = sliderValueHandler;
            }
            Function1 function1 = (Function1) objL;
            composer.end(false);
            composer.startReplaceGroup(-1498930281);
            // Same rule as the label handler, but keyed on source (slot 7) instead of label.
            boolean zD = (dirty & 29360128) == 8388608 | onChangeFlags == 67108864 | settingsFlags == 131072;
            Object objL2 = composer.rememberedValue();
            if (zD || objL2 == obj2) {
                objL2 = new SliderValueHandler(source, onChange1, initialValue, mutableState, 1);
                composer.updateRememberedValue(objL2);
            }
            Function1 function12 = (Function1) objL2;
            composer.end(false);
            // 65534 keeps bits 1-15, the slots for desc, value, 0, 100 and "%". These are the
            // first five arguments passed here.
            CardComponents.sliderRow(desc, value, 0, 100, "%", function1, function12, composer, dirty & 65534);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PanelContentInvoker(desc, value, initialValue, label, source, onChange1, changed);
        }
    }

}
