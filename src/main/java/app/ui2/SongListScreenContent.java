package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import K.d_2;
import Composer;
import Function0;
import Function1;
import Function2;
import app.ui.CardComponents;
import Unit;

/**
 * Holds the arguments for one SongListScreen call. Several callbacks and both times share a type,
 * so the argument order must stay the same as SongListScreen's or values are silently swapped.
 */
public final class SongListScreenContent implements e_2 {
    public final List notes;
    public final String title;
    public final boolean loop;
    public final long startTime;
    public final long endTime;
    public final double tempo;
    public final boolean sustain;
    public final String label;
    public final a_2 onStart;
    public final c_2 onStop;
    public final a_2 onPause;
    public final a_2 onResume;
    public final c_2 onSeek;
    public final c_2 onLoop;
    public final c_2 onTempo;
    public final a_2 onVolume;
    public final a_2 onDone;
    public final int flags;
    public final int index;

    public SongListScreenContent(List notes, String title, boolean loop, long startTime, long endTime, double tempo, boolean sustain, String label, a_2 onStart, c_2 onStop, a_2 onPause, a_2 onResume, c_2 onSeek, c_2 onLoop, c_2 onTempo, a_2 onVolume, a_2 onDone, int flags, int index) {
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
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).intValue();
        // There are two separate flag words. flags always gets its low bit set, while index goes
        // through without it.
        int changedFlags = d_2.X(this.flags | 1);
        int changedFlags2 = d_2.X(this.index);
        a_2 onStart = this.onStart;
        c_2 onStop = this.onStop;
        a_2 onPause = this.onPause;
        CardComponents.SongListScreen(this.notes, this.title, this.loop, this.startTime, this.endTime, this.tempo, this.sustain, this.label, onStart, onStop, onPause, this.onResume, this.onSeek, this.onLoop, this.onTempo, this.onVolume, this.onDone, composer, changedFlags, changedFlags2);
        return m_2.a;
    }
}
