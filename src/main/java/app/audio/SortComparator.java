package app.audio;

import app.midi.player.PerfEvent;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    /**
     * Modes: 0 sorts by file name, 1 by the Float in d, 2 by PerfEvent.timeMs, 3 by the Long in d.
     * Any other mode compares lastModified with the arguments swapped, reversing the order.
     */
    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return l2.l_2.m(((File) obj).getName(), ((File) obj2).getName());
            case 1:
                return l2.l_2.m((Float) ((y1.f_2) obj).d, (Float) ((y1.f_2) obj2).d);
            case 2:
                return l2.l_2.m(((PerfEvent) obj).timeMs, ((PerfEvent) obj2).timeMs);
            case 3:
                return l2.l_2.m((Long) ((y1.f_2) obj).d, (Long) ((y1.f_2) obj2).d);
            default:
                return l2.l_2.m(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
        }
    }
}
