package app.ui2;

import java.util.List;

import C1.Continuation;
import E1.SuspendLambda;
import K.MutableState;
import K1.Function2;
import U1.CoroutineScope;
import app.dortavo.ui.AppIcons;
import y1.Pair;
import y1.Unit;

/**
 * Coroutine body that posts a fixed message with code 2 into messageState. It never suspends.
 */
public final class OversizeImageSendCoroutine extends SuspendLambda implements Function2 {

    public final MutableState messageState;

    public OversizeImageSendCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.messageState = mutableState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new OversizeImageSendCoroutine(this.messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body right away on a fresh instance and always returns Unit.
        OversizeImageSendCoroutine oversizeImageSendCoroutine = (OversizeImageSendCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        oversizeImageSendCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppIcons.throwIfFailed(obj);
        Pair pair = new Pair("图片过大，发送失败", new Integer(2));
        List list = PanelDefaults.accentColors;
        // The new Pair replaces any message already shown.
        this.messageState.setValue(pair);
        return Unit.INSTANCE;
    }
}
