/*
 * Reads the current value on each call, so the result is never one captured when the lambda was
 * built: an Animatable's value as a Float for kind 0, or a ScrollState's Int value for any other
 * kind.
 */
package app.ui2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;

public final class LambdaAdapter implements Function0 {

    public final int kind;
    public final Object target;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return Float.valueOf(((Number) ((Animatable) target).getValue()).floatValue());
            }
            default -> {
                return ((ScrollState) target).getValue();
            }
        }
    }
}
