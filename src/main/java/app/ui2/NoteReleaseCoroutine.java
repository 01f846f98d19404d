/*
 * Releases sound and tracked notes when keyboardMode is neither "keyboard" nor "waterfall". If a
 * MidiConnector is present, its connected flag is first set to whether one of those two modes is
 * active, and leaving them also turns all notes off in AudioEngine.INSTANCE. Outside those modes
 * the body cancels every job in activeNotes, releases the notes no finger still presses, and
 * switches polyReverbMode off. All shared state is read and written directly through the
 * MutableState holders.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.midi.player.PerfRecorder;
import app.util.AppHelpers;
import com.rennera.piano.audio.AudioEngine;
import kotlinx.coroutines.CoroutineScope;
import midi.MidiConnector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Job;

public final class NoteReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MidiConnector noteEngine;
    public final Map activeNotes;
    public final AudioEngine audioEngine;
    public final RemoteRoomClient midiOut;
    public final MutableState keyboardMode;
    public final MutableState pressedNotes;
    public final MutableState heldNotes;
    public final MutableState selectedPreset;
    public final MutableState sustainOn;
    public final MutableState polyReverbMode;

    public NoteReleaseCoroutine(MidiConnector noteEngine, Map activeNotes, AudioEngine audioEngine, RemoteRoomClient midiOut, MutableState keyboardMode, MutableState pressedNotes, MutableState heldNotes, MutableState selectedPreset, MutableState sustainOn, MutableState polyReverbMode, Continuation continuation) {
        super(2, continuation);
        this.noteEngine = noteEngine;
        this.activeNotes = activeNotes;
        this.audioEngine = audioEngine;
        this.midiOut = midiOut;
        this.keyboardMode = keyboardMode;
        this.pressedNotes = pressedNotes;
        this.heldNotes = heldNotes;
        this.selectedPreset = selectedPreset;
        this.sustainOn = sustainOn;
        this.polyReverbMode = polyReverbMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.sustainOn;
        MutableState mutableState2 = this.polyReverbMode;
        return new NoteReleaseCoroutine(this.noteEngine, this.activeNotes, this.audioEngine, this.midiOut, this.keyboardMode, this.pressedNotes, this.heldNotes, this.selectedPreset, mutableState, mutableState2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body at once; the body never
        // suspends, so all work is done before Unit is returned.
        final NoteReleaseCoroutine noteReleaseCoroutine = (NoteReleaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        noteReleaseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MidiConnector midiConnector = this.noteEngine;
        if (midiConnector != null) {
            State mode = this.keyboardMode;
            List options = PanelDefaults.accentColors;
            boolean inPlayView;
            if (!Intrinsics.areEqual((String) mode.getValue(), "keyboard") && !Intrinsics.areEqual((String) this.keyboardMode.getValue(), "waterfall")) {
                inPlayView = false;
            } else {
                inPlayView = true;
            }
            if (!inPlayView) {
                AudioEngine.INSTANCE.allNotesOff();
            }
            // With a connector, leaving turns everything off in the shared engine and marks the
            // connector as not connected; entering a playing view only sets connected back to
            // true.
            midiConnector.connected = inPlayView;
        }
        // This part does not depend on noteEngine: it repeats the same mode test and runs even
        // when no connector exists.
        State mode2 = this.keyboardMode;
        List options2 = PanelDefaults.accentColors;
        // leaving the playing views releases every note that is not held by a finger
        if (!Intrinsics.areEqual((String) mode2.getValue(), "keyboard") && !Intrinsics.areEqual((String) this.keyboardMode.getValue(), "waterfall")) {
            // Every tracked job gets a cancel request before its entry is dropped from the map.
            for (Job job : (Collection<Job>) this.activeNotes.values()) {
                job.cancel((CancellationException) null);
            }
            // The keys are copied into a list first because keySet is a live view of the map and
            // would be empty after clear.
            List notes = CollectionsKt.toList((Iterable) this.activeNotes.keySet());
            this.activeNotes.clear();
            for (Number number : (List<Number>) notes) {
                final int note = number.intValue();
                // A note still in pressedNotes keeps sounding and stays in heldNotes, though its
                // job was already cancelled and its activeNotes entry removed. For example, with
                // notes 60 and 64 active and 60 pressed, only 64 is released.
                if (!((Set) this.pressedNotes.getValue()).contains(Boxing.boxInt(note))) {
                    this.audioEngine.noteOff(note);
                    final MutableState heldNotes = this.heldNotes;
                    heldNotes.setValue(kotlin.collections.SetsKt.minus((Set) heldNotes.getValue(), Boxing.boxInt(note)));
                    // A note event goes out only when a preset is selected and
                    // PanelDefaults.getFlag(sustainOn) holds.
                    if ((NoteEvent) this.selectedPreset.getValue() != null && PanelDefaults.getFlag(this.sustainOn)) {
                        this.midiOut.sendNoteEvent(note);
                    }
                }
            }
            // The flag is cleared before controller 64 with value 0 goes to the engine and the
            // recorder, so the reset is sent once; if the flag is already false nothing is sent.
            if ((Boolean) this.polyReverbMode.getValue()) {
                this.polyReverbMode.setValue(Boolean.FALSE);
                this.audioEngine.cc(64, 0);
                PerfRecorder.record(176, 64, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
