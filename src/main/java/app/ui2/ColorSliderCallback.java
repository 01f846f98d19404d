package app.ui2;

import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns one integer slider value into a color through CardComponents.hsvToArgb and passes it to
 * onChange. The two fixed values fill the components the slider does not control.
 */
public final class ColorSliderCallback implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final float fixedFirst;
    public final float fixedSecond;

    public ColorSliderCallback(Function1 function1, float f, float f2, int i) {
        this.kind = i;
        this.onChange = function1;
        this.fixedFirst = f;
        this.fixedSecond = f2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A non-Integer argument fails this cast, and a null one fails the unboxing.
        int intValue = (Integer) obj;
        // kind selects which of the three components the slider value replaces
        switch (i) {
            case 0:
                // Kind 0 passes the slider value unscaled as the first component.
                Integer u = CardComponents.hsvToArgb(intValue, this.fixedFirst, this.fixedSecond);
                this.onChange.invoke(u);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 divide by 100, so a slider value of 75 becomes 0.75. Any kind
                // other than 0 or 1 takes the default branch.
                Integer u2 = CardComponents.hsvToArgb(this.fixedFirst, intValue / 100.0f, this.fixedSecond);
                this.onChange.invoke(u2);
                return Unit.INSTANCE;
            default:
                Integer u3 = CardComponents.hsvToArgb(this.fixedFirst, this.fixedSecond, intValue / 100.0f);
                this.onChange.invoke(u3);
                return Unit.INSTANCE;
        }
    }
}
