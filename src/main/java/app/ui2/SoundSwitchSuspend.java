package app.ui2;

import app.dortavo.ui.AppIcons;

import java.util.List;

/**
 * Suspend block with two arguments (super(2, ...)). When run, it clears the loading state,
 * reapplies the sound settings and posts a message that the font was switched.
 */
public final class SoundSwitchSuspend extends E1.j_2 implements K1.e_2 {
    public final K.c0_2 loadingState;
    public final K.c0_2 scope;
    public final K.c0_2 soundState;
    public final K.c0_2 nameState;
    public final K.c0_2 resultState;

    public SoundSwitchSuspend(K.c0_2 loadingState, K.c0_2 scope, K.c0_2 soundState, K.c0_2 nameState, K.c0_2 resultState, C1.d_2 continuation) {
        super(2, continuation);
        this.loadingState = loadingState;
        this.scope = scope;
        this.soundState = soundState;
        this.nameState = nameState;
        this.resultState = resultState;
    }

    @Override
    public final C1.d_2 b(C1.d_2 continuation, Object obj) {
        return new SoundSwitchSuspend(this.loadingState, this.scope, this.soundState, this.nameState, this.resultState, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        U1.w_2 coroutineScope = (U1.w_2) obj;
        // Builds a fresh copy bound to the given continuation and runs its body at once with unit.
        SoundSwitchSuspend suspend = (SoundSwitchSuspend) b((C1.d_2) obj2, coroutineScope);
        y1.m_2 unit = y1.m_2.a;
        suspend.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        // A failed result is rethrown before any state is touched.
        AppIcons.throwIfFailed(obj);
        List list = UiHelpers.EmptyList;
        this.loadingState.setValue(null);
        UiHelpers.applySoundSettings(this.scope, this.soundState, this.nameState);
        // The message means "sound switched: built-in TimGM6mb", paired with 1.
        y1.f_2 result = new y1.f_2("音色已切换：内置 TimGM6mb", Integer.valueOf(1));
        this.resultState.setValue(result);
        return y1.m_2.a;
    }
}
