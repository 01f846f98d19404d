/*
 * Adds a value to, or updates an entry in, a shared snapshot list and then clears pendingState.
 * With add set, the value is appended only if absent and the list is saved through
 * PanelDefaults.saveTopbarSlots. Otherwise PanelDefaults.updateListEntry receives the list,
 * context, requestCode and value.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleItemAction implements Function0 {
    public final boolean add;
    public final String value;
    public final Integer requestCode;
    public final SnapshotStateList items;
    public final Context context;
    public final MutableState pendingState;

    /**
     * The Integer passed as colorSlot is kept in requestCode and read only on the non-add path.
     */
    public ToggleItemAction(boolean add, String value, Integer colorSlot, SnapshotStateList items, Context context, MutableState pendingState) {
        this.add = add;
        this.value = value;
        this.requestCode = colorSlot;
        this.items = items;
        this.context = context;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        if (this.add) {
            List slots = PanelDefaults.accentColors;
            // A value already present is neither added again nor saved.
            if (!this.items.contains(this.value)) {
                this.items.add(this.value);
                PanelDefaults.saveTopbarSlots(this.context, this.items);
            }
        } else {
            PanelDefaults.updateListEntry(this.items, this.context, this.requestCode, this.value);
        }
        // Cleared on both paths, even when nothing was added.
        this.pendingState.setValue(null);
        return Unit.INSTANCE;
    }
}
