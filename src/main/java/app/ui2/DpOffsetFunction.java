package app.ui2;

public final class DpOffsetFunction implements K1.c_2 {

    public final float x;

    public final float y;

    public DpOffsetFunction(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object j(Object density) {
        // The receiver is only null-checked. The result depends only on x and y.
        L1.i_2.e((P0.b_2) density, "$this$offset");
        return new P0.h_2(N1.a_2.c(N1.a_2.D(this.x), N1.a_2.D(this.y)));
    }
}
