package app.ui2;

/**
 * Passes value adjusted by mode: 0 subtracts 1, 2 adds 1, 3 subtracts 12, 4 adds 12. For example,
 * 60 in mode 3 gives 48.
 */
public final class IntOffsetAction implements K1.a_2 {

    public final int mode;

    public final int value;

    public final K1.c_2 callback;

    public IntOffsetAction(int value, int mode, K1.c_2 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                // Plain int arithmetic with no clamping, so results can leave any range the
                // callback expects.
                this.callback.j(Integer.valueOf(this.value - 1));
                return y1.m_2.a;
            case 1:
                this.callback.j(Integer.valueOf(this.value));
                return y1.m_2.a;
            case 2:
                this.callback.j(Integer.valueOf(this.value + 1));
                return y1.m_2.a;
            case 3:
                this.callback.j(Integer.valueOf(this.value - 12));
                return y1.m_2.a;
            case 4:
                this.callback.j(Integer.valueOf(this.value + 12));
                return y1.m_2.a;
            // Modes 1, 5 and the default all pass value unchanged.
            case 5:
                this.callback.j(Integer.valueOf(this.value));
                return y1.m_2.a;
            default:
                this.callback.j(Integer.valueOf(this.value));
                return y1.m_2.a;
        }
    }
}
