/*
 * Adapts a callback argument before forwarding it to $next, with $id picking the conversion.
 * Bitmaps and Booleans pass through after a null check, slider indices are scaled to floats, and
 * any id not handled by a case passes its Integer on as is.
 */
package app.ui2;

import kotlin.ranges.RangesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

public final class SliderValueMapper implements Function1 {
    public final int $id;
    public final Function1 $next;

    public SliderValueMapper(int id, Function1 next) {
        $id = id;
        $next = next;
    }

    @Override
    public final Object invoke(Object index) {
        switch ($id) {
            case 0:
                Bitmap cropped = (Bitmap) index;
                // A null bitmap throws here, so $next never receives null.
                Intrinsics.checkNotNullParameter(cropped, "cropped");
                $next.invoke(cropped);
                return Unit.INSTANCE;
            case 1:
                int sliderIndex = (Integer) index;
                // Index 3 becomes 0.6 and index 5 becomes 1.0; id 2 below uses the same divisor.
                $next.invoke(Float.valueOf(sliderIndex / 5.0f));
                return Unit.INSTANCE;
            case 2:
                int sliderIndex3 = (Integer) index;
                $next.invoke(Float.valueOf(sliderIndex3 / 5.0f));
                return Unit.INSTANCE;
            case 3:
                int sliderIndex4 = (Integer) index;
                // Index 200 becomes 0.5.
                $next.invoke(Float.valueOf(sliderIndex4 / 400.0f));
                return Unit.INSTANCE;
            case 4:
                Boolean randomizeRequested = (Boolean) index;
                // Throws on null before $next is called; id 5 does the same.
                randomizeRequested.getClass();
                $next.invoke(randomizeRequested);
                return Unit.INSTANCE;
            case 5:
                Boolean randomizeRequested2 = (Boolean) index;
                randomizeRequested2.getClass();
                $next.invoke(randomizeRequested2);
                return Unit.INSTANCE;
            case 6:
                int sliderIndex5 = (Integer) index;
                // Maps 0..100 linearly onto 0.1..2.0: index 0 gives 0.1, 50 gives 1.05, 100 gives
                // 2.0. The result and both bounds then go through RangesKt.coerceIn.
                $next.invoke(RangesKt.coerceIn((sliderIndex5 / 100.0f) * 1.9f + 0.1f, 0.1f, 2.0f));
                return Unit.INSTANCE;
            default:
                Integer sliderIndex6 = (Integer) index;
                // Unboxing throws on null, so only a non-null Integer is forwarded, unchanged.
                sliderIndex6.intValue();
                $next.invoke(sliderIndex6);
                return Unit.INSTANCE;
        }
    }
}
