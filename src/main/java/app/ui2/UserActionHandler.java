/*
 * Packs five small UI callbacks into one Function1, and the kind field picks which one invoke
 * runs. Kind 0 fills a lazy list with one renderer per list element. Kind 1 sends packet 26
 * carrying a username and then updates two states. Kind 2 stores an item's index in a list, kind 3
 * runs a cancellable search, and any other kind replaces one color field of a WaterfallConfig. The
 * three Object slots source, target and owner hold different things for each kind, so the
 * constructor used and the kind value must agree, or the casts in invoke throw ClassCastException.
 * Only kind 3 keeps state between calls: the job of the search in flight.
 */
package app.ui2;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import app.api.RemoteRoomClient;
import app.midi.player.WaterfallConfig;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Callers pass one argument whose type depends on kind: a LazyListScope for 0, a String for 1 and
 * 3, an Integer color for any kind outside 0 to 3, and anything for 2, which ignores it. Every
 * branch returns Unit.
 */
public final class UserActionHandler implements Function1 {
    /**
     * Fixed at construction. Values 0 to 3 select their own branch, and every other value falls to
     * the color branch.
     */
    public final int kind;
    /**
     * Holds the item ArrayList (kind 0), the state that receives the status pair (1), the
     * SnapshotStateList searched (2), the CoroutineScope (3), or the Function1 that receives the
     * new configuration (others).
     */
    public final Object source;
    /**
     * Holds a MutableState handed to each renderer (kind 0), the state cleared to null (1), the
     * state given the index (2), the result-list state (3), or the WaterfallConfig to copy
     * (others).
     */
    public final Object target;
    /**
     * Holds the RemoteRoomClient (kinds 0 and 1), the String looked up (2), the loading-flag state
     * (3), or the color key (others).
     */
    public final Object owner;
    /**
     * Only kind 3 uses this. It is null until the first non-blank query, and it is set back to
     * null whenever the previous job is cancelled.
     */
    private Job searchJob;

    /**
     * Used for kinds 0 and 2 and the color kinds. The parameters come in the order source, owner,
     * target, which differs from the field order.
     */
    public UserActionHandler(Object source, Object owner, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Wiring for kind 3: the scope goes to source, the result list to target and the loading flag
     * to owner.
     */
    public UserActionHandler(CoroutineScope coroutineScope, MutableState resultState, MutableState loadingState) {
        this.kind = 3;
        this.source = coroutineScope;
        this.target = resultState;
        this.owner = loadingState;
    }

    /**
     * Wiring for kind 1: the client goes to owner, the state cleared after sending goes to target,
     * and the state given the status pair goes to source.
     */
    public UserActionHandler(RemoteRoomClient remoteRoomClient, MutableState targetState, MutableState messageState) {
        this.kind = 1;
        this.owner = remoteRoomClient;
        this.target = targetState;
        this.source = messageState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ArrayList arrayList = (ArrayList) this.source;
                // Declares one lazy item per element of the captured list, with no key and a null
                // content type at every index. The count is read once per run of this block, so
                // growth of the list shows only the next time the LazyColumn content runs. Each
                // item gets a renderer built on the same list, client and state.
                lazyListScope.items(arrayList.size(), null, index -> null, (Function4) new ComposableLambdaImpl(-868566204, true, new KeyCardItemRenderer(arrayList, (RemoteRoomClient) this.owner, (MutableState) this.target)));
                return Unit.INSTANCE;
            case 1:
                String username = (String) arg;
                Intrinsics.checkNotNullParameter(username, "it");
                List accentColors = PanelDefaults.accentColors;
                RemoteRoomClient remoteRoomClient = (RemoteRoomClient) this.owner;
                // The getClass() call only makes a null client fail with a NullPointerException
                // before anything is sent.
                remoteRoomClient.getClass();
                try {
                    // The packet body is a JSON object with a single key, username. For the
                    // argument "user1" it is {"username":"user1"}.
                    remoteRoomClient.sendPacket(26, new JSONObject().put("username", username));
                } catch (Throwable thrown) {
                    // Any failure, including checked exceptions, leaves invoke unchanged. The two
                    // state updates after the try are then skipped, so target keeps its value and
                    // no status pair is posted.
                    throw sneakyThrow(thrown);
                }
                ((MutableState) this.target).setValue(null);
                ((MutableState) this.source).setValue(new Pair("\u5df2\u62c9\u9ed1", 0));
                return Unit.INSTANCE;
            case 2:
                // The invoke argument is not used here. The lookup key is the captured string.
                String item = (String) this.owner;
                // indexOf compares with equals and returns the first match. An item that is not in
                // the list yields -1, and that -1 is stored in the target state as it is.
                int indexOf = ((SnapshotStateList) this.source).indexOf(item);
                List accentColors2 = PanelDefaults.accentColors;
                ((MutableState) this.target).setValue(Integer.valueOf(indexOf));
                return Unit.INSTANCE;
            case 3:
                Object scope = this.source;
                String query = (String) arg;
                Intrinsics.checkNotNullParameter(query, "q");
                boolean isBlank = StringsKt.isBlank(query);
                Object loadingState = this.owner;
                Object resultState = this.target;
                // The previous search is cancelled before the blank check, and that job holds the
                // same two states. So a blank query also stops it before the results are emptied,
                // and a new query never runs alongside an older one.
                if (this.searchJob != null) {
                    this.searchJob.cancel((java.util.concurrent.CancellationException) null);
                    this.searchJob = null;
                }
                // Blank covers both the empty string and whitespace-only input such as "   ".
                // These inputs empty the result list and set the loading flag to false instead of
                // starting a search.
                if (isBlank) {
                    List accentColors3 = PanelDefaults.accentColors;
                    ((MutableState) resultState).setValue(CollectionsKt.emptyList());
                    PanelDefaults.setFlag((MutableState) loadingState, false);
                } else {
                    // Each non-blank query starts its own coroutine in the given scope, replacing
                    // the previous one, and ListLoader receives the query and both states.
                    this.searchJob = BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ListLoader(query, (MutableState) loadingState, (MutableState) resultState).run(c));
                }
                return Unit.INSTANCE;
            default:
                // Reached for any kind outside 0 to 3. The argument must be an Integer color, the
                // owner a String key and the target a WaterfallConfig.
                int intValue = ((Integer) arg).intValue();
                String colorKey = (String) this.owner;
                int hashCode = colorKey.hashCode();
                WaterfallConfig waterfallConfig = (WaterfallConfig) this.target;
                // This is the form a Java switch on a String takes: the hash picks a candidate and
                // equals confirms it. A key that matches none of the nine names, or only shares a
                // hash with one, leaves the configuration unchanged. In every case the resulting
                // configuration is passed to the callback in source.
                switch (hashCode) {
                    case -2131582868:
                        if (colorKey.equals("whiteTop")) {
                            // In copyWith, a set mask bit means the parameter takes its
                            // default and a clear bit means the passed value is used. The first
                            // mask covers parameters 0 to 31 and the second covers 32 to 43.
                            // whiteTop is parameter 5, so the first mask is -33 (every bit but
                            // 0x20), and 4095 sets all twelve bits of the second.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, intValue, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -33, 4095);
                            break;
                        }
                        break;
                    case -2084074800:
                        if (colorKey.equals("bgBottom")) {
                            // bgBottom is parameter 41, so the first mask is -1 (all of 0 to 31
                            // default). The second mask is 3583, which is 4095 with bit 9 (512)
                            // cleared, because 41 - 32 = 9.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, intValue, 0.0f, 0.0f, -1, 3583);
                            break;
                        }
                        break;
                    case -1408839756:
                        if (colorKey.equals("whiteBottom")) {
                            // whiteBottom is parameter 6, so the first mask is -65: every bit
                            // except 0x40.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, intValue, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -65, 4095);
                            break;
                        }
                        break;
                    case -1065401130:
                        if (colorKey.equals("blackTop")) {
                            // blackTop is parameter 8, so the first mask is -257: every bit except
                            // 0x100.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, intValue, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -257, 4095);
                            break;
                        }
                        break;
                    case -775297261:
                        if (colorKey.equals("rippleColor")) {
                            // rippleColor is parameter 18, so the first mask is -262145: every bit
                            // except 0x40000.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, intValue, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -262145, 4095);
                            break;
                        }
                        break;
                    case -71836918:
                        if (colorKey.equals("blackBottom")) {
                            // blackBottom is parameter 9, so the first mask is -513: every bit
                            // except 0x200.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, intValue, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -513, 4095);
                            break;
                        }
                        break;
                    case 93657808:
                        if (colorKey.equals("bgTop")) {
                            // bgTop is parameter 40, so the first mask is -1. The second mask is
                            // 3839, which is 4095 with bit 8 (256) cleared, because 40 - 32 = 8.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, intValue, 0, 0.0f, 0.0f, -1, 3839);
                            break;
                        }
                        break;
                    case 960535154:
                        if (colorKey.equals("glowBlack")) {
                            // glowBlack is parameter 13, so the first mask is -8193: every bit
                            // except 0x2000.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, 0, false, intValue, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -8193, 4095);
                            break;
                        }
                        break;
                    case 979818140:
                        if (colorKey.equals("glowWhite")) {
                            // glowWhite is parameter 11, so the first mask is -2049: every bit
                            // except 0x800.
                            waterfallConfig = WaterfallConfig.copyWith(waterfallConfig, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, false, 0, 0, false, intValue, false, 0, false, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f, false, false, null, 0, 0, 0.0f, 0.0f, -2049, 4095);
                            break;
                        }
                        break;
                }
                ((Function1) this.source).invoke(waterfallConfig);
                return Unit.INSTANCE;
        }
    }

    // Rethrows any throwable, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. The declared RuntimeException
        // return type lets the caller write throw sneakyThrow(...), and the compiler then treats
        // that branch as ending there.
        throw (T) thrown;
    }
}
