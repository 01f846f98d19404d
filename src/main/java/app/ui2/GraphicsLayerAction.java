/*
 * Adapts one MotionSpringController to several Compose callback shapes, chosen by kind. Kind 0
 * gives a DisposableEffect its disposal result. Kind 1 copies the controller's offset and scale
 * values into a graphicsLayer. Kinds 2 to 5 each write an incoming Float into one of those four
 * values, which the layer reads.
 */
package app.ui2;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import S0.DisposeAction;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

public final class GraphicsLayerAction implements Function1 {

    /**
     * Any value outside 0 to 4 acts as the scaleY writer.
     */
    public final int kind;

    public final MotionSpringController controller;

    public GraphicsLayerAction(MotionSpringController motionSpringController, int i) {
        this.kind = i;
        this.controller = motionSpringController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // The returned DisposeAction, variant 8 bound to the controller, is what runs when
                // the effect leaves composition.
                return new DisposeAction(8, this.controller);
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                MotionSpringController motionSpringController = this.controller;
                // The values are read inside the layer block, so changes can update the layer
                // without recomposing its caller.
                graphicsLayerScope.setTranslationX(motionSpringController.getOffsetX().getFloatValue());
                graphicsLayerScope.setTranslationY(motionSpringController.getOffsetY().getFloatValue());
                graphicsLayerScope.setScaleX(motionSpringController.getScaleX().getFloatValue());
                graphicsLayerScope.setScaleY(motionSpringController.getScaleY().getFloatValue());
                Unit unit = Unit.INSTANCE;
                return unit;
            case 2:
                // Kinds 2 to 5 expect a boxed Float; any other argument type throws
                // ClassCastException.
                float floatValue = ((Float) obj).floatValue();
                this.controller.getOffsetX().setFloatValue(floatValue);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 3:
                float floatValue2 = ((Float) obj).floatValue();
                this.controller.getOffsetY().setFloatValue(floatValue2);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 4:
                float floatValue3 = ((Float) obj).floatValue();
                this.controller.getScaleX().setFloatValue(floatValue3);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            default:
                float floatValue4 = ((Float) obj).floatValue();
                this.controller.getScaleY().setFloatValue(floatValue4);
                Unit unit5 = Unit.INSTANCE;
                return unit5;
        }
    }
}
