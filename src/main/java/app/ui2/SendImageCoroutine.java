/*
 * Coroutine body that sends one JPEG image to the room. It prefixes the base64 text with a
 * data-URL header and sends it as packet type 6, carrying a JSON object with kind "image". It then
 * clears resultState. The body has no suspension points. invoke builds a fresh instance through
 * create and runs invokeSuspend to completion at once.
 */
package app.ui2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import org.json.JSONObject;

import app.api.RemoteRoomClient;
import kotlin.jvm.internal.Intrinsics;

public final class SendImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState resultState;
    public final RemoteRoomClient api;
    public final String imageBase64;

    public SendImageCoroutine(RemoteRoomClient api, String str, MutableState result, Continuation completion) {
        super(2, completion);
        this.api = api;
        this.imageBase64 = str;
        this.resultState = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        String str = this.imageBase64;
        MutableState result = this.resultState;
        return new SendImageCoroutine(this.api, str, result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create returns a new instance bound to the supplied continuation, leaving this captured
        // instance unchanged for later launches.
        SendImageCoroutine sendImageCoroutineCreate = (SendImageCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sendImageCoroutineCreate.invokeSuspend(unit);
        // invokeSuspend cannot return a suspension marker here because nothing suspends, so
        // returning Unit directly matches its result.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If resumed with a failed Result, this rethrows that failure before anything is sent.
            ResultKt.throwOnFailure(obj);
            // For example, a base64 payload "abc" is sent as "data:image/jpeg;base64,abc".
            String imageBase64 = "data:image/jpeg;base64," + this.imageBase64;
            RemoteRoomClient client = this.api;
            // getClass dereferences the client, so a null api throws NullPointerException before
            // the packet is built.
            client.getClass();
            Intrinsics.checkNotNullParameter(imageBase64, "image");
            client.sendPacket(6, new JSONObject().put("kind", "image").put("image", imageBase64));
            List list = PanelDefaults.accentColors;
            // Cleared only after sendPacket returns. If sending throws, resultState keeps its
            // previous value.
            this.resultState.setValue(null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
