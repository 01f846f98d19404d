/*
 * Holds the arguments of a voice-section call and calls it again with a Composer. The stored kind
 * picks the section: 0 gives VoiceShapingSection and any other value gives VelocityCurveSection.
 * Both receive the same voice, callbacks and updated flags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.VoiceSettings;
import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls a voice section of the sound console again with the arguments it captured: kind 0
 * VoiceShapingSection, any other kind VelocityCurveSection. Bit 0 of changed is set first.
 */
public final class SliderSection implements Function2 {
    /**
     * The settings and both callbacks are forwarded unchanged. onChange and onCommit are never
     * called here.
     */
    public final VoiceSettings voice;
    public final Function1 onChange;
    public final Function1 onCommit;
    public final int changed;
    /**
     * Only zero is tested, so any nonzero value, including a negative one, selects the
     * velocity-curve section.
     */
    public final int kind;

    public SliderSection(VoiceSettings voice, Function1 onChange, Function1 onCommit, int changed, int kind) {
        this.voice = voice;
        this.onChange = onChange;
        this.onCommit = onCommit;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are computed once before the branch, so both sections get the same value, with
        // bit 0 set.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            AppIcons.VoiceShapingSection(voice, onChange, onCommit, composer, updatedChanged);
        } else {
            AppIcons.VelocityCurveSection(voice, onChange, onCommit, composer, updatedChanged);
        }
        // Function2 must return an Object, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
