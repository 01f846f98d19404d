package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.audio.FontTuning;
import kotlin.Unit;

/**
 * Kind 0 forwards the state's text after passing it through StringsKt.trim. Any other kind resets the
 * state to FontTuning.DEFAULT and forwards the value read back from it.
 */
public final class TextUpdateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public TextUpdateAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(StringsKt.trim((String) this.state.getValue()).toString());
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
