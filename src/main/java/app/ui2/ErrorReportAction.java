/*
 * Receives a reason and a detail from a report form, clears the pending state, and starts a
 * coroutine that submits the report to the captured server URL. invoke returns as soon as the task
 * is launched. The task also receives the expandToSync state.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class ErrorReportAction implements Function2 {
    public final MutableState $expandToSync$delegate;
    public final MutableState $pendingDelete$delegate;
    public final CoroutineScope $scope;
    public final String $serverUrl;

    public ErrorReportAction(CoroutineScope coroutineScope, MutableState mutableState, String str, MutableState mutableState2) {
        this.$scope = coroutineScope;
        this.$pendingDelete$delegate = mutableState;
        this.$serverUrl = str;
        this.$expandToSync$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String reason = (String) obj;
        String detail = (String) obj2;
        // A null in either argument throws here, before any state is changed.
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(detail, "detail");
        List entries = PanelDefaults.accentColors;
        // The pending state is cleared synchronously before the launch, so it is null whatever the
        // outcome of the submit.
        this.$pendingDelete$delegate.setValue(null);
        // Context and start mode are the defaults, so the task runs on the scope's
        // own dispatcher.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitReportTask(this.$serverUrl, reason, detail, this.$expandToSync$delegate, null));
        return Unit.INSTANCE;
    }
}
