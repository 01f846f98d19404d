package app.ui2;

import com.rennera.piano.audio.AudioEngine;

import app.audio.VoiceSettings;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Handles a note-on given a note number and a raw velocity. The engine is called first, with the
 * curved velocity, and the UI state is updated only after it.
 */
public final class NoteOnHandler implements K1.e_2 {
    public final AudioEngine $audioEngine;
    public final L1.r_2 $voiceState;
    public final LinkedHashSet $pendingNotes;
    public final LinkedHashMap $pendingVelocities;
    public final K.c0_2 $instrumentState;
    public final K.c0_2 $sustainState;
    public final K.c0_2 $sustainedNotesState;

    public NoteOnHandler(AudioEngine audioEngine, L1.r_2 voiceState, LinkedHashSet pendingNotes, LinkedHashMap pendingVelocities, K.c0_2 instrumentState, K.c0_2 sustainState, K.c0_2 sustainedNotesState) {
        this.$audioEngine = audioEngine;
        this.$voiceState = voiceState;
        this.$pendingNotes = pendingNotes;
        this.$pendingVelocities = pendingVelocities;
        this.$instrumentState = instrumentState;
        this.$sustainState = sustainState;
        this.$sustainedNotesState = sustainedNotesState;
    }

    @Override
    public final Object i(Object noteArg, Object velocityArg) {
        Integer noteKey = (Integer) noteArg;
        int note = noteKey;
        int velocity = (Integer) velocityArg;
        // The curve is read from the instrument state on every call, so a settings change applies
        // from the next key press.
        int adjustedVel = ((VoiceSettings) this.$instrumentState.getValue()).applyCurve(velocity);
        this.$audioEngine.noteOn(note, adjustedVel);
        L1.r_2 counter = this.$voiceState;
        // The first 16 notes update the states directly, later ones are queued
        if (counter.d < 16) {
            this.$sustainState.setValue(z1.y_2.I((Set) this.$sustainState.getValue(), noteKey));
            K.c0_2 mutableState = this.$sustainedNotesState;
            Map notes = (Map) mutableState.getValue();
            Integer clamped = m0.d_2.x(adjustedVel, 1, 127);
            mutableState.setValue(z1.v_2.b0(notes, new y1.f_2(noteKey, clamped)));
        } else {
            // The set and the map are filled together, keyed by the same Integer. A repeated note
            // keeps its place in the set, but its velocity in the map is replaced.
            this.$pendingNotes.add(noteKey);
            Integer clamped = m0.d_2.x(adjustedVel, 1, 127);
            this.$pendingVelocities.put(noteKey, clamped);
        }
        // Incremented on every call, queued or not. Nothing here resets it, so once it reaches 16
        // every later note is queued.
        counter.d++;
        return y1.m_2.a;
    }
}
