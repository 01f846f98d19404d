package app.ui2;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns an IntOffset built from the stored offset and 0. The argument goes only to
 * Intrinsics.checkNotNullParameter.
 */
public final class OffsetFunction implements Function1 {
    public final int offset;

    public OffsetFunction(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1) {
        Density d = (Density) p1;
        Intrinsics.checkNotNullParameter(d, "$this$offset");
        long offset = IntOffsetKt.IntOffset(this.offset, 0);
        Object result = adapters.IntOffsetAdapter.box(offset);
        return result;
    }
}
