/*
 * A zero-argument action that removes a room from a shared list state, clears a pending state and
 * then sends a packet through RemoteRoomClient.sendPacket. Kind 0 comes from the first constructor
 * and sends packet 32 with no payload. Kind 1 comes from the second and sends packet 31 with a
 * JSON object naming the room. Any throwable is passed on unchanged through rethrow.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import app.api.RemoteRoomClient;
import app.api.RoomInvite;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

public final class RoomRemover implements Function0 {
    public final int kind;
    public final RemoteRoomClient connection;
    public final MutableState pendingState;
    public final MutableState roomsState;
    public final RoomInvite roomEntry;

    /**
     * This constructor takes the two states before the room, and the kind 1 constructor takes the
     * room first.
     */
    public RoomRemover(RemoteRoomClient connection, MutableState pendingState, MutableState roomsState, RoomInvite roomEntry) {
        kind = 0;
        this.connection = connection;
        this.pendingState = pendingState;
        this.roomsState = roomsState;
        this.roomEntry = roomEntry;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            RemoteRoomClient conn = this.connection;
            RoomInvite room = this.roomEntry;
            MutableState rooms = this.roomsState;
            MutableState remove = this.pendingState;
            switch (this.kind) {
                case 0: {
                    List emptyList = PanelDefaults.accentColors;
                    // Both states are updated before the packet is sent, so if sending throws, the
                    // room is already gone from the list.
                    remove.setValue(null);
                    Iterable value = (List) rooms.getValue();
                    ArrayList list = new ArrayList<>();
                    for (Object o : value) {
                        // Every entry with an equal room string is dropped, duplicates included,
                        // and the result goes into a new list instead of changing the old one; an
                        // entry whose room is null throws NullPointerException.
                        if (!((RoomInvite) o).room.equals(room.room)) {
                            list.add(o);
                        }
                    }
                    rooms.setValue(list);
                    // Throws NullPointerException here if connection is null, after the states
                    // have already changed.
                    conn.getClass();
                    conn.sendPacket(32, null);
                    return unit;
                }
                default: {
                    List emptyList2 = PanelDefaults.accentColors;
                    remove.setValue(null);
                    Iterable value = (List) rooms.getValue();
                    ArrayList list = new ArrayList<>();
                    String name = room.room;
                    for (Object o : value) {
                        if (!((RoomInvite) o).room.equals(name)) {
                            list.add(o);
                        }
                    }
                    rooms.setValue(list);
                    conn.getClass();
                    // JSONObject.put declares the checked JSONException, which the surrounding
                    // catch passes on through rethrow.
                    conn.sendPacket(31, new JSONObject().put("room", name));
                    return unit;
                }
            }
        }
        catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the compiler
            // accept that the method ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds kind 1, which sends packet 31 carrying the room name.
     */
    public RoomRemover(RemoteRoomClient connection, RoomInvite roomInvite, MutableState pendingState, MutableState roomsState) {
        kind = 1;
        this.connection = connection;
        this.roomEntry = roomInvite;
        this.pendingState = pendingState;
        this.roomsState = roomsState;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
