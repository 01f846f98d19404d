/*
 * Holds shared animation settings; the only spec a caller can obtain is the spring from
 * defaultSpring, which is built afresh on each call.
 */
package app.ui2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;

public abstract class MotionSpecs {
    public static final int defaultValue = 0;

    public static SpringSpec defaultSpring() {
        // Damping ratio 0.78 is below 1, so the spring overshoots slightly before settling;
        // stiffness is 400, and the visibility threshold is null, as in the library's default.
        return AnimationSpecKt.spring(0.78F, 400.0F, null);
    }

    static  {
        int i = 100;
        Easing easing = EasingKt.getFastOutSlowInEasing();
        AnimationSpecKt.tween(i, 0, easing);
        i = 250;
        AnimationSpecKt.tween(i, 0, easing);
        i = 300;
        AnimationSpecKt.tween(i, 0, easing);
        i = 220;
        AnimationSpecKt.tween(i, 0, easing);
        i = 180;
        AnimationSpecKt.tween(i, 0, easing);
        CubicBezierEasing cubicBezier1 = new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
        CubicBezierEasing cubicBezier2 = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
    }

}
