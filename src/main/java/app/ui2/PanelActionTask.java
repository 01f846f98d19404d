/*
 * Runs one of several small UI actions chosen by kind, casting target and payload to whatever that
 * case expects. The actions are: forwarding a bitmap or a search result's username to a callback,
 * sending a trimmed chat message and clearing its input, setting or clearing a state, restoring
 * the default topbar slots and saving them, and firing a test notification. The default case picks
 * which settings section to mark from the scroll position. Whoever builds the task must pair kind
 * with matching target and payload types, because a mismatch only shows up as a ClassCastException
 * at invoke time.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import app.api.SearchResult;
import app.api.RemoteRoomClient;
import app.api.SettingsState;
import app.api.UpdateInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class PanelActionTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Arguments arrive in the order target, kind, payload; kind alone decides how target and
     * payload are cast in invoke.
     */
    public PanelActionTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Returns Unit for every case except the default, which returns the key of the section to
     * highlight.
     */
    @Override
    public Object invoke() {
        try {
            Object minEntry = null;
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;
            Object target = this.target;
            switch (this.kind) {
                case 0: {
                    ((Function1) target).invoke((Bitmap) payload);
                    return unit;
                }
                case 1: {
                    // Only the result's username is forwarded, not the result itself.
                    String name = ((SearchResult) payload).username;
                    ((Function1) target).invoke(name);
                    return unit;
                }
                case 2: {
                    List items = PanelDefaults.accentColors;
                    MutableState input = (MutableState) payload;
                    String text = StringsKt.trim((CharSequence) (String) input.getValue()).toString();
                    // Whitespace-only input is dropped without sending and without clearing the
                    // field; for example, "  hi " is sent as "hi".
                    if (text.length() != 0) {
                        RemoteRoomClient client = (RemoteRoomClient) target;
                        client.getClass();
                        // The message is sent with type code 6 and a JSON body holding only the
                        // trimmed text; the input is cleared only after send returns.
                        client.send(6, new JSONObject().put("text", text));
                        input.setValue("");
                    }
                    return unit;
                }
                case 3: {
                    List items = PanelDefaults.accentColors;
                    ((MutableState) payload).setValue((SettingsState) target);
                    return unit;
                }
                case 4:
                    // A pending update leaves the state untouched; only the no-update case clears
                    // it to null.
                    if (!((UpdateInfo) target).hasUpdate) {
                        List items = PanelDefaults.accentColors;
                        ((MutableState) payload).setValue(null);
                    }
                    return unit;
                case 5: {
                    SnapshotStateList slots = (SnapshotStateList) target;
                    // Clearing before addAll replaces the slot list wholesale with the defaults,
                    // and saving afterwards persists that default order for the given context.
                    slots.clear();
                    slots.addAll(PanelDefaults.defaultSlots);
                    PanelDefaults.saveTopbarSlots((Context) payload, slots);
                    return unit;
                }
                case 6: {
                    Function0 callback = (Function0) target;
                    Context context = (Context) payload;
                    // A supplied callback takes the place of the built-in test notification; in
                    // both cases the toast below is shown.
                    if (callback != null) {
                        callback.invoke();
                    } else {
                        NotificationHelper2.showDirectMessageNotification(context, "dsh_selftest", "测试好友", "这是一条测试私信：点它应能打开好友私信面板", 2);
                    }

                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "已发起（若没反应看系统「悬浮通知」）", 0).show();
                    return unit;
                }
                default: {
                    // Picks the section whose offset is the largest one not below the scroll position (+120).
                    float threshold = ((ScrollState) target).getValue() + 120.0F;
                    // Example: a scroll value of 300 gives a threshold of 420; with offsets a=0,
                    // b=400 and c=800, the entries a and b are kept and b wins as the largest.
                    SnapshotStateMap offsets = (SnapshotStateMap) payload;
                    Set<Map.Entry> entries = offsets.getEntries();
                    ArrayList reached = new ArrayList<>();
                    Iterator entryIterator = entries.iterator();
                    while (entryIterator.hasNext()) {
                        Object entry = entryIterator.next();
                        if (((Number) ((Map.Entry) entry).getValue()).floatValue() <= threshold) {
                            reached.add(entry);
                        }
                    }

                    Iterator reachedIterator = reached.iterator();
                    Object maxEntry;
                    if (!reachedIterator.hasNext()) {
                        maxEntry = null;
                    } else {
                        maxEntry = reachedIterator.next();
                        if (reachedIterator.hasNext()) {
                            float maxValue = ((Number) ((Map.Entry) maxEntry).getValue()).floatValue();
                            do {
                                Object candidate = reachedIterator.next();
                                float candidateValue = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                                // The strict comparison keeps the earlier entry on a tie, so equal
                                // offsets resolve by the map's iteration order.
                                if (Float.compare(maxValue, candidateValue) < 0) {
                                    maxEntry = candidate;
                                    maxValue = candidateValue;
                                }
                            } while (reachedIterator.hasNext());
                        }
                    }

                    Map.Entry reachedEntry = (Map.Entry) maxEntry;
                    String key;
                    // A null key falls through to the smallest-offset search instead of being
                    // returned.
                    if (reachedEntry != null) {
                        key = (String) reachedEntry.getKey();
                        if (key != null) {
                            return key;
                        }
                    }

                    // Nothing reached yet: fall back to the section with the smallest offset.
                    Iterator allIterator = offsets.getEntries().iterator();
                    // Example: a scroll value of 0 gives a threshold of 120; offsets a=200 and
                    // b=500 reach nothing, so a, the smallest, is returned.
                    if (allIterator.hasNext()) {
                        minEntry = allIterator.next();
                        if (allIterator.hasNext()) {
                            float minValue = ((Number) ((Map.Entry) minEntry).getValue()).floatValue();
                            do {
                                Object candidate = allIterator.next();
                                float candidateValue = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                                if (Float.compare(minValue, candidateValue) > 0) {
                                    minEntry = candidate;
                                    minValue = candidateValue;
                                }
                            } while (allIterator.hasNext());
                        }
                    }

                    Map.Entry firstEntry = (Map.Entry) minEntry;
                    if (firstEntry != null) {
                        key = (String) firstEntry.getKey();
                    } else {
                        // Only an empty offsets map reaches this branch, and the fixed "sound" key
                        // is returned.
                        key = "sound";
                    }

                    return key;
                }
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables are rethrown as they are, without wrapping;
            // sneakyThrow never returns, and the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
