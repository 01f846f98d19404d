package app.ui2;

import K1.Function0;
import K1.Function1;
import app.audio.FontTuning;
import y1.Unit;

/**
 * Kind 0 forwards the state's text after passing it through T1.e_2.F0. Any other kind resets the
 * state to FontTuning.DEFAULT and forwards the value read back from it.
 */
public final class TextUpdateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final K.c0_2 state;

    public TextUpdateAction(Function1 callback, K.c0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(T1.e_2.F0((String) this.state.getValue()).toString());
                break;
            default:
                FontTuning fontTuning = FontTuning.DEFAULT;
                this.state.setValue(fontTuning);
                this.callback.invoke((FontTuning) this.state.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
