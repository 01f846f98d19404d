/*
 * Restart lambda for a screen composable. When Compose re-runs it, it calls
 * AppContextHolder.screenContent again with the exact arguments captured at construction. All
 * eighteen non-mask inputs are stored as fields and passed back unchanged in their original order.
 * Only the two changed masks are adjusted first.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.midi.player.SongPlayer;
import app.midi.player.WaterfallConfig;
import screens.AppContextHolder;

public final class ScreenContentWrapper implements Function2 {

    public final List items;
    public final List filter;
    public final SongPlayer player;
    public final boolean enabled;
    public final Set selectedSet;
    public final LinkedHashMap extraMap;
    public final List headers;
    public final long animationDuration;
    public final SongPlayer secondPlayer;
    public final boolean visibleFlag;
    public final int count;
    public final WaterfallConfig state;
    public final Function1 callback;
    public final Function2 onDismiss;
    public final List secondFilter;
    public final int index;
    public final Modifier modifier;
    /**
     * Changed masks from the original call. There are two ints because the parameter count
     * overflows a single mask.
     */
    public final int $changed;
    public final int $changed1;

    public ScreenContentWrapper(List items, List filter, SongPlayer player, boolean enabled, Set selectedSet, LinkedHashMap extraMap, List headers, long animationDuration, SongPlayer secondPlayer, boolean visibleFlag,
            int count, WaterfallConfig state, Function1 callback, Function2 onDismiss, List secondFilter, int index, Modifier modifier, int $changed, int $changed1) {
        this.items = items;
        this.filter = filter;
        this.player = player;
        this.enabled = enabled;
        this.selectedSet = selectedSet;
        this.extraMap = extraMap;
        this.headers = headers;
        this.animationDuration = animationDuration;
        this.secondPlayer = secondPlayer;
        this.visibleFlag = visibleFlag;
        this.count = count;
        this.state = state;
        this.callback = callback;
        this.onDismiss = onDismiss;
        this.secondFilter = secondFilter;
        this.index = index;
        this.modifier = modifier;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerR = (Composer) composer;
        ((Integer) changed).getClass();
        // OR-ing 1 sets the force bit of the first mask, so the restarted call recomposes instead
        // of skipping. The second mask does not carry that bit and is only passed through
        // updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        LinkedHashMap extraMap = this.extraMap;
        int index = this.index;
        Modifier modifier = this.modifier;
        AppContextHolder.screenContent(items, filter, player, enabled, selectedSet, extraMap, headers, animationDuration, secondPlayer, visibleFlag, count, this.state, callback, onDismiss, secondFilter, index, modifier, composerR, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
