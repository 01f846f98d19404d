/*
 * Sends one packet about a FriendReq through RemoteRoomClient and then clears uiState. The packet
 * body is a JSON object whose from field is the username of request.from. The packet type is 17
 * for variant 0 and 18 for any other variant. Any failure propagates unchanged.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import org.json.JSONObject;

import app.api.FriendReq;
import app.api.RemoteRoomClient;

public final class TransferSender implements Function0 {
    public final int variant;
    public final FriendReq request;
    public final RemoteRoomClient api;
    public final MutableState uiState;

    public TransferSender(FriendReq request, RemoteRoomClient api, MutableState uiState, int variant) {
        this.variant = variant;
        this.request = request;
        this.api = api;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        try {
            List list = PanelDefaults.accentColors;
            Unit unit = Unit.INSTANCE;
            MutableState uiState = this.uiState;
            RemoteRoomClient api = this.api;
            FriendReq request = this.request;
            switch (this.variant) {
                case 0: {
                    String from = request.from.username;
                    // Throws NullPointerException if api is null, after the username is read but
                    // before the packet is built.
                    api.getClass();
                    api.sendPacket(17, new JSONObject().put("from", from));
                    // Runs only after sendPacket returns, so a failed send leaves uiState
                    // unchanged.
                    uiState.setValue(null);
                    return unit;
                }
                default: {
                    String from = request.from.username;
                    api.getClass();
                    api.sendPacket(18, new JSONObject().put("from", from));
                    uiState.setValue(null);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which invoke cannot declare. The
            // original Throwable is rethrown as is, and sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
