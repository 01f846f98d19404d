/*
 * Zero-argument callback that starts work in the captured coroutine scope using two shared
 * MutableState holders. taskKind 0 calls PanelDefaults.launchLoopUpdate with a false flag. Any
 * other kind launches a FetchTestVersionTask coroutine.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackLaunchTask implements Function0 {
    public final int taskKind;
    public final CoroutineScope scope;
    public final MutableState stateA;
    public final MutableState stateB;

    public PlaybackLaunchTask(CoroutineScope scope, MutableState a, MutableState b, int taskKind) {
        this.taskKind = taskKind;
        this.scope = scope;
        this.stateA = a;
        this.stateB = b;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        MutableState b = this.stateB;
        MutableState a = this.stateA;
        // The scope and both states are read once into locals, and both branches receive them in
        // the same a, b order.
        switch (taskKind) {
            case 0:
                PanelDefaults.launchLoopUpdate(scope, a, b, false);
                return unit;
            default:
                List list = PanelDefaults.accentColors;
                // launch with the empty context and DEFAULT start schedules the coroutine and
                // returns at once, so invoke never waits for it. The trailing null is passed as
                // the task's last constructor argument.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTestVersionTask(a, b, null));
                return unit;
        }
    }
}
