/*
 * Coroutine body that, when run, clears one Compose state and puts a fixed message paired with
 * code 2 into another. invoke builds a fresh copy through create and runs invokeSuspend once;
 * nothing in the body suspends, so that single call finishes all its work.
 */
package app.ui2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dortavo.ui.AppIcons;
import java.util.List;

public final class DortaVoLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $stateA;
    public final MutableState $stateB;

    public DortaVoLoadContinuation(MutableState stateA, MutableState stateB, Continuation completion) {
        super(2, completion);
        $stateA = stateA;
        $stateB = stateB;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) { return new DortaVoLoadContinuation($stateA, $stateB, completion); }

    @Override
    public final Object invoke(Object p1, Object continuation) { Unit unit = Unit.INSTANCE; ((DortaVoLoadContinuation) create((CoroutineScope) p1, (Continuation) continuation)).invokeSuspend(unit); return unit; }

    @Override
    public final Object invokeSuspend(Object secondResult) {
        // Rethrows the failure if the value handed in carries one, before either state is touched.
        ResultKt.throwOnFailure(secondResult);
        List list = PanelDefaults.accentColors;
        $stateA.setValue(null);
        $stateB.setValue(new Pair("无法加载 .sf2 文件", new Integer(2)));
        return Unit.INSTANCE;
    }
}
