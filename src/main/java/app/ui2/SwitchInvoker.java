/*
 * Captures five arguments and a changed mask, and when invoked runs one of four composables,
 * picked by mode, with the Composer it receives. Each branch casts first to fifth to the types its
 * target expects, so mode and argument kinds must match when the object is built. The Integer
 * passed to invoke is read and discarded.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.api.NoteEvent;
import app.audio.FontTuning;
import app.screens.AppContextHolder;
import app.dortavo.ui.SettingsHelper;
import app.ui.CardComponents;

import java.util.List;

public final class SwitchInvoker implements Function2 {

    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final int changed;

    /**
     * General constructor, with mode as the last argument; for mode 3 the typed constructor below
     * can be used instead.
     */
    public SwitchInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes mode at 3 and stores onClose in third and fontTuning in second, the slots the default
     * branch reads them from. EngineSettingsPanel therefore receives label, onClose and fontTuning
     * in that order.
     */
    public SwitchInvoker(String label, Function0 onClose, FontTuning fontTuning, Function1 onTuningChange, Function1 onLabelChange, int changed) {
        this.mode = 3;
        this.first = label;
        this.third = onClose;
        this.second = fontTuning;
        this.fourth = onTuningChange;
        this.fifth = onLabelChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Modes 0 to 2 forward the slots in order from first to fifth. Every branch sets
                // bit 0 of the stored mask before calling updateChangedFlags.
                AppContextHolder.showFriendRequest((t.q_2) this.first, (NoteEvent) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // fifth must be a SnapshotStateMap here, so a plain Map fails the cast.
                CardComponents.SongItemCard((String) this.first, (String) this.second, (ImageVector) this.third, (String) this.fourth, (SnapshotStateMap) this.fifth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CardComponents.SongListPanel((Modifier) this.first, (List) this.second, (String) this.third, (Function1) this.fourth, (Function1) this.fifth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every mode other than 0, 1 and 2 lands here. This branch reads third before second,
            // matching the swapped storage in the typed constructor.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                app.dortavo.ui.DortaVoPanels.EngineSettingsPanel((String) this.first, (Function0) this.third, (FontTuning) this.second, (Function1) this.fourth, (Function1) this.fifth, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
