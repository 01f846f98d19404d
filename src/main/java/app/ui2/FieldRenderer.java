/*
 * Re-runs one of two CardComponents composables with the arguments captured at construction.
 * invoke takes a Composer and a changed value; variant 0 calls SliderWithLabel and variant 1 calls
 * colorSwatch. Which constructor was used fixes both variant and the type held in label. Both
 * branches derive the final argument from changedBits the same way and return Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.CardComponents;

public final class FieldRenderer implements Function2 {
    public final int variant;
    public final String title;
    public final int flags;
    public final int width;
    public final int height;
    public final Function1 onResult;
    /**
     * Holds a String for variant 0 and a Modifier for variant 1. invoke casts it according to
     * variant, so the pairing set by the constructors must stay intact or the cast throws
     * ClassCastException.
     */
    public final Object label;
    public final Function1 onError;
    /**
     * Passed through updateChangedFlags to become the callee's changed argument.
     */
    public final int changedBits;

    /**
     * Variant 0: label holds a String and goes to SliderWithLabel.
     */
    public FieldRenderer(String title, int flags, int width, int height, String label, Function1 onResult, Function1 onError, int changedBits) {
        this.variant = 0;
        this.title = title;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.label = label;
        this.onResult = onResult;
        this.onError = onError;
        this.changedBits = changedBits;
    }

    /**
     * Variant 1: label holds a Modifier and goes to colorSwatch. The parameter types differ from the
     * String overload, so calls pick one unambiguously.
     */
    public FieldRenderer(String title, int flags, int width, int height, Function1 onResult, Modifier label, Function1 onError, int changedBits) {
        this.variant = 1;
        this.title = title;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.onResult = onResult;
        this.label = label;
        this.onError = onError;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The lowest bit of changedBits is always forced on before updateChangedFlags; for example 6
                // becomes 7, and 7 stays 7.
                Integer integer = Integer.valueOf(changedBits | 1);
                int internalTag = RecomposeScopeImplKt.updateChangedFlags(((Number) integer).intValue());
                String title = this.title;
                Function1 onChange = this.onResult;
                Function1 formatter = this.onError;
                Composer composer2 = composer;
                String str = (String) this.label;
                // onResult goes in sixth position and onError in seventh, both after the label
                // string.
                CardComponents.SliderWithLabel(title, flags, width, height, str, onChange, formatter, composer2, internalTag);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                Integer integer = Integer.valueOf(changedBits | 1);
                // Uses the same derivation as variant 0, so for a given changedBits both callees
                // receive identical changed flags.
                int internalTag = RecomposeScopeImplKt.updateChangedFlags(((Number) integer).intValue());
                String title = this.title;
                Modifier modifier = (Modifier) this.label;
                Function1 onChange = this.onError;
                Function1 default1 = this.onResult;
                // onResult goes in fifth position, before the Modifier, and onError in seventh,
                // after it. Reordering either constructor's parameters must keep these positions.
                CardComponents.colorSwatch(title, flags, width, height, default1, modifier, onChange, composer, internalTag);
                return Unit.INSTANCE;
            }
        }
    }
}
