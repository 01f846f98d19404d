package S0;

import androidx.compose.runtime.DisposableEffectResult;
import app.ui2.MotionSpringController;

/**
 * The onDispose result of a DisposableEffect; kind 8 (a press-feedback controller leaving the
 * composition) puts the controller's offsets and scales back at rest.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        if (this.kind == 8) {
            MotionSpringController controller = (MotionSpringController) this.target;
            controller.getOffsetX().setFloatValue(0.0f);
            controller.getOffsetY().setFloatValue(0.0f);
            controller.getScaleX().setFloatValue(1.0f);
            controller.getScaleY().setFloatValue(1.0f);
        }
    }
}
