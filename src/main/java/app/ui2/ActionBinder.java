/*
 * Wraps a click so that, when it fires, it reads whatever callback callbackState holds at that
 * moment and hands it the current target.element.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Click handler that passes target.element to whichever callback callbackState holds at click time.
 * Every kind does the same.
 */
public final class ActionBinder implements Function0 {
    public final int kind;
    /**
     * Read only inside invoke, so a write to element made after construction is the value the
     * callback receives.
     */
    public final Ref.IntRef target;
    /**
     * Must hold a Function1 when the click fires, because invoke casts its value unchecked and
     * calls it.
     */
    public final MutableState callbackState;

    public ActionBinder(Ref.IntRef target, MutableState callbackState, int kind) {
        this.kind = kind;
        this.target = target;
        this.callbackState = callbackState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callbackState.getValue()).invoke(this.target.element);
                break;
            default:
                ((Function1) this.callbackState.getValue()).invoke(this.target.element);
                break;
        }
        return Unit.INSTANCE;
    }
}
