package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import K.d_2;
import Composer;
import Function0;
import Function1;
import Function2;
import app.midi.player.StoredSong;
import app.ui.CardComponents;
import Unit;

/**
 * Holds the arguments for one MiniPlayerBar call so the same call can run again later with the
 * same values.
 */
public final class MiniPlayerBarContent implements e_2 {
    public final StoredSong keyboard;
    public final boolean enabled;
    public final long startTime;
    public final long endTime;
    public final boolean locked;
    public final a_2 onStart;
    public final a_2 onPress;
    public final a_2 onRelease;
    public final a_2 onCancel;
    public final c_2 onMove;
    public final int flags;

    /**
     * startTime and endTime are both long, and four callbacks share one type. Passing them in the
     * wrong order still compiles, so keep the order the same as in MiniPlayerBar.
     */
    public MiniPlayerBarContent(StoredSong keyboard, boolean enabled, long startTime, long endTime, boolean locked, a_2 onStart, a_2 onPress, a_2 onRelease, a_2 onCancel, c_2 onMove, int flags) {
        this.keyboard = keyboard;
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.locked = locked;
        this.onStart = onStart;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
        this.onMove = onMove;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The value of changedArg is ignored. The stored flags are used instead, with the low bit
        // always set.
        int changedFlags = d_2.X(this.flags | 1);
        CardComponents.MiniPlayerBar(this.keyboard, this.enabled, this.startTime, this.endTime, this.locked, this.onStart, this.onPress, this.onRelease, this.onCancel, this.onMove, composer, changedFlags);
        return m_2.a;
    }
}
