/*
 * Immutable record of one performance event: a millisecond offset, a type code and two data ints,
 * compared and hashed by all four. PerfRecorder builds these with timeMs measured from its
 * startMs.
 */
package app.midi.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PerfEvent {
    public final long timeMs;
    public final int type;
    public final int data1;
    public final int data2;

    public PerfEvent(long timeMs, int type, int data1, int data2) {
        this.timeMs = timeMs;
        this.type = type;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerfEvent)) {
            return false;
        }
        PerfEvent perfEvent = (PerfEvent) obj;
        if (this.timeMs != perfEvent.timeMs) {
            return false;
        }
        if (this.type != perfEvent.type) {
            return false;
        }
        if (this.data1 != perfEvent.data1) {
            return false;
        }
        return this.data2 == perfEvent.data2;
    }

    @Override
    public final int hashCode() {
        long time = this.timeMs;
        // The long time is reduced by XOR of its two halves, then type, data1 and data2 are each
        // folded in with a multiplier of 31.
        return (((((((int) (time ^ (time >>> 32))) * 31) + this.type) * 31) + this.data1) * 31) + this.data2;
    }

    @NotNull
    @Override
    public final String toString() {
        // data1 and data2 print under the labels a and b.
        return "PerfEvent(timeMs=" + this.timeMs + ", type=" + this.type + ", a=" + this.data1 + ", b=" + this.data2 + ')';
    }
}
