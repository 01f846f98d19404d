/*
 * Turns a stored pair of floats into a boxed integer offset by rounding each axis to the nearest
 * int, so (2.5f, -1.4f) yields (3, -1). The Density receiver is null-checked but otherwise unused.
 */
package app.ui2;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class DpOffsetFunction implements Function1 {

    public final float x;

    public final float y;

    public DpOffsetFunction(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object density) {
        Intrinsics.checkNotNullParameter((Density) density, "$this$offset");
        // roundToInt throws IllegalArgumentException for NaN, so x and y must be real numbers.
        return adapters.IntOffsetAdapter.box(IntOffsetKt.IntOffset(MathKt.roundToInt(this.x), MathKt.roundToInt(this.y)));
    }
}
