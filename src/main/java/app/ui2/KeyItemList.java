/*
 * Builds one row of a lazy list. It takes the ItemState at the given index from items and shows it
 * with CardComponents.showPasswordCard. The click callback it passes is cached per row and rebuilt
 * when the list, the index or the click handler changes.
 */
package app.ui2;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.api.ItemState;
import app.ui.CardComponents;

import java.util.List;

public final class KeyItemList implements Function4 {
    public final List items;
    /**
     * Two-argument handler passed into each row's click callback. It is compared with
     * composer.changed, so a new, unequal handler rebuilds the callback.
     */
    public final Function2 onItemClick;
    public final MutableState pressedState;
    public final MutableState volumeState;
    public final MutableState sustainState;

    public KeyItemList(List list, Function2 onItemClick, MutableState pressedState, MutableState volumeState, MutableState sustainState) {
        this.items = list;
        this.onItemClick = onItemClick;
        this.pressedState = pressedState;
        this.volumeState = volumeState;
        this.sustainState = sustainState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // When the caller left both 16 and 32 clear, the index's change status is worked out here:
        // 32 if composer.changed(index) reports a change, 16 if not.
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer.changed(index) ? 32 : 16;
        }
        // 145 is 128 + 16 + 1, so the test equals 144 only when 128 and 16 are set and 1 is clear.
        // In that case, if composer.getSkipping() is also true, the else branch runs and no row is built.
        if ((changedFlags & 145) != 144 || !composer.getSkipping()) {
            List list = this.items;
            // An index outside the list throws IndexOutOfBoundsException from List.get before any
            // group is opened.
            ItemState itemState = (ItemState) list.get(index);
            composer.startReplaceGroup(1788962330);
            // (changedFlags & 112) == 32 is true when the index is marked changed: with flags 32
            // it holds, with 16 it does not. The single | keeps all three change checks running so
            // their stored values stay in step.
            boolean changed = composer.changedInstance(list) | ((changedFlags & 112) == 32) | composer.changed(this.onItemClick);
            Object nextSlot = composer.rememberedValue();
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                // The callback captures the list, this row's index, the handler and the three
                // state holders.
                nextSlot = new ItemClickAction(this.items, index, this.onItemClick, this.pressedState, this.volumeState, this.sustainState);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 onClick = (Function0) nextSlot;
            composer.endReplaceGroup();
            CardComponents.showPasswordCard(itemState, onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
