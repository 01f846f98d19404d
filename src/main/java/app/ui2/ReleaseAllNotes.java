/*
 * A no-argument action that stops local playing and, when targetKey is the selected key, also
 * drops that selection. A match clears selectedKey and pressedKey, removes the key from the shared
 * set, empties state and turns heavy load off in the audio engine. Whatever the selection, it then
 * sends noteOffRemote for every held note and resets heldNotes, sustainFlag and modeState.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.rennera.piano.audio.AudioEngine;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ReleaseAllNotes implements Function0 {
    public final int targetKey;
    public final AudioEngine audio;
    public final MutableState selectedKey;
    public final MutableState pressedKey;
    public final MutableState sharedNotes;
    public final MutableState state;
    public final MutableState heldNotes;
    public final MutableState sustainFlag;
    public final MutableState modeState;

    public ReleaseAllNotes(int targetKey, AudioEngine audio, MutableState selectedKey, MutableState pressedKey, MutableState sharedNotes, MutableState state, MutableState heldNotes, MutableState sustainFlag, MutableState modeState) {
        this.targetKey = targetKey;
        this.audio = audio;
        this.selectedKey = selectedKey;
        this.pressedKey = pressedKey;
        this.sharedNotes = sharedNotes;
        this.state = state;
        this.heldNotes = heldNotes;
        this.sustainFlag = sustainFlag;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke() {
        List colors = PanelDefaults.accentColors;
        // The null test comes first because intValue on a null Integer would throw, so a null
        // selection goes straight to the note release. With targetKey 3, a selectedKey of 3 is
        // cleared and a selectedKey of 4 is left as it is.
        if (((Integer) this.selectedKey.getValue()) != null && ((Integer) this.selectedKey.getValue()).intValue() == this.targetKey) {
            this.selectedKey.setValue((Object) null);
            this.pressedKey.setValue((Object) null);
            // SetsKt.minus builds a new set instead of editing the old one, so the state holder
            // receives a new value. Removing a key that is not in the set gives an equal set.
            this.sharedNotes.setValue(SetsKt.minus((Set) this.sharedNotes.getValue(), Integer.valueOf(this.targetKey)));
            this.state.setValue(CollectionsKt.emptyList());
            this.audio.setHeavyLoad(false);
        }

        // The loop walks the set read here, and heldNotes is replaced only after the loop ends, so
        // every note in that set gets its off call.
        Iterator noteIterator = ((Set) this.heldNotes.getValue()).iterator();

        while (noteIterator.hasNext()) {
            int note = ((Number) noteIterator.next()).intValue();
            this.audio.noteOffRemote(note);
        }

        this.heldNotes.setValue(SetsKt.emptySet());
        this.sustainFlag.setValue(false);
        this.modeState.setValue(MapsKt.emptyMap());
        return Unit.INSTANCE;
    }
}
