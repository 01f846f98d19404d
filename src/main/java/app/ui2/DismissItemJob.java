/*
 * Coroutine body that blanks one slot of a list kept in Compose state, but only while the captured
 * settings value is non-null. create copies the three captured values into a new instance bound to
 * the given continuation. invoke builds that instance and runs invokeSuspend directly, so the work
 * finishes without suspending and Unit is returned.
 */
package app.ui2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class DismissItemJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final app.api.SettingsState $enabled;
    public final MutableState $itemsState;
    /**
     * Position to clear; an index outside the list makes the set call throw
     * IndexOutOfBoundsException.
     */
    public final int $itemIndex;

    public DismissItemJob(app.api.SettingsState enabled, MutableState itemsState, int itemIndex, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$itemsState = itemsState;
        this.$itemIndex = itemIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DismissItemJob(this.$enabled, this.$itemsState, this.$itemIndex, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        DismissItemJob job = (DismissItemJob) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before any state is touched.
        ResultKt.throwOnFailure(result);
        if (this.$enabled != null) {
            List items = PanelDefaults.accentColors;
            MutableState itemsState = this.$itemsState;
            // Clears the slot at the item index in a copy of the list.
            List list = CollectionsKt.toMutableList((java.util.Collection) itemsState.getValue());
            list.set(this.$itemIndex, null);
            // The state receives the new copy, so the list read from it before is left unchanged.
            itemsState.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
