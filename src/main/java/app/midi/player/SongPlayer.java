/*
 * Drives playback of one ParsedSong: play launches a FrameClockLoop job in the supplied scope, and
 * handleEvent turns each SongEvent into note-on, note-off or control sink calls. pause, seekTo,
 * setSpeed and stop cancel that job and adjust the position. Position is derived rather than
 * counted: basePositionMs plus the wall time elapsed since startWallMs, scaled by speed.
 * activeNotes tracks notes sent on and not yet off, so releaseAll can silence them whenever
 * playback is interrupted.
 */
package app.midi.player;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Plays a parsed song by feeding its MIDI-style events to the given sinks. */
public final class SongPlayer {

    /**
     * Insertion-ordered, so releaseAll sends note-offs in the order the notes started. A note
     * struck twice is held only once.
     */
    @NotNull
    public final LinkedHashSet<Integer> activeNotes;

    @NotNull
    public final CoroutineScope scope;

    @NotNull
    public final Function2<? super Integer, ? super Integer, Unit> controlSink;
    /**
     * Rate multiplier, 1.0 at construction; pause scales elapsed wall time by it.
     */
    public double speed;
    public boolean sustainOn;
    /**
     * play and stop set this to -1 and pause sets it to the current time. seekTo reads a
     * non-negative value as paused.
     */
    public long tickStartMs;

    @NotNull
    public final Function1<? super Integer, Unit> noteOffSink;

    @NotNull
    public final Function2<? super Integer, ? super Integer, Unit> noteOnSink;

    /**
     * Receives (positionMs, durationMs) after each seek and after stop.
     */
    @NotNull
    public final Function2<? super Long, ? super Long, Unit> progressSink;

    @NotNull
    public final ParsedSong song;
    public long startWallMs;

    /**
     * Null after pause, seekTo and stop. isPlaying also counts a finished or cancelled job as not
     * playing.
     */
    @Nullable
    public Job playbackJob;
    /**
     * The value of positionMs when play started; pause adds the scaled elapsed time to it.
     */
    public long basePositionMs;
    public long positionMs;

    @NotNull
    public final Function0<Unit> listener;

    public SongPlayer(ParsedSong song, CoroutineScope scope, Function2<? super Integer, ? super Integer, Unit> noteOnSink, Function1<? super Integer, Unit> noteOffSink, Function2<? super Integer, ? super Integer, Unit> controlSink, Function2<? super Long, ? super Long, Unit> progressSink, Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.song = song;
        this.scope = scope;
        this.noteOnSink = noteOnSink;
        this.noteOffSink = noteOffSink;
        this.controlSink = controlSink;
        this.progressSink = progressSink;
        this.listener = listener;
        this.speed = 1.0d;
        this.activeNotes = new LinkedHashSet<>();
    }

    /** Forwards one song event: 0x80 note off, 0x90 note on (velocity 0 means off), 0xB0 control change. */
    public static final void handleEvent(SongPlayer player, SongEvent event) {
        int kind = event.kind;
        Set<Integer> activeNotes = player.activeNotes;
        Function1<? super Integer, Unit> noteOffSink = player.noteOffSink;
        int note = event.data1;
        // Kinds other than 128, 144 and 176 miss every branch and are ignored.
        if (kind != 128) {
            int value = event.data2;
            if (kind != 144) {
                if (kind == 176) {
                    // Controller 64 is the sustain pedal
                    if (note == 64) {
                        // Example: a value of 63 clears sustainOn and 64 or more sets it. The
                        // event still reaches controlSink below.
                        player.sustainOn = value >= 64;
                    }
                    player.controlSink.invoke(note, value);
                }
            } else if (value > 0) {
                activeNotes.add(note);
                player.noteOnSink.invoke(note, value);
            } else {
                // A note-on with velocity 0 is handled exactly like a note-off.
                activeNotes.remove(note);
                noteOffSink.invoke(note);
            }
        } else {
            activeNotes.remove(note);
            noteOffSink.invoke(note);
        }
    }

    public final boolean isPlaying() {
        Job job = this.playbackJob;
        return job != null && job.isActive();
    }

    public final void pause() {
        long now = System.currentTimeMillis();
        if (isPlaying()) {
            // Example: basePositionMs 10000, startWallMs 5000, now 7000 and speed 1.5 give 10000 +
            // 3000 = 13000. This only runs while playing, so a second pause leaves the position
            // where it is.
            this.positionMs = this.basePositionMs + (long) ((now - this.startWallMs) * this.speed);
        }
        Job job = this.playbackJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.playbackJob = null;
        this.tickStartMs = now;
        releaseAll();
    }

    public final void play() {
        if (isPlaying()) {
            return;
        }
        // Cleared without sending note-offs, which is why seekTo adds its held notes back after
        // calling play.
        this.activeNotes.clear();
        this.startWallMs = System.currentTimeMillis();
        this.basePositionMs = this.positionMs;
        this.tickStartMs = -1L;
        FrameClockLoop block = new FrameClockLoop(this);
        // The block receives this player, and default start schedules it at once.
        this.playbackJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Seeks to a fraction of the song; while playing, notes held at the target are sounded again. */
    public final void seekTo(double fraction) {
        ParsedSong song = this.song;
        long durationMs = song.durationMs;
        // Example: fraction 0.5 of a 120000 ms song gives 60000. A fraction of 1.2 clamps to
        // 120000 and -0.1 clamps to 0.
        long target = RangesKt.coerceIn((long) (fraction * durationMs), 0L, durationMs);
        if (isPlaying()) {
            boolean wasPaused = this.tickStartMs >= 0L;
            Job job = this.playbackJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            this.playbackJob = null;
            releaseAll();
            this.positionMs = target;
            LinkedHashMap<Integer, Integer> heldNotes = new LinkedHashMap<>();
            // Replays note events up to and including target to find which notes are sounding
            // there. A later note-on for the same note replaces the stored velocity.
            for (SongEvent event : song.events) {
                if (event.timeMs > target) {
                    break;
                }
                int note = event.data1;
                int kind = event.kind;
                if (kind != 128) {
                    if (kind != 144) {
                        continue;
                    }
                    int velocity = event.data2;
                    if (velocity > 0) {
                        heldNotes.put(note, velocity);
                        continue;
                    }
                    heldNotes.remove(note);
                    continue;
                }
                heldNotes.remove(note);
            }
            for (Map.Entry<Integer, Integer> entry : heldNotes.entrySet()) {
                int note = entry.getKey().intValue();
                int velocity = entry.getValue().intValue();
                this.activeNotes.add(note);
                this.noteOnSink.invoke(note, velocity);
            }
            if (!wasPaused) {
                // play starts again from positionMs = target. Because it empties activeNotes, the
                // held notes are re-added so a later releaseAll turns them off.
                play();
                this.activeNotes.addAll(heldNotes.keySet());
            } else {
                // Here the held notes sound but no job is launched.
                this.tickStartMs = 0L;
            }
        } else {
            this.positionMs = target;
        }
        this.progressSink.invoke(this.positionMs, song.durationMs);
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
        Job job = this.playbackJob;
        // While the job is active and tickStartMs is non-negative, the new speed is only stored.
        if (job != null && job.isActive()) {
            if (this.tickStartMs >= 0L) {
                Job currentJob = this.playbackJob;
                if (currentJob != null && currentJob.isActive()) {
                    return;
                }
            }
            // Otherwise the position is saved, and after pause cancels and releases, that saved
            // value replaces the one pause computed with the new speed.
            long position = this.positionMs;
            pause();
            this.positionMs = position;
            // pause leaves the job null and tickStartMs at the current time, so play restarts from
            // the saved position with startWallMs set to now.
            if (!isPlaying() && this.tickStartMs >= 0L) {
                this.tickStartMs = -1L;
                play();
            }
        }
    }

    public final void stop() {
        Job job = this.playbackJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.playbackJob = null;
        // Returns to the song start and reports (0, durationMs), which pause does not do.
        this.positionMs = 0L;
        this.tickStartMs = -1L;
        releaseAll();
        this.progressSink.invoke(0L, this.song.durationMs);
    }

    /** Lifts the sustain pedal if held and sends note off for every sounding note. */
    public final void releaseAll() {
        if (this.sustainOn) {
            this.controlSink.invoke(64, 0);
            this.sustainOn = false;
        }
        Set<Integer> activeNotes = this.activeNotes;
        for (Integer note : activeNotes) {
            this.noteOffSink.invoke(note);
        }
        // Cleared after the loop rather than inside it, since removing from a set while iterating
        // over it throws ConcurrentModificationException.
        activeNotes.clear();
    }
}
