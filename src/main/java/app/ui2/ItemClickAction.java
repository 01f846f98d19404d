/*
 * Click handler for the entry at index in items. A locked entry clears the error state, empties
 * the text state and becomes the selected item. An unlocked entry instead has its id passed to
 * listener, with null as the second argument.
 */
package app.ui2;

import java.util.List;

import app.api.ItemState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemClickAction implements Function0 {
    public final List items;
    public final int index;
    public final Function2 listener;
    public final MutableState errorState;
    public final MutableState clearText;
    public final MutableState selectedItem;

    public ItemClickAction(List items, int index, Function2 listener, MutableState errorState, MutableState clearText, MutableState selectedItem) {
        this.items = items;
        this.index = index;
        this.listener = listener;
        this.errorState = errorState;
        this.clearText = clearText;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Object invoke() {
        List items = this.items;
        int index = this.index;
        // index must be within items, or List.get throws before any state is touched.
        if (((ItemState) items.get(index)).locked) {
            errorState.setValue(null);
            clearText.setValue("");
            ItemState item = (ItemState) items.get(index);
            selectedItem.setValue(item);
        } else {
            String id = ((ItemState) items.get(index)).id;
            listener.invoke(id, null);
        }
        return Unit.INSTANCE;
    }
}
