package app.ui2;

public abstract class MotionSpecs {
    /**
     * This compile-time constant 0 is inlined into callers, so changing it requires recompiling
     * them.
     */
    public static final int defaultValue = 0;

    public static n.U_2 defaultSpring() {
        return n.e_2.p(0.78F, 400.0F, null, 4);
    }

    static  {
        int i = 100;
        n.v_2 easing = n.A_2.a;
        n.e_2.q(i, 0, easing, 2);
        i = 250;
        n.e_2.q(i, 0, easing, 2);
        i = 300;
        n.e_2.q(i, 0, easing, 2);
        i = 220;
        n.e_2.q(i, 0, easing, 2);
        i = 180;
        n.e_2.q(i, 0, easing, 2);
        n.v_2 cubicBezier1 = new n.v_2(0.2f, 0.0f, 0.0f);
        n.v_2 cubicBezier2 = new n.v_2(0.05f, 0.7f, 0.1f);
    }

}
