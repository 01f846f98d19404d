package app.ui2;

import java.util.ArrayList;
import java.util.List;

/**
 * Nulls one slot of the list held in itemsState; with $enabled null it changes nothing.
 */
public final class DismissItemJob extends E1.j_2 implements K1.e_2 {
    public final app.api.B_2 $enabled;
    public final K.c0_2 $itemsState;
    public final int $itemIndex;

    public DismissItemJob(app.api.B_2 enabled, K.c0_2 itemsState, int itemIndex, C1.d_2 continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$itemsState = itemsState;
        this.$itemIndex = itemIndex;
    }

    @Override
    public final C1.d_2 b(C1.d_2 continuation, Object value) {
        return new DismissItemJob(this.$enabled, this.$itemsState, this.$itemIndex, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        U1.w_2 coroutineScope = (U1.w_2) scope;
        DismissItemJob job = (DismissItemJob) b((C1.d_2) continuation, coroutineScope);
        y1.m_2 unit = y1.m_2.a;
        job.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        g0.f_2.g0(result);
        if (this.$enabled != null) {
            List items = AppState.items;
            K.c0_2 itemsState = this.$itemsState;
            // Clears the slot at the item index in a copy of the list.
            ArrayList list = z1.k_2.N0((List) itemsState.getValue());
            // $itemIndex must be below the list size, or set throws. The slot is nulled, not
            // removed, so later items keep their positions.
            list.set(this.$itemIndex, null);
            // A new list object is stored, not the old one changed in place.
            itemsState.setValue(list);
        }
        return y1.m_2.a;
    }
}
