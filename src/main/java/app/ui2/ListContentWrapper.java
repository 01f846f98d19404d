/*
 * Re-runs either CardComponents.NumberRow or CardComponents.ItemList with stored arguments when
 * invoked with a Composer and an int. Each constructor fixes kind, and value holds the String
 * label for the number row or the Modifier for the item list. This matches the cast in each
 * branch.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContentWrapper implements Function2 {
    // 0: number row, otherwise: item list
    public final int kind;
    public final int x;
    public final int y;
    public final List items;
    public final Function1 callback;
    /**
     * Its type depends on kind: a String for kind 0, a Modifier for kind 1.
     */
    public final Object value;
    public final int flags;

    /**
     * Takes the Modifier last, while the kind-0 constructor takes its String first. x, y, items
     * and callback reach both composables in the same order.
     */
    public ListContentWrapper(int x, int y, List items, Function1 callback, Modifier value, int flags) {
        this.kind = 1;
        this.x = x;
        this.y = y;
        this.items = items;
        this.callback = callback;
        this.value = value;
        this.flags = flags;
    }

    public ListContentWrapper(String value, int x, int y, List items, Function1 callback, int flags) {
        this.kind = 0;
        this.value = value;
        this.x = x;
        this.y = y;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The int argument is ignored. The composable receives flags with its lowest bit
                // set through updateChangedFlags.
                CardComponents.NumberRow((String) this.value, this.x, this.y, this.items, this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                CardComponents.ItemList(this.x, this.y, this.items, this.callback, (Modifier) this.value, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
