/*
 * Coroutine body run after a tone switch. It clears the pending tone, reapplies the sound settings
 * from the tone list, source and preset states, and posts a confirmation message. create copies
 * every captured value onto a new instance, and invoke runs that instance at once, since the body
 * never suspends.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.audio.DortaVoInfo;
import app.dortavo.ui.AppIcons;

import java.util.List;

public final class ToneChangeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DortaVoInfo tone;
    public final MutableState pending;
    public final MutableState tonesState;
    public final MutableState sourceState;
    public final MutableState presetState;
    public final MutableState messageState;

    public ToneChangeEffect(DortaVoInfo tone, MutableState pending, MutableState tonesState, MutableState sourceState,
            MutableState presetState, MutableState messageState, Continuation completion) {
        super(2, completion);
        this.tone = tone;
        this.pending = pending;
        this.tonesState = tonesState;
        this.sourceState = sourceState;
        this.presetState = presetState;
        this.messageState = messageState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        MutableState presetState = this.presetState;
        MutableState messageState = this.messageState;
        return new ToneChangeEffect(tone, pending, tonesState, sourceState, presetState, messageState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        ToneChangeEffect effect = (ToneChangeEffect) create(scope, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Hands the resume value to AppIcons.throwIfFailed before any state is touched.
        AppIcons.throwIfFailed(o);
        List defaults = PanelDefaults.accentColors;
        // Cleared first, so pending is already null even if applySoundSettings throws.
        pending.setValue(null);
        MutableState sourceState = this.sourceState;
        MutableState presetState = this.presetState;
        PanelDefaults.applySoundSettings(tonesState, sourceState, presetState);
        // The message is 音色已切换： (tone switched) followed by tone.name; a null name shows up as the
        // text null.
        String message = "音色已切换：" + tone.name;
        Integer integer = new Integer(1);
        // The message is paired with 1 and written last, only after the settings have been
        // applied.
        Pair pair = new Pair(message, integer);
        messageState.setValue(pair);
        return Unit.INSTANCE;
    }
}
