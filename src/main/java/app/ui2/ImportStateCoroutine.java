package app.ui2;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.dortavo.ui.AppIcons;

/**
 * Suspend block that, when resumed, posts a fixed .mid import failure message with code 2 to the
 * state.
 */
public final class ImportStateCoroutine extends E1.j_2 implements Function2 {
    public final K.c0_2 state;

    public ImportStateCoroutine(K.c0_2 mutableState, C1.d_2 completion) {
        super(2, completion);
        this.state = mutableState;
    }

    @Override
    public final C1.d_2 b(C1.d_2 completion, Object value) {
        return new ImportStateCoroutine(this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        U1.w_2 scope = (U1.w_2) p1;
        // Each call builds a fresh coroutine through b, sharing only the state.
        ImportStateCoroutine coroutine = (ImportStateCoroutine) b((C1.d_2) p2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        Pair result;
        // A failed resume result is rethrown here, before the state is touched.
        AppIcons.throwIfFailed($result);
        String message = "无法导入 .mid 文件";
        Integer anyErr = new Integer(2);
        result = new Pair(message, anyErr);
        List emptyList = PanelDefaults.EmptyList;
        this.state.setValue(result);
        return Unit.INSTANCE;
    }
}
