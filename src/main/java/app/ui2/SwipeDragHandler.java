package app.ui2;

import android.content.Context;

public final class SwipeDragHandler implements K1.e_2 {
    public final L1.q_2 $origin;
    public final U.u_2 $items;
    public final String $key;
    public final Context $context;
    public final K.c0_2 $indexState;

    public SwipeDragHandler(L1.q_2 origin, U.u_2 items, String key, Context context, K.c0_2 indexState) {
        $origin = origin;
        $items = items;
        $key = key;
        $context = context;
        $indexState = indexState;
    }

    @Override
    public final Object i(Object $this$detectDragGestures, Object event) {
        o0.s_2 $this$detectDragGestures2 = (o0.s_2) $this$detectDragGestures;
        c0.c_2 event2 = (c0.c_2) event;
        $this$detectDragGestures2.a();
        // Drag amounts add up across events until a swap happens, then reset. Each further 44
        // units moves the entry one more slot.
        $origin.d += c0.c_2.f(event2.a_3);
        int curIndex = $items.indexOf($key);
        // indexOf gives -1 for a missing key, which fails curIndex >= 0 and blocks any swap. The
        // last entry cannot move down and the first cannot move up.
        if ($origin.d > 44.0f && curIndex >= 0 && curIndex < $items.size() && curIndex < $items.size() - 1) {
            PanelDefaults.swapListEntries($items, $context, curIndex, curIndex + 1);
            $origin.d = 0.0f;
            // The index state follows the key to its new slot.
            $indexState.setValue(curIndex + 1);
        } else if ($origin.d < -44.0f && curIndex >= 0 && curIndex < $items.size() && curIndex > 0) {
            PanelDefaults.swapListEntries($items, $context, curIndex, curIndex - 1);
            $origin.d = 0.0f;
            $indexState.setValue(curIndex - 1);
        }
        return y1.m_2.a;
    }
}
