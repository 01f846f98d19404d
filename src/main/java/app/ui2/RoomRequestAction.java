/*
 * Sends one room request through the RemoteRoomClient, using the string argument as the payload.
 * The mode chooses both the message code and the JSON key. Modes 0 and 1 put the string under
 * username with codes 20 and 27, and modes 2 and 3 put it under from with codes 17 and 18. Any
 * other mode sends code 12 with no payload and ignores the string.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.json.JSONObject;

import app.api.RemoteRoomClient;

public final class RoomRequestAction implements Function1 {
    public final int mode;
    public final RemoteRoomClient client;

    public RoomRequestAction(RemoteRoomClient client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            // The cast runs for every mode, so a non-String argument throws a ClassCastException
            // even in the default mode.
            String str = (String) obj;
            switch (this.mode) {
                case 0: {
                    List list = PanelDefaults.accentColors;
                    this.client.send(20, new JSONObject().put("username", str));
                    return unit;
                }
                case 1: {
                    List list = PanelDefaults.accentColors;
                    this.client.send(27, new JSONObject().put("username", str));
                    return unit;
                }
                case 2: {
                    List list = PanelDefaults.accentColors;
                    this.client.send(17, new JSONObject().put("from", str));
                    return unit;
                }
                case 3: {
                    List list = PanelDefaults.accentColors;
                    this.client.send(18, new JSONObject().put("from", str));
                    return unit;
                }
                default:
                    this.client.send(12, null);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Any failure, including one from client.send, is rethrown as it is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSONException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased generic cast gets the throwable past the checked-exception rule. The method
        // never returns normally; its RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
