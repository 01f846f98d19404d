package app.ui2;

import com.rennera.piano.audio.AudioEngine;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Releases every held note and resets the held notes, sustain and mode. The selection, pressed key
 * and heavy load are cleared only when the selected key is targetKey.
 */
public final class ReleaseAllNotes implements K1.a_2 {
    public final int targetKey;
    public final AudioEngine audio;
    public final K.c0_2 selectedKey;
    public final K.c0_2 pressedKey;
    public final K.c0_2 sharedNotes;
    public final K.c0_2 state;
    public final K.c0_2 heldNotes;
    public final K.c0_2 sustainFlag;
    public final K.c0_2 modeState;

    public ReleaseAllNotes(int targetKey, AudioEngine audio, K.c0_2 selectedKey, K.c0_2 pressedKey, K.c0_2 sharedNotes, K.c0_2 state, K.c0_2 heldNotes, K.c0_2 sustainFlag, K.c0_2 modeState) {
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
    public final Object c() {
        List colors = PanelDefaults.accentColors;
        // The null check comes before intValue, because unboxing a null Integer would throw.
        if (((Integer) this.selectedKey.getValue()) != null && ((Integer) this.selectedKey.getValue()).intValue() == this.targetKey) {
            this.selectedKey.setValue((Object) null);
            this.pressedKey.setValue((Object) null);
            this.sharedNotes.setValue(z1.y_2.F((Set) this.sharedNotes.getValue(), this.targetKey));
            this.state.setValue(z1.s_2.d);
            this.audio.setHeavyLoad(false);
        }

        // Note-offs are sent while heldNotes still holds the old set. Replacing the set first
        // would release nothing.
        Iterator noteIterator = ((Set) this.heldNotes.getValue()).iterator();

        while (noteIterator.hasNext()) {
            int note = ((Number) noteIterator.next()).intValue();
            this.audio.noteOffRemote(note);
        }

        this.heldNotes.setValue(z1.u_2.d);
        this.sustainFlag.setValue(false);
        this.modeState.setValue(z1.t_2.d);
        return y1.m_2.a;
    }
}
