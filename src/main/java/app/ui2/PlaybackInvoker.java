/*
 * Holds every argument for CardComponents.MusicLibraryScreen and repeats that call each time a
 * Composer invokes it as a Function2. The constructor stores its seventeen parameters unchanged.
 * invoke passes fifteen of them on in their stored order, followed by the Composer and two values
 * that updateChangedFlags derives from flags and index.
 */
package app.ui2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.CardComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlaybackInvoker implements Function2 {
    public final List tracks;
    public final List events;
    public final String name;
    public final boolean loop;
    public final long startTick;
    public final long endTick;
    public final Function0 onStart;
    public final Function1 onStop;
    public final Function0 onPause;
    public final Function0 onResume;
    public final Function1 onSeek;
    public final double rate;
    public final Function0 onTick;
    public final Function1 onEnd;
    public final Function0 onOpenPlayer;
    public final int flags;
    public final int index;

    /**
     * invoke passes these fields by position, so swapping two of the same type, such as the long
     * ticks or the Function0 callbacks, would still compile but deliver the wrong value.
     */
    public PlaybackInvoker(List tracks, List events, String name, boolean loop, long startTick, long endTick, Function0 onStart, Function1 onStop, Function0 onPause, Function0 onResume, Function1 onSeek, double rate, Function0 onTick, Function1 onEnd, Function0 onOpenPlayer, int flags, int index) {
        this.tracks = tracks;
        this.events = events;
        this.name = name;
        this.loop = loop;
        this.startTick = startTick;
        this.endTick = endTick;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onSeek = onSeek;
        this.rate = rate;
        this.onTick = onTick;
        this.onEnd = onEnd;
        this.onOpenPlayer = onOpenPlayer;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A ClassCastException is thrown here if p1 is not a Composer, before any flags are
        // computed.
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // p2 must be an Integer, but its value is unused. flags gets its lowest bit set before
        // updateChangedFlags, while index goes through unchanged. Both results are the last two arguments.
        int u = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int u2 = RecomposeScopeImplKt.updateChangedFlags(this.index);
        CardComponents.MusicLibraryScreen(tracks, events, name, loop, startTick, endTick, onStart, onStop, onPause, onResume, onSeek, rate, onTick, onEnd, onOpenPlayer, c, u, u2);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
