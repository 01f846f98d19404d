/*
 * A coroutine body that writes a Pair into the shared MutableState when it runs. The Pair holds a
 * fixed Chinese message saying a .mid file could not be imported, together with the Integer 2.
 * invoke builds a fresh instance with the same state through create and runs invokeSuspend at
 * once. The body contains no suspending calls, so it finishes on its first run.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.dortavo.ui.AppIcons;

public final class ImportStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public ImportStateCoroutine(MutableState mutableState, Continuation completion) {
        super(2, completion);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImportStateCoroutine(this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // create returns a new instance bound to the given continuation, so the body runs on that
        // instance and not on the receiver.
        ImportStateCoroutine coroutine = (ImportStateCoroutine) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Pair result;
        // If the resume result is a failure, it is rethrown here, before the state is touched.
        ResultKt.throwOnFailure($result);
        String message = "无法导入 .mid 文件";
        Integer anyErr = new Integer(2);
        result = new Pair(message, anyErr);
        List emptyList = PanelDefaults.accentColors;
        this.state.setValue(result);
        return Unit.INSTANCE;
    }
}
