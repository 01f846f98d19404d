/*
 * Holds one parsed song: a bpm value, the SongEvent list that SongPlayer walks by time, and a
 * total length in milliseconds. Two instances are equal when all three fields match, and the event
 * lists are compared element by element.
 */
package app.midi.player;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParsedSong {
    public final int bpm;
    @NotNull
    public final ArrayList<SongEvent> events;
    public final long durationMs;

    /**
     * Stores the list reference it is given. The field is final but the list can still change, so
     * later edits change what equals, hashCode and toString return.
     */
    public ParsedSong(int bpm, @NotNull ArrayList<SongEvent> events, long durationMs) {
        this.bpm = bpm;
        this.events = events;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedSong)) {
            return false;
        }
        ParsedSong parsedSong = (ParsedSong) obj;
        if (this.bpm != parsedSong.bpm) {
            return false;
        }
        if (!this.events.equals(parsedSong.events)) {
            return false;
        }
        return this.durationMs == parsedSong.durationMs;
    }

    @Override
    public final int hashCode() {
        // Folds events and bpm first. The 64-bit duration is then reduced to an int by XOR of its
        // high and low halves, as Long.hashCode does.
        int hashCode = (this.events.hashCode() + (this.bpm * 31)) * 31;
        long duration = this.durationMs;
        return hashCode + ((int) (duration ^ (duration >>> 32)));
    }

    @NotNull
    @Override
    public final String toString() {
        return "ParsedSong(bpm=" + this.bpm + ", events=" + this.events + ", durationMs=" + this.durationMs + ')';
    }
}
