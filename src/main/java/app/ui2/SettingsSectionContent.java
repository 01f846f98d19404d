/*
 * Acts as the restart lambda for an effect panel. Compose hands it the Composer, and it calls the
 * panel chosen by $kind with the captured settings, both callbacks and the modifier. The int
 * Compose passes as the second argument is unboxed and otherwise ignored.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.audio.FxSettings;
import app.ui.CardComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of three effect panels with the same captured arguments. Kind 0 runs the
 * distortion panel, 1 the echo panel, and any other value the reverb editor.
 */
public final class SettingsSectionContent implements Function2 {
    public final int $kind;
    public final FxSettings $tuning;
    public final Function1 $onTuningChange;
    public final Function1 $onChange;
    public final Modifier $modifier;
    /**
     * Flags passed on to the panel call. The constructor takes this value before $kind, so
     * swapping its last two int arguments would run the wrong panel with the wrong flags.
     */
    public final int $changed;

    public SettingsSectionContent(FxSettings fxSettings, Function1 function1, Function1 function12, Modifier modifier, int i, int i2) {
        this.$kind = i2;
        this.$tuning = fxSettings;
        this.$onTuningChange = function1;
        this.$onChange = function12;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$kind) {
            case 0: {
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch sets bit 1 on $changed and runs it through updateChangedFlags before
                // the call, so every panel gets the same adjusted flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CardComponents.DistortionPanel(this.$tuning, this.$onTuningChange, this.$onChange, this.$modifier, it, flags);
                return unit;
            }
            case 1: {
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CardComponents.EchoPanel(this.$tuning, this.$onTuningChange, this.$onChange, this.$modifier, it, flags);
                return unit;
            }
            default: {
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CardComponents.EffectEditor(this.$tuning, this.$onTuningChange, this.$onChange, this.$modifier, it, flags);
                return unit;
            }
        }
    }
}
