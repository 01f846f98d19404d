package app.ui2;

import app.api.RemoteRoomClient;

/**
 * Carries the room client and three states, so a chosen username can be turned into a
 * sendFriendRequest call.
 */
public final class TrackSelectHandler implements K1.c_2 {
    public final RemoteRoomClient this$0;
    public final K.c0_2 $playlist;
    public final K.c0_2 $selection;
    public final K.c0_2 $player;
    public final int $id;

    public TrackSelectHandler(RemoteRoomClient client, K.c0_2 playlist, K.c0_2 selection, K.c0_2 player, int id) {
        $id = id;
        this.this$0 = client;
        $playlist = playlist;
        $selection = selection;
        $player = player;
    }

    @Override
    public final Object j(Object username) {
        // Every value of $id runs the same steps: cast the argument to String, pass it to
        // L1.i_2.e, then forward it with the same captured states.
        int $ub = $id;
        if ($ub != 0) {
            if ($ub != 1) {
                String name = (String) username;
                L1.i_2.e(name, "it");
                PanelDefaults.sendFriendRequest(this.this$0, $playlist, $selection, $player, name);
                return y1.m_2.a;
            }
            String name2 = (String) username;
            L1.i_2.e(name2, "it");
            PanelDefaults.sendFriendRequest(this.this$0, $playlist, $selection, $player, name2);
            return y1.m_2.a;
        }
        String name3 = (String) username;
        L1.i_2.e(name3, "it");
        PanelDefaults.sendFriendRequest(this.this$0, $playlist, $selection, $player, name3);
        return y1.m_2.a;
    }
}
