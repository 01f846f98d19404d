/*
 * Composable-call wrapper that, given a Composer, renders PanelDefaults.FilteredListPanel with the
 * section, row, click callback and change flags captured at construction.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsDialogAction implements Function2 {
    public final int section;
    public final int row;
    public final Function1 onClick;
    public final int flags;

    public SettingsDialogAction(int section, int row, Function1 onClick, int flags) {
        this.section = section;
        this.row = row;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is unboxed and then ignored; only the captured flags reach
        // the panel. A null or non-Integer value still throws during unboxing.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags is ORed with 1 before passing through updateChangedFlags; for example, 6 becomes 7.
        PanelDefaults.FilteredListPanel(section, row, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
