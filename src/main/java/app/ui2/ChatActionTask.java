package app.ui2;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.api.FriendInfo;
import app.api.RemoteRoomClient;
import app.midi.player.WaterfallConfig;
import app.midi.player.WaterfallInput;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * One action class for several UI events. kind picks the branch, and what first, second and third
 * hold depends on kind, so each branch casts them to different types. A wrong pairing fails with
 * ClassCastException only when the action is invoked.
 */
public final class ChatActionTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChatActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                // Kind 0 sets the second state to true before the callback runs, so the callback
                // already sees it set.
                case 0: {
                    ((MutableState) this.second).setValue(Boolean.TRUE);
                    String text = StringsKt.trim((String) ((MutableState) this.third).getValue()).toString();
                    ((Function1) this.first).invoke(text);
                    return unit;
                }
                case 1: {
                    List sharedItems = PanelDefaults.accentColors;
                    MutableState friendsState = (MutableState) this.second;
                    // Pick the friend with the lowest level.
                    Iterator it = ((List) friendsState.getValue()).iterator();
                    Object next;
                    if (!it.hasNext()) {
                        next = null;
                    } else {
                        next = it.next();
                        if (it.hasNext()) {
                            int level = ((FriendInfo) next).level;
                            do {
                                Object candidate = it.next();
                                int candidateLevel = ((FriendInfo) candidate).level;
                                // The strict comparison keeps the earliest friend when several
                                // share the lowest level. An empty list gives null, and the branch
                                // then does nothing.
                                if (level > candidateLevel) {
                                    next = candidate;
                                    level = candidateLevel;
                                }
                            } while (it.hasNext());
                        }
                    }
                    FriendInfo friend = (FriendInfo) next;
                    // With no friend or no context, neither the unread count nor the notification
                    // changes.
                    if (friend != null) {
                        Context context = (Context) this.first;
                        if (context != null) {
                            MutableState unreadCounts = (MutableState) this.third;
                            String username = friend.username;
                            Integer current = (Integer) ((Map) unreadCounts.getValue()).get(username);
                            int count;
                            if (current != null) {
                                count = current;
                            } else {
                                count = 0;
                            }
                            // Each call adds 2 to the friend's unread count, and a missing entry
                            // starts at 0. The first call stores 2; a stored 3 becomes 5.
                            count += 2;
                            Integer valueOf = count;
                            // The count is saved before the notification is shown, and the
                            // notification gets the same number.
                            PanelDefaults.saveUnreadCounts(unreadCounts,
                                    MapsKt.plus((Map) unreadCounts.getValue(), new Pair(username, valueOf)));
                            MutableState notificationState = NotificationHelper2.stateNullable;
                            NotificationHelper2.showDirectMessageNotification(context, username, friend.nickname, "这是一条测试私信：点它应能打开好友私信面板", count);
                        }
                    }
                    return unit;
                }
                case 2: {
                    String target = ((FriendInfo) this.third).username;
                    RemoteRoomClient roomClient = (RemoteRoomClient) this.first;
                    // The packet goes out before the second state is set to false, so if sending
                    // throws, the state keeps its value.
                    roomClient.sendPacket(29, new JSONObject().put("target", target));
                    List sharedItems = PanelDefaults.accentColors;
                    ((MutableState) this.second).setValue(Boolean.FALSE);
                    return unit;
                }
                case 3: {
                    String item = (String) this.first;
                    List sharedItems = PanelDefaults.accentColors;
                    SnapshotStateList adminIds = (SnapshotStateList) this.second;
                    // Adding only when absent keeps the list free of duplicates and skips the save
                    // when nothing changed.
                    if (!adminIds.contains(item)) {
                        adminIds.add(item);
                        PanelDefaults.saveTopbarSlots((Context) this.third, adminIds);
                    }
                    return unit;
                }
                case 4: {
                    WaterfallInput values = (WaterfallInput) this.third;
                    // By Kotlin's copy$default convention, the trailing ints mark which parameters
                    // keep the config's current values, and the placeholder zeros and falses are
                    // ignored for those. Changing which fields are passed means changing these
                    // ints too.
                    WaterfallConfig config = WaterfallConfig.copyWith((WaterfallConfig) this.second, 0.0f, 0.0f, 0.0f, 0.0f, values.noteBodyOn, values.noteHeadHeightPct, values.naturalTailHeightPct, values.pianoOn, values.waterMoveSpeedPct, values.keyAlphaPct, false, values.labelMaxLen, false, values.fireworkSizePct, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -11249, 4095);
                    ((Function1) this.first).invoke(config);
                    return unit;
                }
                case 5: {
                    // Same convention: the string from third is passed in, and the trailing ints
                    // decide which fields take the passed values.
                    WaterfallConfig config = WaterfallConfig.copyWith((WaterfallConfig) this.second, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, (String) this.third, 0, 0, 0.0f, 0.0f, -1, 3967);
                    ((Function1) this.first).invoke(config);
                    return unit;
                }
                default: {
                    String str = (String) this.second;
                    // A null second value falls back to one taken from the list in third. If both
                    // are null the callback is not called.
                    if (str == null) {
                        str = (String) CollectionsKt.firstOrNull((List) this.third);
                    }
                    if (str != null) {
                        ((Function1) this.first).invoke(str);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves here unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 6 reaches the default branch of invoke.
     */
    public ChatActionTask(String second, List third, Function1 first) {
        this.kind = 6;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Shortcut for kind 2, which sends the packet naming this friend.
     */
    public ChatActionTask(RemoteRoomClient first, FriendInfo third, MutableState second) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    // JSONObject.put declares a checked exception; pass it on unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
