/*
 * Handles a note-on event that carries a note number and a raw velocity. The velocity is reshaped
 * by the current VoiceSettings curve, and the note goes to the AudioEngine at once. A shared
 * counter then decides where the note is recorded. Either the held-note set and the
 * note-to-velocity map in Compose state are updated directly, or the note and its velocity go into
 * the pending set and map.
 */
package app.ui2;

import com.rennera.piano.audio.AudioEngine;

import app.audio.VoiceSettings;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class NoteOnHandler implements Function2 {
    public final AudioEngine $audioEngine;
    public final Ref.IntRef $voiceState;
    public final LinkedHashSet $pendingNotes;
    public final LinkedHashMap $pendingVelocities;
    public final MutableState $instrumentState;
    public final MutableState $sustainState;
    public final MutableState $sustainedNotesState;

    public NoteOnHandler(AudioEngine audioEngine, Ref.IntRef voiceState, LinkedHashSet pendingNotes, LinkedHashMap pendingVelocities, MutableState instrumentState, MutableState sustainState, MutableState sustainedNotesState) {
        this.$audioEngine = audioEngine;
        this.$voiceState = voiceState;
        this.$pendingNotes = pendingNotes;
        this.$pendingVelocities = pendingVelocities;
        this.$instrumentState = instrumentState;
        this.$sustainState = sustainState;
        this.$sustainedNotesState = sustainedNotesState;
    }

    @Override
    public final Object invoke(Object noteArg, Object velocityArg) {
        Integer noteKey = (Integer) noteArg;
        int note = noteKey;
        int velocity = (Integer) velocityArg;
        // The curve comes from whatever VoiceSettings the instrument state holds at call time, so
        // a settings change affects the very next note.
        int adjustedVel = ((VoiceSettings) this.$instrumentState.getValue()).applyCurve(velocity);
        this.$audioEngine.noteOn(note, adjustedVel);
        Ref.IntRef counter = this.$voiceState;
        // The first 16 notes update the states directly, later ones are queued
        if (counter.element < 16) {
            this.$sustainState.setValue(SetsKt.plus((Set) this.$sustainState.getValue(), noteKey));
            MutableState mutableState = this.$sustainedNotesState;
            Map notes = (Map) mutableState.getValue();
            // Only the stored velocity is clamped. The engine already received the unclamped
            // value, so an adjusted 140 is played as 140 but recorded as 127, and 0 is recorded as
            // 1.
            Integer clamped = RangesKt.coerceIn(adjustedVel, 1, 127);
            mutableState.setValue(MapsKt.plus(notes, new Pair(noteKey, clamped)));
        } else {
            this.$pendingNotes.add(noteKey);
            Integer clamped = RangesKt.coerceIn(adjustedVel, 1, 127);
            this.$pendingVelocities.put(noteKey, clamped);
        }
        // The counter grows on every call, queued or not, and is never reset here, so once it
        // reaches 16 each further call goes to the pending collections.
        counter.element++;
        return Unit.INSTANCE;
    }
}
