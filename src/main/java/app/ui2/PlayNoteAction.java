/*
 * Composable restart callback that redraws a row through CardComponents.colorChipRow, using the
 * stored name, pitch and onDone, whenever the runtime invokes it with a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayNoteAction implements Function2 {
    public final String name;
    public final int pitch;
    public final Function0 onDone;
    public final int modifiers;

    public PlayNoteAction(String name, int pitch, Function0 onDone, int modifiers) {
        this.name = name;
        this.pitch = pitch;
        this.onDone = onDone;
        this.modifiers = modifiers;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer argument is ignored; the stored flag word, with its lowest bit set, goes
        // through updateChangedFlags before being passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifiers | 1);
        CardComponents.colorChipRow(this.name, this.pitch, this.onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
