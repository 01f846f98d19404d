/*
 * Wraps an int as a no-argument action whose behavior depends on $id. Ids 0 and 1 feed the boxed
 * value to two Function1 callbacks in turn. Id 2 is set only by the list-and-context constructor
 * and hands the value to PanelDefaults.updateListEntry. The fields are typed Object because each
 * constructor stores different kinds there, and invoke casts them back by id.
 */
package app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DualCallbackAction implements Function0 {
    public final int $id;
    public final Object first;
    public final int value;
    public final Object second;

    /**
     * The id comes from the caller and must be 0 or 1, since any other value reaches the default
     * branch, which casts first and second to a list and a Context.
     */
    public DualCallbackAction(int value, int id, Function1 function1, Function1 function12) {
        this.$id = id;
        this.first = function1;
        this.value = value;
        this.second = function12;
    }

    public DualCallbackAction(int i, SnapshotStateList list, Context context) {
        this.$id = 2;
        this.value = i;
        this.first = list;
        this.second = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // The same boxed value goes to both callbacks, first before second.
                Integer valueOf = this.value;
                ((Function1) this.first).invoke(valueOf);
                ((Function1) this.second).invoke(valueOf);
                return Unit.INSTANCE;
            case 1:
                Integer valueOf2 = this.value;
                ((Function1) this.first).invoke(valueOf2);
                ((Function1) this.second).invoke(valueOf2);
                return Unit.INSTANCE;
            default:
                PanelDefaults.updateListEntry((SnapshotStateList) this.first, (Context) this.second, this.value, null);
                return Unit.INSTANCE;
        }
    }
}
