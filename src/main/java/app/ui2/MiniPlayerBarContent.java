/*
 * Holds every argument of a mini player bar call and replays it as a composable lambda, so Compose
 * can restart that call with the same song, time range, flags and gesture callbacks. Each invoke
 * hands the fields unchanged to CardComponents.MiniPlayerBar, together with updated change flags
 * and a trailing 0.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.midi.player.StoredSong;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MiniPlayerBarContent implements Function2 {
    public final StoredSong keyboard;
    public final boolean enabled;
    public final long startTime;
    public final long endTime;
    public final boolean locked;
    public final Function0 onStart;
    public final Function0 onPress;
    public final Function0 onRelease;
    public final Function0 onCancel;
    public final Function1 onMove;
    /**
     * Change flags of the original call, updated again on every replay.
     */
    public final int flags;

    public MiniPlayerBarContent(StoredSong keyboard, boolean enabled, long startTime, long endTime, boolean locked, Function0 onStart, Function0 onPress, Function0 onRelease, Function0 onCancel, Function1 onMove, int flags) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the restarted call to recompose. The change value passed in by
        // Compose is read but not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Argument order must match MiniPlayerBar's parameters. In Compose's calling convention
        // the trailing 0 is the default-argument mask, so no parameter falls back to a default.
        CardComponents.MiniPlayerBar(this.keyboard, this.enabled, this.startTime, this.endTime, this.locked, this.onStart, this.onPress, this.onRelease, this.onCancel, this.onMove, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
