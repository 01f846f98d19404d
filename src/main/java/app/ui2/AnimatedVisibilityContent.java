/*
 * Builds the visible content in two phases. First it opens one Box layout node and applies its
 * measure policy, composition locals, key hash and modifier. Then it reads the display values out
 * of the shared states and emits SongListScreen as the node's child, closing the node with
 * endNode. Each of the nine callbacks it hands over is remembered in its own replace group. A
 * callback is rebuilt only when the composer reports that the scope, engine, client, context or
 * launcher it is keyed on has changed. Otherwise the lambda from an earlier composition is reused,
 * along with the states it captured then.
 */
package app.ui2;

import android.content.Context;


import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.api.ToggleAction;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import app.ui.CardComponents;

import com.rennera.piano.audio.AudioEngine;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Content of an AnimatedVisibility block. It lays out a full-size clickable box holding a
 * SongListScreen and wires the panel's callbacks to the shared states, the audio engine and the room
 * client.
 */
public final class AnimatedVisibilityContent implements Function3 {

    /**
     * Keys only the item-select callback; a different scope instance rebuilds it.
     */
    public final CoroutineScope scope;

    /**
     * Checked with changed, an equality test, rather than changedInstance. A new engine rebuilds
     * the item-select, play, and delete callbacks.
     */
    public final AudioEngine engine;

    /**
     * A new client instance rebuilds six of the nine callbacks: all except the page, file-picker
     * and export actions.
     */
    public final RemoteRoomClient client;

    /**
     * Keys the file-picker and export callbacks.
     */
    public final Context context;

    public final ManagedActivityResultLauncher launcher;

    /**
     * Read on each composition for the list shown. It is also captured by the select, dispatcher,
     * delete and export callbacks.
     */
    public final MutableState songsState;

    public final MutableState currentIdState;

    public final MutableState playingState;

    public final MutableState positionState;

    public final MutableState durationState;

    public final MutableState speedState;

    public final MutableState syncState;

    /**
     * Holds a NoteEvent or null; null counts as not in a room when the sync flag is computed.
     */
    public final MutableState roomState;

    public final MutableState songTitleState;

    /**
     * Captured only by the page action, which has no keys, so the first instance passed here is
     * the one it keeps.
     */
    public final MutableState playerPageState;

    public final MutableState playerState;

    public final MutableState voiceState;

    public final MutableState lastUpdateState;

    public final MutableState velocitiesState;

    public final MutableState litNotesState;

    public final MutableState lastSeekState;

    public final MutableState messageState;

    public final MutableState songQueueState;

    public final MutableState pendingState;

    public final MutableState trackPidsState;

    public final MutableState selfPlayerState;

    /**
     * States are stored by position, so callers must pass them in the same order as the fields
     * above; a swapped pair compiles and silently mixes up the screen's data.
     */
    public AnimatedVisibilityContent(CoroutineScope coroutineScope, AudioEngine audioEngine, RemoteRoomClient remoteRoomClient, Context context, ManagedActivityResultLauncher dialogLauncher, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21) {
        this.scope = coroutineScope;
        this.engine = audioEngine;
        this.client = remoteRoomClient;
        this.context = context;
        this.launcher = dialogLauncher;
        this.songsState = mutableState;
        this.currentIdState = mutableState2;
        this.playingState = mutableState3;
        this.positionState = mutableState4;
        this.durationState = mutableState5;
        this.speedState = mutableState6;
        this.syncState = mutableState7;
        this.roomState = mutableState8;
        this.songTitleState = mutableState9;
        this.playerPageState = mutableState10;
        this.playerState = mutableState11;
        this.voiceState = mutableState12;
        this.lastUpdateState = mutableState13;
        this.velocitiesState = mutableState14;
        this.litNotesState = mutableState15;
        this.lastSeekState = mutableState16;
        this.messageState = mutableState17;
        this.songQueueState = mutableState18;
        this.pendingState = mutableState19;
        this.trackPidsState = mutableState20;
        this.selfPlayerState = mutableState21;
    }

    /**
     * Runs once per composition of the AnimatedVisibility content and returns Unit after the node
     * is closed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws if the AnimatedVisibility scope passed in is null.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // A fraction of 1.0 makes the box take the full available width and height.
        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        MutableInteractionSource interactionSource = InteractionSourceKt.MutableInteractionSource();
        // The fixed group key ties the remembered click action to this call site across
        // recompositions.
        composer.startReplaceGroup(-1277258760);
        Object obj4 = composer.rememberedValue();
        Object obj5 = Composer.Companion.getEmpty();
        // The empty sentinel means the slot was never written, so the click action is built once
        // and reused for the life of this composition position.
        if (obj4 == obj5) {
            obj4 = new ToggleAction(0);
            composer.updateRememberedValue(obj4);
        }
        Function0 function0 = (Function0) obj4;
        composer.endReplaceGroup();
        // The box gets this modifier, so a click anywhere inside the full-size area runs the
        // remembered click action.
        Modifier clickable = adapters.BackgroundClickableAdapter.clickable(fillElement, interactionSource, null, false, function0, 28);
        // Children are placed at top-start, and false means the box's minimum constraints are not
        // forced onto them.
        MeasurePolicy e = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // Captured before the node opens and written to the node below, so saved state can be
        // matched to this position.
        int i = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        // Resolves any composed modifiers in the chain against the current composer before they
        // are set on the node.
        Modifier d = ComposedModifierKt.materializeModifier(composer, clickable);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // On first composition a node is created from the factory; on later ones the existing node
        // is reused. Either path must end at endNode.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), e);
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is only written when inserting or when it differs from the remembered
        // value, so an unchanged hash costs no node update.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
            composer.updateRememberedValue(Integer.valueOf(i));
            composer.apply(Integer.valueOf(i), nodeSetter);
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), d);
        List list = PanelDefaults.accentColors;
        List list2 = (List) this.songsState.getValue();
        String str = (String) this.currentIdState.getValue();
        // Unwrapped through PanelDefaults helpers instead of direct casts, as are position and
        // speed below.
        boolean b = PanelDefaults.getFlag(this.playingState);
        long b2 = PanelDefaults.getTimestamp(this.positionState);
        // Stored as any Number and narrowed to long, so an Integer or a Long both work.
        long longValue = ((Number) this.durationState.getValue()).longValue();
        double b3 = PanelDefaults.getSpeedValue2(this.speedState);
        boolean z = false;
        // True only when synced and in a room. Either one missing gives false.
        if (PanelDefaults.getFlag(this.syncState) && (NoteEvent) this.roomState.getValue() != null) {
            // For example, sync on with a null room still leaves this false, so the screen shows
            // no synced state outside a room.
            z = true;
        }
        String str2 = (String) this.songTitleState.getValue();
        composer.startReplaceGroup(718465803);
        Object obj6 = composer.rememberedValue();
        if (obj6 == obj5) {
            // This has no keys, so it is built once and keeps the first playerPageState it saw.
            obj6 = new IndexedAction(this.playerPageState, 9);
            composer.updateRememberedValue(obj6);
        }
        Function0 function02 = (Function0) obj6;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718467493);
        // The bitwise OR, not ||, makes every changed call run. Each call reads and updates its
        // own slot, so short-circuiting would leave later slots unread and misalign the stored
        // keys.
        boolean i2 = composer.changedInstance(this.scope) | composer.changed(this.engine) | composer.changedInstance(this.client);
        Object obj7 = composer.rememberedValue();
        if (i2 || obj7 == obj5) {
            // Captures every state except the page and title states, so it can touch nearly all
            // playback, room and queue data.
            obj7 = new ItemSelectTask(this.scope, this.engine, this.client, this.playerState, this.songsState, this.voiceState, this.lastUpdateState, this.currentIdState, this.durationState, this.positionState, this.velocitiesState, this.litNotesState, this.lastSeekState, this.messageState, this.syncState, this.roomState, this.songQueueState, this.speedState, this.playingState, this.pendingState, this.trackPidsState, this.selfPlayerState, 1);
            composer.updateRememberedValue(obj7);
        }
        Function1 function1 = (Function1) obj7;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718469066);
        boolean i3 = composer.changedInstance(this.client);
        Object obj8 = composer.rememberedValue();
        if (i3 || obj8 == obj5) {
            // Keyed on the client alone, although it captures ten other values. Those states stay
            // the ones seen when it was built.
            obj8 = new ActionDispatcher(this.client, this.playerState, this.playingState, this.syncState, this.roomState, this.pendingState, this.songsState, this.currentIdState, this.positionState, this.speedState, 1);
            composer.updateRememberedValue(obj8);
        }
        Function0 function03 = (Function0) obj8;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718470727);
        boolean g = composer.changed(this.engine) | composer.changedInstance(this.client);
        Object obj9 = composer.rememberedValue();
        if (g || obj9 == obj5) {
            obj9 = new AudioEngineTask(this.engine, this.client, this.playerState, this.playingState, this.positionState, this.currentIdState, this.litNotesState, this.syncState, this.roomState, this.trackPidsState, this.selfPlayerState, 1);
            composer.updateRememberedValue(obj9);
        }
        Function0 function04 = (Function0) obj9;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718472328);
        boolean i4 = composer.changedInstance(this.client);
        Object obj10 = composer.rememberedValue();
        if (i4 || obj10 == obj5) {
            // BackgroundSaver variant 1 receives speed second and position last.
            obj10 = new BackgroundSaver(this.client, this.speedState, this.playerState, this.syncState, this.roomState, this.positionState, 1);
            composer.updateRememberedValue(obj10);
        }
        Function1 function12 = (Function1) obj10;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718473923);
        boolean i5 = composer.changedInstance(this.client);
        Object obj11 = composer.rememberedValue();
        if (i5 || obj11 == obj5) {
            // Same class as the previous callback with variant 2 and a different state order.
            // Positions, not names, decide which state each variant reads.
            obj11 = new BackgroundSaver(this.client, this.playerState, this.roomState, this.syncState, this.positionState, this.speedState, 2);
            composer.updateRememberedValue(obj11);
        }
        Function1 function13 = (Function1) obj11;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718475431);
        boolean g2 = composer.changed(this.engine) | composer.changedInstance(this.client);
        Object obj12 = composer.rememberedValue();
        if (g2 || obj12 == obj5) {
            // Through FrameTimingAction kind 1, this callback hands the StoredSong it receives to
            // PanelDefaults.deleteSong. The current id goes in the first slot and the song list in
            // the last.
            obj12 = new FrameTimingAction(this.currentIdState, this.engine, this.client, this.playerState, this.playingState, this.positionState, this.litNotesState, this.syncState, this.roomState, this.trackPidsState, this.selfPlayerState, this.songsState, 1);
            composer.updateRememberedValue(obj12);
        }
        Function1 function14 = (Function1) obj12;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718477226);
        // Rebuilt when either the context or the launcher is a new instance, so the picker never
        // uses an outdated launcher.
        boolean i6 = composer.changedInstance(this.context) | composer.changedInstance(this.launcher);
        Object obj13 = composer.rememberedValue();
        if (i6 || obj13 == obj5) {
            obj13 = new FilePickerAction(this.launcher, this.context, 1);
            composer.updateRememberedValue(obj13);
        }
        Function0 function05 = (Function0) obj13;
        composer.endReplaceGroup();
        composer.startReplaceGroup(718481925);
        // Keyed on context alone. The three captured states are fixed at first build; the last one
        // is the message state that shows the export's outcome.
        boolean i7 = composer.changedInstance(this.context);
        Object obj14 = composer.rememberedValue();
        if (i7 || obj14 == obj5) {
            obj14 = new ExportSongAction(this.context, this.songsState, this.currentIdState, this.messageState, 1);
            composer.updateRememberedValue(obj14);
        }
        Function0 function06 = (Function0) obj14;
        composer.endReplaceGroup();
        // The callbacks are passed by position, so their order must match SongListScreen's parameter
        // list.
        CardComponents.SongListScreen(list2, str, b, b2, longValue, b3, z, str2, function02, function1, function03, function04, function12, function13, function14, function05, function06, composer, 100663296, 0);
        // Closes the node opened by startReusableNode, making SongListScreen's emitted content its
        // child.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
