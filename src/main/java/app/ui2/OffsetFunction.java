package app.ui2;

import kotlin.jvm.functions.Function1;

/**
 * Returns a P0.h_2 built from the stored offset and 0. The argument goes only to L1.i_2.e.
 */
public final class OffsetFunction implements Function1 {
    public final int offset;

    public OffsetFunction(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1) {
        P0.b_2 d = (P0.b_2) p1;
        L1.i_2.e(d, "$this$offset");
        long offset = N1.a_2.c(this.offset, 0);
        P0.h_2 result = new P0.h_2(offset);
        return result;
    }
}
