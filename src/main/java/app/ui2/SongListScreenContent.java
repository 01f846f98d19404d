/*
 * Stores all arguments of a song list screen call and replays them as a composable lambda, so
 * Compose can restart the call. Invoke ignores the incoming change value and derives two
 * change-flag words from the stored flags and index. It then passes all seventeen stored values,
 * the composer and both words to CardComponents.SongListScreen. The stored callbacks are forwarded
 * untouched; none are called here.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.ui.CardComponents;

public final class SongListScreenContent implements Function2 {
    public final List notes;
    public final String title;
    public final boolean loop;
    public final long startTime;
    public final long endTime;
    public final double tempo;
    public final boolean sustain;
    public final String label;
    public final Function0 onStart;
    public final Function1 onStop;
    public final Function0 onPause;
    public final Function0 onResume;
    public final Function1 onSeek;
    public final Function1 onLoop;
    public final Function1 onTempo;
    public final Function0 onVolume;
    public final Function0 onDone;
    /**
     * First changed-flags word of the original call.
     */
    public final int flags;
    /**
     * The second changed-flags word, not a position in a list. Compose packs change bits for at
     * most ten parameters per int, so seventeen parameters need two words.
     */
    public final int index;

    public SongListScreenContent(List notes, String title, boolean loop, long startTime, long endTime, double tempo, boolean sustain, String label, Function0 onStart, Function1 onStop, Function0 onPause, Function0 onResume, Function1 onSeek, Function1 onLoop, Function1 onTempo, Function0 onVolume, Function0 onDone, int flags, int index) {
        this.notes = notes;
        this.title = title;
        this.loop = loop;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tempo = tempo;
        this.sustain = sustain;
        this.label = label;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onSeek = onSeek;
        this.onLoop = onLoop;
        this.onTempo = onTempo;
        this.onVolume = onVolume;
        this.onDone = onDone;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word gets bit 0, Compose's force flag; the second word is updated without
        // it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.index);
        Function0 onStart = this.onStart;
        Function1 onStop = this.onStop;
        Function0 onPause = this.onPause;
        // Argument order must match SongListScreen's parameters. The two flag words come last,
        // after the composer, in the same order as flags and index.
        CardComponents.SongListScreen(this.notes, this.title, this.loop, this.startTime, this.endTime, this.tempo, this.sustain, this.label, onStart, onStop, onPause, this.onResume, this.onSeek, this.onLoop, this.onTempo, this.onVolume, this.onDone, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
