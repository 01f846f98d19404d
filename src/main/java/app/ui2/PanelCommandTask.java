/*
 * Runs one of several panel commands chosen by kind, using up to two targets and two arguments
 * whose types depend on the case. The commands apply a new reverb, echo or distortion to the
 * effect settings and pass the result to two callbacks, clear a list entry, launch a room refresh,
 * save a console preset, send a direct message and record it locally, reset waterfall settings,
 * check a password, or commit an edited item. Three constructors fill the same four fields in
 * different positions, so kind must match both the constructor used and the types that case casts
 * to. Every case returns Unit, and any throwable is rethrown unchanged.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import androidx.compose.runtime.MutableState;
import app.api.AuthSession;
import app.api.DmMsg;
import app.api.ItemState;
import app.api.RemoteRoomClient;
import app.audio.FxDistortion;
import app.audio.FxEcho;
import app.audio.FxReverb;
import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.midi.player.WaterfallConfig;
import app.ui.CardComponents;
import app.util.AppHelpers;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PanelCommandTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object target2;
    public final Object argument;
    public final Object argument2;

    /**
     * Used where both targets are callbacks; the two arguments stay untyped until invoke casts
     * them.
     */
    public PanelCommandTask(Function1 target, Function1 target2, Object argument, Object argument2, int kind) {
        this.kind = kind;
        this.target = target;
        this.target2 = target2;
        this.argument = argument;
        this.argument2 = argument2;
    }

    /**
     * Constructor for the effect cases: argument is the new effect, argument2 the current
     * settings, and both targets receive the updated copy.
     */
    public PanelCommandTask(Object argument, Function1 target, FxSettings argument2, Function1 target2, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
        this.argument2 = argument2;
        this.target2 = target2;
    }

    /**
     * With this constructor argument2 must be a MutableState, while the other three fields stay
     * untyped until invoke.
     */
    public PanelCommandTask(Object argument, Object target, Object target2, MutableState argument2, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
        this.target2 = target2;
        this.argument2 = argument2;
    }

    @Override
    public Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            Object argument2 = this.argument2;
            Object argument = this.argument;
            Object target2 = this.target2;
            Object target = this.target;
            // In the effect cases the mask keeps the other two effects of the current settings.
            switch (this.kind) {
                case 0: {
                    ((FxReverb) argument).getClass();
                    FxReverb reverb = (FxReverb) argument;
                    FxSettings settings = (FxSettings) argument2;
                    // Two separate copies are built, so each callback gets its own instance and
                    // nothing is shared between them.
                    FxSettings updated = FxSettings.copy(settings, null, reverb, null, 5);
                    ((Function1) target).invoke(updated);
                    FxSettings updatedCopy = FxSettings.copy(settings, null, reverb, null, 5);
                    ((Function1) target2).invoke(updatedCopy);
                    break;
                }
                case 1: {
                    ((FxEcho) argument).getClass();
                    FxEcho echo = (FxEcho) argument;
                    FxSettings settings = (FxSettings) argument2;
                    FxSettings updated = FxSettings.copy(settings, null, null, echo, 3);
                    ((Function1) target).invoke(updated);
                    FxSettings updatedCopy = FxSettings.copy(settings, null, null, echo, 3);
                    ((Function1) target2).invoke(updatedCopy);
                    break;
                }
                case 2: {
                    ((FxDistortion) argument).getClass();
                    FxDistortion distortion = (FxDistortion) argument;
                    FxSettings settings = (FxSettings) argument2;
                    // Distortion is the first effect parameter of copy, so its mask is 6, setting
                    // bits 1 and 2 for reverb and echo and leaving bit 0 for the new value.
                    FxSettings updated = FxSettings.copy(settings, distortion, null, null, 6);
                    ((Function1) target).invoke(updated);
                    FxSettings updatedCopy = FxSettings.copy(settings, distortion, null, null, 6);
                    ((Function1) target2).invoke(updatedCopy);
                    break;
                }
                case 3: {
                    int index = ((Integer) argument).intValue();
                    // The entry at index is updated with null, and then the state in argument2 is
                    // set to null.
                    PanelDefaults.updateListEntry((SnapshotStateList) target, (Context) target2, index, null);
                    ((MutableState) argument2).setValue(null);
                    break;
                }
                case 4: {
                    List items = PanelDefaults.accentColors;
                    MutableState roomsState = (MutableState) target2;
                    MutableState loadingState = (MutableState) argument2;
                    RemoteRoomClient client = (RemoteRoomClient) target;
                    RefreshRoomsTask refreshTask = new RefreshRoomsTask(client, roomsState, loadingState);
                    // The refresh runs in a coroutine on the given scope with default start, so
                    // invoke returns before the rooms and loading states are updated.
                    BuildersKt.launch((CoroutineScope) argument, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> refreshTask.run(c));
                    break;
                }
                case 5: {
                    // The name joins a fixed prefix with the current month, day, hour and minute,
                    // so two presets saved within the same minute get the same name.
                    String presetName = "预设 " + DateFormat.format("MM-dd HH:mm", System.currentTimeMillis());
                    List items = PanelDefaults.accentColors;
                    MutableState presetsState = (MutableState) argument;
                    List presets = (List) presetsState.getValue();
                    String voiceJson = ((VoiceSettings) ((MutableState) target).getValue()).toJson().toString();
                    Intrinsics.checkNotNullExpressionValue(voiceJson, "toString(...)");
                    String fxJson = ((FxSettings) ((MutableState) target2).getValue()).toJson().toString();
                    Intrinsics.checkNotNullExpressionValue(fxJson, "toString(...)");
                    // plus returns a new list, so the state receives a fresh value and the
                    // previous list is left as it was.
                    List updatedPresets = CollectionsKt.plus(presets, new ConsolePreset(presetName, voiceJson, fxJson));
                    presetsState.setValue(updatedPresets);
                    String presetsJson = PanelDefaults.toJson(updatedPresets);
                    SharedPreferences prefs = AppHelpers.prefs;
                    // The presets state has already been updated here, so a missing prefs instance
                    // throws after the in-memory list has changed but before anything is saved.
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // apply writes asynchronously; the confirmation message below is set without
                    // waiting for the write.
                    prefs.edit().putString("consolePresetsJson", presetsJson).apply();
                    String savedMessage = "已保存：".concat(presetName);
                    Integer duration = 1;
                    ((MutableState) argument2).setValue(new Pair(savedMessage, duration));
                    break;
                }
                case 6: {
                    List items = PanelDefaults.accentColors;
                    String recipient = (String) ((MutableState) argument).getValue();
                    // A missing recipient or a blank trimmed message skips both the send and the
                    // local update.
                    if (recipient != null) {
                        MutableState input = (MutableState) target2;
                        String text = StringsKt.trim((CharSequence) (String) input.getValue()).toString();
                        if (text.length() != 0) {
                            RemoteRoomClient client = (RemoteRoomClient) target;
                            client.getClass();
                            // Sent with type code 21 and a JSON body holding the recipient and the
                            // trimmed text.
                            client.send(21, new JSONObject().put("to", recipient).put("text", text));
                            MutableState conversations = (MutableState) argument2;
                            Map allMessages = (Map) conversations.getValue();
                            List existing = (List) ((Map) conversations.getValue()).get(recipient);
                            List history = existing == null ? CollectionsKt.emptyList() : existing;
                            String currentUser = AuthSession.username;
                            // With no signed-in name, the local copy is recorded with an empty
                            // sender rather than null.
                            String sender = currentUser == null ? "" : currentUser;
                            long sentAt = System.currentTimeMillis();
                            List updatedHistory = CollectionsKt.plus(history, new DmMsg(sender, text, sentAt));
                            // MapsKt.plus builds a new map with this recipient's history replaced,
                            // so the conversations state gets a new value; for example, a history
                            // of two messages becomes a list of three.
                            conversations.setValue(MapsKt.plus(allMessages, new Pair(recipient, updatedHistory)));
                            // The input is cleared only after the message has been sent and
                            // recorded.
                            input.setValue("");
                        }
                    }
                    break;
                }
                case 7: {
                    ((Function1) target).invoke("");
                    WaterfallConfig config = WaterfallConfig.copyWith((WaterfallConfig) argument, 0.0F, 0.0F, 0.0F, 0.0F, false, 0, 0, false, 0, 0, false, 0, false, 0, false, 0.0F, 0.0F, false, 0, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, 0.0F, false, false, "solid", 0, 0, 0.0F, 0.0F, -1, 3967);
                    ((Function1) target2).invoke(config);
                    CardComponents.deleteWaterfallCache((Context) argument2);
                    break;
                }
                case 8: {
                    MutableState passwordInput = (MutableState) target;
                    String entered = (String) passwordInput.getValue();
                    SharedPreferences prefs = AppHelpers.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // "200416" is the password used when none has been stored.
                    String stored = prefs.getString("testChannelPassword", "200416");
                    // A stored null falls back to the same default. A match sets target2 false,
                    // clears the input and runs the optional unlock callback; a mismatch only
                    // raises the error flag and keeps the typed text.
                    if (Intrinsics.areEqual(entered, stored != null ? stored : "200416")) {
                        ((MutableState) target2).setValue(Boolean.FALSE);
                        passwordInput.setValue("");
                        Function0 onUnlocked = (Function0) argument;
                        if (onUnlocked != null) {
                            onUnlocked.invoke();
                        }
                    } else {
                        ((MutableState) argument2).setValue(Boolean.TRUE);
                    }
                    break;
                }
                case 9: {
                    String key = ((ItemState) target).id;
                    String value = (String) ((MutableState) target2).getValue();
                    ((Function2) argument).invoke(key, value);
                    ((MutableState) argument2).setValue(null);
                    break;
                }
                default: {
                    // Unlike kind 7, the default restores the shared DEFAULT config instead of a
                    // copy of the given one, and it finally sets argument2 to false.
                    WaterfallConfig config = WaterfallConfig.DEFAULT;
                    ((Function1) target).invoke(config);
                    ((Function1) target2).invoke("");
                    CardComponents.deleteWaterfallCache((Context) argument);
                    ((MutableState) argument2).setValue(false);
                    break;
                }
            }

            return unit;
        } catch (Throwable thrown) {
            // Throwables are rethrown unchanged, so a failure in any case reaches the caller as it
            // was thrown.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
