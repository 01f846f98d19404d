/*
 * Runs when a key is released, with the note number as its argument. If the captured key is still
 * in heldKeys, nothing happens. Otherwise the note either joins sustainedKeys while sustain is on,
 * or is stopped at once in the engine and dropped from pendingNotes. The collections are replaced
 * with new ones, never changed in place, so readers of the states see each change.
 */
package app.ui2;

import app.util.AppHelpers;
import kotlin.collections.MapsKt;
import com.rennera.piano.audio.AudioEngine;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class NoteReleaseHandler implements Function1 {
    public final int key;
    public final AudioEngine audioEngine;
    public final MutableState heldKeys;
    public final MutableState sustainOn;
    public final MutableState sustainedKeys;
    public final MutableState pendingNotes;

    public NoteReleaseHandler(int key, AudioEngine audioEngine, MutableState heldKeys, MutableState sustainOn, MutableState sustainedKeys, MutableState pendingNotes) {
        this.key = key;
        this.audioEngine = audioEngine;
        this.heldKeys = heldKeys;
        this.sustainOn = sustainOn;
        this.sustainedKeys = sustainedKeys;
        this.pendingNotes = pendingNotes;
    }

    @Override
    public final Object invoke(Object midi) {
        Integer midiNote = (Integer) midi;
        int note = midiNote;
        List cols = PanelDefaults.accentColors;
        // The held check uses the captured key, while the actions below use the incoming note
        // number.
        if (!((Set) this.heldKeys.getValue()).contains(Integer.valueOf(this.key))) {
            // With sustain on the note is kept sounding until the pedal is released
            if (((Boolean) this.sustainOn.getValue()).booleanValue()) {
                MutableState state = this.sustainedKeys;
                // plus returns a new set; adding a note already present leaves its contents the
                // same.
                state.setValue(kotlin.collections.SetsKt.plus((Set) state.getValue(), midiNote));
            } else {
                this.audioEngine.noteOffRemote(note);
                MutableState state2 = this.pendingNotes;
                // minus on a note with no entry returns a map with the same contents.
                state2.setValue(MapsKt.minus((Map) state2.getValue(), midiNote));
            }
        }
        return Unit.INSTANCE;
    }
}
