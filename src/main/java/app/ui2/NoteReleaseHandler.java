package app.ui2;

import app.util.AppHelpers;
import app.util.MapUtils;
import com.rennera.piano.audio.AudioEngine;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Release callback for the key this instance was built for. The argument is a MIDI note number,
 * which may differ from key, the value checked against heldKeys.
 */
public final class NoteReleaseHandler implements K1.c_2 {
    public final int key;
    public final AudioEngine audioEngine;
    public final K.c0_2 heldKeys;
    public final K.c0_2 sustainOn;
    public final K.c0_2 sustainedKeys;
    public final K.c0_2 pendingNotes;

    public NoteReleaseHandler(int key, AudioEngine audioEngine, K.c0_2 heldKeys, K.c0_2 sustainOn, K.c0_2 sustainedKeys, K.c0_2 pendingNotes) {
        this.key = key;
        this.audioEngine = audioEngine;
        this.heldKeys = heldKeys;
        this.sustainOn = sustainOn;
        this.sustainedKeys = sustainedKeys;
        this.pendingNotes = pendingNotes;
    }

    @Override
    public final Object j(Object midi) {
        Integer midiNote = (Integer) midi;
        int note = midiNote;
        List cols = PanelDefaults.accentColors;
        // While this key is still in heldKeys, the release is ignored and the note keeps sounding.
        if (!((Set) this.heldKeys.getValue()).contains(Integer.valueOf(this.key))) {
            // With sustain on the note is kept sounding until the pedal is released
            if (((Boolean) this.sustainOn.getValue()).booleanValue()) {
                K.c0_2 state = this.sustainedKeys;
                state.setValue(AppHelpers.plusElement((Set) state.getValue(), midiNote));
            } else {
                // Without sustain, the note stops at once and its entry, keyed by the MIDI note,
                // is dropped from pendingNotes.
                this.audioEngine.noteOffRemote(note);
                K.c0_2 state2 = this.pendingNotes;
                state2.setValue(MapUtils.minusKey(midiNote, (Map) state2.getValue()));
            }
        }
        return y1.m_2.a;
    }
}
