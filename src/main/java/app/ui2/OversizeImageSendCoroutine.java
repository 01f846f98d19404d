/*
 * Coroutine body that posts a fixed error to the shared message state. The message is a Pair of
 * text saying the image was too large and sending failed, plus the Integer 2. It never suspends,
 * so invoke runs it to completion at once and returns Unit.
 */
package app.ui2;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OversizeImageSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState messageState;

    public OversizeImageSendCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.messageState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same message state.
        return new OversizeImageSendCoroutine(this.messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OversizeImageSendCoroutine oversizeImageSendCoroutine = (OversizeImageSendCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        oversizeImageSendCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Pair pair = new Pair("图片过大，发送失败", new Integer(2));
        List list = PanelDefaults.accentColors;
        this.messageState.setValue(pair);
        return Unit.INSTANCE;
    }
}
