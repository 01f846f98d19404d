package app.ui2;

import app.scroll.ScrollState;
import n.AnimatableFloat;

/**
 * Kind 0 reads an AnimatableFloat as a Float, and any other kind reads a ScrollState. If target
 * does not match kind, the cast throws.
 */
public final class LambdaAdapter implements K1.Function0 {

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
                return Float.valueOf(((Number) ((AnimatableFloat) target).getValue()).floatValue());
            }
            default -> {
                return ((ScrollState) target).getValue();
            }
        }
    }
}
