/*
 * Callback that takes a String and passes it, with the captured RemoteRoomClient and the states
 * $playlist, $selection and $player, to PanelDefaults.sendFriendRequest, returning Unit. The
 * states are only forwarded; this class reads and writes none of them.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.api.RemoteRoomClient;

public final class TrackSelectHandler implements Function1 {
    public final RemoteRoomClient this$0;
    public final MutableState $playlist;
    public final MutableState $selection;
    public final MutableState $player;
    public final int $id;

    public TrackSelectHandler(RemoteRoomClient client, MutableState playlist, MutableState selection, MutableState player, int id) {
        $id = id;
        this.this$0 = client;
        $playlist = playlist;
        $selection = selection;
        $player = player;
    }

    @Override
    public final Object invoke(Object username) {
        // Every value of $id runs the same steps: cast the argument to String, pass it to
        // Intrinsics.checkNotNullParameter, then forward it with the same captured states.
        int $ub = $id;
        if ($ub != 0) {
            if ($ub != 1) {
                String name = (String) username;
                // A null argument throws here, before the client or states are used; the same
                // check guards the other two branches.
                Intrinsics.checkNotNullParameter(name, "it");
                // The argument goes last, after the client and the three states in field order.
                PanelDefaults.sendFriendRequest(this.this$0, $playlist, $selection, $player, name);
                return Unit.INSTANCE;
            }
            String name2 = (String) username;
            Intrinsics.checkNotNullParameter(name2, "it");
            PanelDefaults.sendFriendRequest(this.this$0, $playlist, $selection, $player, name2);
            return Unit.INSTANCE;
        }
        String name3 = (String) username;
        Intrinsics.checkNotNullParameter(name3, "it");
        PanelDefaults.sendFriendRequest(this.this$0, $playlist, $selection, $player, name3);
        return Unit.INSTANCE;
    }
}
