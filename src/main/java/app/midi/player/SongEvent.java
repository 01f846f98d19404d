/*
 * Immutable timed event read by SongPlayer. kind chooses the action (only 128, 144 and 176 are
 * acted on), data1 is the note or controller number and data2 the velocity or controller value.
 * Equality and hashing use all four fields.
 */
package app.midi.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SongEvent {
    /**
     * Milliseconds from the start of the song. seekTo stops scanning at the first event later than
     * its target, so it expects events in time order.
     */
    public final long timeMs;
    public final int kind;
    public final int data1;
    public final int data2;

    public SongEvent(long timeMs, int kind, int data1, int data2) {
        this.timeMs = timeMs;
        this.kind = kind;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongEvent)) {
            return false;
        }
        SongEvent songEvent = (SongEvent) obj;
        if (this.timeMs != songEvent.timeMs) {
            return false;
        }
        if (this.kind != songEvent.kind) {
            return false;
        }
        if (this.data1 != songEvent.data1) {
            return false;
        }
        return this.data2 == songEvent.data2;
    }

    @Override
    public final int hashCode() {
        long time = this.timeMs;
        return (((((((int) (time ^ (time >>> 32))) * 31) + this.kind) * 31) + this.data1) * 31) + this.data2;
    }

    @NotNull
    @Override
    public final String toString() {
        return "SongEvent(timeMs=" + this.timeMs + ", kind=" + this.kind + ", a=" + this.data1 + ", b=" + this.data2 + ')';
    }
}
