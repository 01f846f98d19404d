package app.ui2;

/**
 * Click handler that passes target.d to whichever callback callbackState holds at click time.
 * Every kind does the same.
 */
public final class ActionBinder implements K1.a_2 {
    public final int kind;
    public final L1.r_2 target;
    public final K.c0_2 callbackState;

    public ActionBinder(L1.r_2 target, K.c0_2 callbackState, int kind) {
        this.kind = kind;
        this.target = target;
        this.callbackState = callbackState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ((K1.c_2) this.callbackState.getValue()).j(this.target.d);
                break;
            default:
                ((K1.c_2) this.callbackState.getValue()).j(this.target.d);
                break;
        }
        return y1.m_2.a;
    }
}
