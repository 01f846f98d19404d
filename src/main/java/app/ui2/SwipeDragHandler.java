/*
 * Drag callback that moves the entry $key one place within $items once the horizontal drag passes
 * 44 in either direction. $origin carries the running horizontal total across calls and is reset
 * to zero after each swap. $indexState receives the entry's new position.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import android.content.Context;

public final class SwipeDragHandler implements Function2 {
    public final Ref.FloatRef $origin;
    public final SnapshotStateList $items;
    public final String $key;
    public final Context $context;
    public final MutableState $indexState;

    public SwipeDragHandler(Ref.FloatRef origin, SnapshotStateList items, String key, Context context, MutableState indexState) {
        $origin = origin;
        $items = items;
        $key = key;
        $context = context;
        $indexState = indexState;
    }

    @Override
    public final Object invoke(Object $this$detectDragGestures, Object event) {
        PointerInputChange $this$detectDragGestures2 = (PointerInputChange) $this$detectDragGestures;
        long event2 = adapters.OffsetAdapter.unbox(event);
        $this$detectDragGestures2.consume();
        // Only the x component is added; vertical movement never counts toward a swap.
        $origin.element += adapters.OffsetAdapter.x(event2);
        // A key no longer in the list gives -1, which fails both branches, so nothing moves.
        int curIndex = $items.indexOf($key);
        // Drags of 30 then 20 total 50, past 44, so the entry swaps with the next one; the last
        // entry cannot move forward and the first cannot move back.
        if ($origin.element > 44.0f && curIndex >= 0 && curIndex < $items.size() && curIndex < $items.size() - 1) {
            PanelDefaults.swapListEntries($items, $context, curIndex, curIndex + 1);
            $origin.element = 0.0f;
            $indexState.setValue(curIndex + 1);
        } else if ($origin.element < -44.0f && curIndex >= 0 && curIndex < $items.size() && curIndex > 0) {
            PanelDefaults.swapListEntries($items, $context, curIndex, curIndex - 1);
            $origin.element = 0.0f;
            $indexState.setValue(curIndex - 1);
        }
        return Unit.INSTANCE;
    }
}
