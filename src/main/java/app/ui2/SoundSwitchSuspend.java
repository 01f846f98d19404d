/*
 * Coroutine body that finishes a sound switch: it clears loadingState, applies the sound settings
 * through PanelDefaults using three states, then posts a result message pair to resultState. It
 * contains no suspension point, so once started it runs to completion in one step.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dortavo.ui.AppIcons;

import java.util.List;

public final class SoundSwitchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loadingState;
    /**
     * A MutableState passed to applySoundSettings together with soundState and nameState.
     */
    public final MutableState scope;
    public final MutableState soundState;
    public final MutableState nameState;
    public final MutableState resultState;

    public SoundSwitchSuspend(MutableState loadingState, MutableState scope, MutableState soundState, MutableState nameState, MutableState resultState, Continuation continuation) {
        super(2, continuation);
        this.loadingState = loadingState;
        this.scope = scope;
        this.soundState = soundState;
        this.nameState = nameState;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SoundSwitchSuspend(this.loadingState, this.scope, this.soundState, this.nameState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh copy through create, so repeated launches never share
        // continuation state; invokeSuspend then runs directly and Unit is returned rather than
        // its result.
        SoundSwitchSuspend suspend = (SoundSwitchSuspend) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Hands the resume value to AppIcons.throwIfFailed before any state is touched.
        AppIcons.throwIfFailed(obj);
        List list = PanelDefaults.accentColors;
        // Cleared before the settings are applied and before the result is posted.
        this.loadingState.setValue(null);
        PanelDefaults.applySoundSettings(this.scope, this.soundState, this.nameState);
        Pair result = new Pair("音色已切换：内置 TimGM6mb", Integer.valueOf(1));
        this.resultState.setValue(result);
        return Unit.INSTANCE;
    }
}
