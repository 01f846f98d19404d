package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.api.ToggleAction;

import d.DialogLauncher;
import m.AnimatedVisibilityScope;
import s0.MeasurePolicy;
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

/**
 * Content of an AnimatedVisibility block. It lays out a full-size clickable box holding a
 * SongPanel and wires the panel's callbacks to the shared states, the audio engine and the room
 * client.
 */
public final class AnimatedVisibilityContent implements Function3 {

    public final CoroutineScope scope;

    public final AudioEngine engine;

    public final RemoteRoomClient client;

    public final Context context;

    public final DialogLauncher launcher;

    public final MutableState songsState;

    public final MutableState titleState;

    public final MutableState flagState;

    public final MutableState timeState;

    public final MutableState durationState;

    public final MutableState speedState;

    public final MutableState connectedState;

    public final MutableState eventState;

    public final MutableState messageState;

    public final MutableState panelState;

    public final MutableState busyState;

    public final MutableState pickedState;

    public final MutableState progressState;

    public final MutableState queueState;

    public final MutableState errorState;

    public final MutableState statusState;

    public final MutableState selectionState;

    public final MutableState resultState;

    public final MutableState pendingState;

    public final MutableState optionState;

    public final MutableState modeState;

    public AnimatedVisibilityContent(CoroutineScope coroutineScope, AudioEngine audioEngine, RemoteRoomClient remoteRoomClient, Context context, DialogLauncher dialogLauncher, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21) {
        this.scope = coroutineScope;
        this.engine = audioEngine;
        this.client = remoteRoomClient;
        this.context = context;
        this.launcher = dialogLauncher;
        this.songsState = mutableState;
        this.titleState = mutableState2;
        this.flagState = mutableState3;
        this.timeState = mutableState4;
        this.durationState = mutableState5;
        this.speedState = mutableState6;
        this.connectedState = mutableState7;
        this.eventState = mutableState8;
        this.messageState = mutableState9;
        this.panelState = mutableState10;
        this.busyState = mutableState11;
        this.pickedState = mutableState12;
        this.progressState = mutableState13;
        this.queueState = mutableState14;
        this.errorState = mutableState15;
        this.statusState = mutableState16;
        this.selectionState = mutableState17;
        this.resultState = mutableState18;
        this.pendingState = mutableState19;
        this.optionState = mutableState20;
        this.modeState = mutableState21;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
        s.i_2 interactionSource = new s.i_2();
        composer.V(-1277258760);
        // The click handler is built only when the slot still holds obj5. After that the stored
        // instance is reused across recompositions.
        Object obj4 = composer.L();
        Object obj5 = Composer.Companion.getEmpty();
        if (obj4 == obj5) {
            obj4 = new ToggleAction(0);
            composer.f0(obj4);
        }
        Function0 function0 = (Function0) obj4;
        composer.q(false);
        Modifier clickable = androidx.compose.foundation.a_2.d(fillElement, interactionSource, null, false, function0, 28);
        MeasurePolicy e = t.m_2.e(W.b_2.d, false);
        int i = composer.P;
        K.n0_2 localMap = composer.n();
        Modifier d = W.a_2.d(composer, clickable);
        u0.h_2.c.getClass();
        u0.f_2 nodeFactory = u0.g_2.b;
        composer.Z();
        if (composer.O) {
            composer.m(nodeFactory);
        } else {
            composer.i0();
        }
        K.d_2.T(composer, u0.g_2.f, e);
        K.d_2.T(composer, u0.g_2.e, localMap);
        u0.e_2 nodeSetter = u0.g_2.g;
        if (composer.O || !Intrinsics.areEqual(composer.L(), i)) {
            C.j_2.D(i, composer, i, nodeSetter);
        }
        K.d_2.T(composer, u0.g_2.d, d);
        List list = PanelDefaults.accentColors;
        List list2 = (List) this.songsState.getValue();
        String str = (String) this.titleState.getValue();
        boolean b = PanelDefaults.getFlag(this.flagState);
        long b2 = PanelDefaults.getTimestamp(this.timeState);
        long longValue = ((Number) this.durationState.getValue()).longValue();
        double b3 = PanelDefaults.getSpeedValue2(this.speedState);
        boolean z = false;
        // True only when connected and an event is present. Either one missing gives false.
        if (PanelDefaults.isConnected(this.connectedState) && (NoteEvent) this.eventState.getValue() != null) {
            z = true;
        }
        String str2 = (String) this.messageState.getValue();
        composer.V(718465803);
        Object obj6 = composer.L();
        if (obj6 == obj5) {
            // This has no keys, so it is built once and keeps the first panelState it saw.
            obj6 = new IndexedAction(this.panelState, 9);
            composer.f0(obj6);
        }
        Function0 function02 = (Function0) obj6;
        composer.q(false);
        composer.V(718467493);
        // Only scope, engine and client are keys. When one of them changes, the callback is
        // rebuilt so it never holds an outdated instance. The state holders are captured once and
        // are not keys.
        boolean i2 = composer.i(this.scope) | composer.g(this.engine) | composer.i(this.client);
        Object obj7 = composer.L();
        if (i2 || obj7 == obj5) {
            obj7 = new ItemSelectTask(this.scope, this.engine, this.client, this.busyState, this.songsState, this.pickedState, this.progressState, this.titleState, this.durationState, this.timeState, this.queueState, this.errorState, this.statusState, this.selectionState, this.connectedState, this.eventState, this.resultState, this.speedState, this.flagState, this.pendingState, this.optionState, this.modeState, 1);
            composer.f0(obj7);
        }
        Function1 function1 = (Function1) obj7;
        composer.q(false);
        composer.V(718469066);
        boolean i3 = composer.i(this.client);
        Object obj8 = composer.L();
        if (i3 || obj8 == obj5) {
            obj8 = new ActionDispatcher(this.client, this.busyState, this.flagState, this.connectedState, this.eventState, this.pendingState, this.songsState, this.titleState, this.timeState, this.speedState, 1);
            composer.f0(obj8);
        }
        Function0 function03 = (Function0) obj8;
        composer.q(false);
        composer.V(718470727);
        boolean g = composer.g(this.engine) | composer.i(this.client);
        Object obj9 = composer.L();
        if (g || obj9 == obj5) {
            obj9 = new AudioEngineTask(this.engine, this.client, this.busyState, this.flagState, this.timeState, this.titleState, this.errorState, this.connectedState, this.eventState, this.optionState, this.modeState, 1);
            composer.f0(obj9);
        }
        Function0 function04 = (Function0) obj9;
        composer.q(false);
        composer.V(718472328);
        boolean i4 = composer.i(this.client);
        Object obj10 = composer.L();
        if (i4 || obj10 == obj5) {
            obj10 = new BackgroundSaver(this.client, this.speedState, this.busyState, this.connectedState, this.eventState, this.timeState, 1);
            composer.f0(obj10);
        }
        Function1 function12 = (Function1) obj10;
        composer.q(false);
        composer.V(718473923);
        boolean i5 = composer.i(this.client);
        Object obj11 = composer.L();
        if (i5 || obj11 == obj5) {
            obj11 = new BackgroundSaver(this.client, this.busyState, this.eventState, this.connectedState, this.timeState, this.speedState, 2);
            composer.f0(obj11);
        }
        Function1 function13 = (Function1) obj11;
        composer.q(false);
        composer.V(718475431);
        boolean g2 = composer.g(this.engine) | composer.i(this.client);
        Object obj12 = composer.L();
        if (g2 || obj12 == obj5) {
            // Kind 1 makes this the delete-song callback. The states are handed on to
            // PanelDefaults.deleteSong by position, so their order here must match that call, not
            // the field names.
            obj12 = new FrameTimingAction(this.titleState, this.engine, this.client, this.busyState, this.flagState, this.timeState, this.errorState, this.connectedState, this.eventState, this.optionState, this.modeState, this.songsState, 1);
            composer.f0(obj12);
        }
        Function1 function14 = (Function1) obj12;
        composer.q(false);
        composer.V(718477226);
        // This is rebuilt when context or launcher changes, so the picker never opens with an
        // outdated one.
        boolean i6 = composer.i(this.context) | composer.i(this.launcher);
        Object obj13 = composer.L();
        if (i6 || obj13 == obj5) {
            obj13 = new FilePickerAction(this.launcher, this.context, 1);
            composer.f0(obj13);
        }
        Function0 function05 = (Function0) obj13;
        composer.q(false);
        composer.V(718481925);
        // Keyed on context alone. The three captured states are fixed at first build.
        boolean i7 = composer.i(this.context);
        Object obj14 = composer.L();
        if (i7 || obj14 == obj5) {
            obj14 = new ResetAction(this.context, this.songsState, this.titleState, this.pickedState, 1);
            composer.f0(obj14);
        }
        Function0 function06 = (Function0) obj14;
        composer.q(false);
        // The callbacks are passed by position, so their order must match SongPanel's parameter
        // list.
        CardComponents.SongPanel(list2, str, b, b2, longValue, b3, z, str2, function02, function1, function03, function04, function12, function13, function14, function05, function06, composer, 100663296, 0);
        composer.q(true);
        return Unit.INSTANCE;
    }
}
