/*
 * Immutable value holder describing one knob: a label, its current value, min and max bounds, and
 * two callbacks. It has value-based equals, hashCode and toString over all six fields.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KnobSpec {
    public final String label;
    public final int value;
    public final int min;
    public final int max;
    public final Function1 onValue;
    public final Function1 onEnd;

    /**
     * Both callbacks are checked for null at construction, but label is not. Because equals and
     * hashCode dereference label, it must be non-null. Nothing here keeps value inside the
     * min..max range.
     */
    public KnobSpec(String label, int value, int min, int max, Function1 onValue, Function1 onEnd) {
        Intrinsics.checkNotNullParameter(onValue, "onValue");
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        this.label = label;
        this.value = value;
        this.min = min;
        this.max = max;
        this.onValue = onValue;
        this.onEnd = onEnd;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KnobSpec)) {
            return false;
        }
        KnobSpec knobSpec = (KnobSpec) other;
        // Callbacks are compared through Intrinsics.areEqual, so two specs built with distinct
        // lambda instances are unequal even when the label and all numbers match.
        return this.label.equals(knobSpec.label) && this.value == knobSpec.value && this.min == knobSpec.min && this.max == knobSpec.max && Intrinsics.areEqual(this.onValue, knobSpec.onValue) && Intrinsics.areEqual(this.onEnd, knobSpec.onEnd);
    }

    public final int hashCode() {
        // Example with label hash h, value 5, min 0, max 10: ((((h*31+5)*31+0)*31+10)*31 + onValue
        // hash)*31 + onEnd hash.
        return this.onEnd.hashCode() + ((this.onValue.hashCode() + (((((((this.label.hashCode() * 31) + this.value) * 31) + this.min) * 31) + this.max) * 31)) * 31);
    }

    public final String toString() {
        return "KnobSpec(label=" + this.label + ", value=" + this.value + ", min=" + this.min + ", max=" + this.max + ", onValue=" + this.onValue + ", onEnd=" + this.onEnd + ')';
    }
}
