/*
 * Coroutine body that writes one log entry under the tag "View", naming the current value of
 * viewState. invoke creates a fresh instance and runs it immediately, and nothing in the body
 * suspends.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;
import app.log.Logger;
import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewSwitchLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState viewState;

    public ViewSwitchLogger(MutableState viewState, Continuation continuation) {
        super(2, continuation);
        this.viewState = viewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewSwitchLogger(this.viewState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewSwitchLogger logger = (ViewSwitchLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming resume result goes to AppIcons.throwIfFailed before anything is logged.
        AppIcons.throwIfFailed(obj);
        CopyOnWriteArrayList entries = Logger.entries;
        List options = PanelDefaults.accentColors;
        // The value is cast to String, so a non-string state fails with a ClassCastException, and
        // a null appears as "null" in the message.
        Logger.log("View", "切换到 " + (String) this.viewState.getValue());
        return Unit.INSTANCE;
    }
}
