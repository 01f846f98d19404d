package app.ui2;

/**
 * Writes an offset coordinate and the current source value into three holders. target2 gets the
 * value as a float and target3 as an int.
 */
public final class SliderSync implements K1.c_2 {
    public final int kind;
    public final L1.q_2 target1;
    public final L1.q_2 target2;
    public final L1.r_2 target3;
    public final K.c0_2 source;

    public SliderSync(L1.q_2 target1, L1.q_2 target2, L1.r_2 target3, K.c0_2 source, int kind) {
        this.kind = kind;
        this.target1 = target1;
        this.target2 = target2;
        this.target3 = target3;
        this.source = source;
    }

    @Override
    public final Object j(Object arg) {
        float position;
        int kind = this.kind;
        c0.c_2 offset = (c0.c_2) arg;
        switch (kind) {
            case 0 -> {
                // Kind 0 reads g of the offset and any other kind reads f; the rest is identical.
                position = c0.c_2.g(offset.a_3);
                target1.d = position;
                // source must hold a Number, or the cast and unboxing throw.
                target2.d = (float) ((((Number) this.source.getValue()).intValue()));
                target3.d = ((Number) this.source.getValue()).intValue();
            }
            default -> {
                position = c0.c_2.f(offset.a_3);
                target1.d = position;
                target2.d = (float) ((((Number) this.source.getValue()).intValue()));
                target3.d = ((Number) this.source.getValue()).intValue();
            }
        }
        return y1.m_2.a;
    }
}
