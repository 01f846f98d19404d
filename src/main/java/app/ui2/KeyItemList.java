package app.ui2;

import app.api.ItemState;
import app.ui.CardComponents;

import java.util.List;

/**
 * Draws one item row per lazy-list index. It caches a click action per row.
 */
public final class KeyItemList implements K1.g_2 {
    public final List items;
    public final K1.e_2 onItemClick;
    public final K.c0_2 pressedState;
    public final K.c0_2 volumeState;
    public final K.c0_2 sustainState;

    public KeyItemList(List list, K1.e_2 onItemClick, K.c0_2 pressedState, K.c0_2 volumeState, K.c0_2 sustainState) {
        this.items = list;
        this.onItemClick = onItemClick;
        this.pressedState = pressedState;
        this.volumeState = volumeState;
        this.sustainState = sustainState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        u.c_2 lazyItemScope = (u.c_2) obj;
        int index = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int changedFlags = ((Number) obj4).intValue();
        L1.i_2.e(lazyItemScope, "$this$items");
        // 48 is 16 | 32. When neither bit came in, one is set from the index check: 32 on a
        // change, 16 otherwise.
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer.e(index) ? 32 : 16;
        }
        // 145 is 128 + 16 + 1, so the test equals 144 only when 128 and 16 are set and 1 is clear.
        // In that case, if composer.C() is also true, the else branch runs and no row is built.
        if ((changedFlags & 145) != 144 || !composer.C()) {
            List list = this.items;
            // index must be within items, or List.get throws IndexOutOfBoundsException.
            ItemState itemState = (ItemState) list.get(index);
            composer.V(1788962330);
            // 112 is 16 + 32 + 64, so the middle term is true only when 32 alone of those bits is
            // set. The | operators keep all three checks running.
            boolean changed = composer.i(list) | ((changedFlags & 112) == 32) | composer.g(this.onItemClick);
            Object nextSlot = composer.L();
            if (changed || nextSlot == K.l_2.a) {
                nextSlot = new ItemClickAction(this.items, index, this.onItemClick, this.pressedState, this.volumeState, this.sustainState);
                composer.f0(nextSlot);
            }
            K1.a_2 onClick = (K1.a_2) nextSlot;
            composer.q(false);
            CardComponents.ItemRow(itemState, onClick, composer, 0);
        } else {
            composer.Q();
        }
        return y1.m_2.a;
    }
}
