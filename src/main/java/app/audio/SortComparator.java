/*
 * Picks one of five orderings by mode: 0 sorts files by name, 1 sorts pairs by their Float first
 * element, 2 sorts events by timeMs, and 3 sorts pairs by their Long first element, each ascending
 * with nulls first; any other mode sorts files by last-modified time.
 */
package app.audio;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import app.midi.player.PerfEvent;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ComparisonsKt.compareValues(((File) obj).getName(), ((File) obj2).getName());
            case 1:
                return ComparisonsKt.compareValues((Float) ((Pair) obj).getFirst(), (Float) ((Pair) obj2).getFirst());
            case 2:
                return ComparisonsKt.compareValues(((PerfEvent) obj).timeMs, ((PerfEvent) obj2).timeMs);
            case 3:
                return ComparisonsKt.compareValues((Long) ((Pair) obj).getFirst(), (Long) ((Pair) obj2).getFirst());
            default:
                // The arguments are swapped here, which puts the newest file first.
                return ComparisonsKt.compareValues(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
        }
    }
}
