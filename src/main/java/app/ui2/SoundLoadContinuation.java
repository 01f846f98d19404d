/*
 * Coroutine body that finishes a load on the UI side. It clears the loading state first. If
 * $config is null it posts a fixed message with code 2 through $statusState. Otherwise it
 * refreshes the list held in $listState and posts a message naming $config.name with code 1.
 * invoke builds a fresh copy through create and runs invokeSuspend once; nothing in the body
 * suspends.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.audio.DortaVoInfo;
import app.util.UiActions;
import app.dortavo.ui.AppIcons;
import java.util.List;

public final class SoundLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DortaVoInfo $config;
    public final MutableState $loadingState;
    public final MutableState $listState;
    public final MutableState $statusState;

    public SoundLoadContinuation(DortaVoInfo config, MutableState loadingState, MutableState listState, MutableState statusState, Continuation completion) {
        super(2, completion);
        $config = config;
        $loadingState = loadingState;
        $listState = listState;
        $statusState = statusState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) { return new SoundLoadContinuation($config, $loadingState, $listState, $statusState, completion); }

    @Override
    public final Object invoke(Object p1, Object continuation) { Unit unit = Unit.INSTANCE; ((SoundLoadContinuation) create((CoroutineScope) p1, (Continuation) continuation)).invokeSuspend(unit); return unit; }

    @Override
    public final Object invokeSuspend(Object secondResult) {
        // Rethrows a failure carried by the resumed value before any state changes.
        AppIcons.throwIfFailed(secondResult);
        List list = PanelDefaults.accentColors;
        // Cleared first, so the loading state ends on both the success and the failure path.
        $loadingState.setValue(null);
        if ($config != null) {
            $listState.setValue(AppIcons.listSoundFonts());
            UiActions.showMessage("已加载音色：".concat($config.name), new Integer(1), $statusState);
        } else {
            UiActions.showMessage("音源加载失败", new Integer(2), $statusState);
        }
        return Unit.INSTANCE;
    }
}
