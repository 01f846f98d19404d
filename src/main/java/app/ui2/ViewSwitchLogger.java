package app.ui2;

import androidx.compose.runtime.MutableState;
import app.log.Logger;
import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A one-shot coroutine that appends a "View" log entry naming the current view.
 */
public final class ViewSwitchLogger extends E1.j_2 implements Function2 {
    public final MutableState viewState;

    public ViewSwitchLogger(MutableState viewState, Continuation continuation) {
        super(2, continuation);
        this.viewState = viewState;
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        return new ViewSwitchLogger(this.viewState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it to completion on a fresh instance and returns
        // Unit.
        ViewSwitchLogger logger = (ViewSwitchLogger) b((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        logger.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        AppIcons.throwIfFailed(obj);
        CopyOnWriteArrayList entries = Logger.entries;
        List options = PanelDefaults.accentOptions;
        // String concatenation turns a null view value into the text "null" rather than throwing.
        Logger.log("View", "切换到 " + (String) this.viewState.getValue());
        return Unit.INSTANCE;
    }
}
