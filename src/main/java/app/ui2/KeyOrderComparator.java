/*
 * Comparator whose ordering depends on kind. Kind 0 orders StoredSong items by file modification
 * time, and any other value orders KeyDef items by ascending MIDI number.
 */
package app.ui2;

import app.midi.player.StoredSong;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class KeyOrderComparator implements Comparator {
    public final int kind;

    public KeyOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // newest file first
                return ComparisonsKt.compareValues(((StoredSong) obj2).file.lastModified(), ((StoredSong) obj).file.lastModified());
            default:
                // Every non-zero kind reaches this branch, so sorting songs with kind 1 fails with
                // ClassCastException.
                return ComparisonsKt.compareValues(((KeyDef) obj).midi, ((KeyDef) obj2).midi);
        }
    }
}
