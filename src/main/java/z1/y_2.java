package z1;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.ui2.WindowLookupTaskKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import app.ui2.GlowBackground;
import app.ui2.ThemeColors;

/**
 * The glass look of the room panels (the code's R8 name): the modifier is clipped to shape and a
 * GlowBackground in the glass tint is drawn behind its content.
 */
public final class y_2 {
    private y_2() {
    }

    /**
     * mask is Kotlin's $default mask: bits 1 and 2 (tint and its alpha factor) are set by every
     * caller, so those are fixed here; bits 4, 8 and 16 leave innerGlow, outerGlow and shape at
     * their defaults: no radial highlight, no top band, a plain rectangle.
     */
    public static Modifier E(Modifier modifier, float innerGlow, float outerGlow, Shape shape, int mask) {
        if ((mask & 4) != 0) {
            innerGlow = 0.0f;
        }
        if ((mask & 8) != 0) {
            outerGlow = 0.0f;
        }
        if ((mask & 16) != 0 || shape == null) {
            shape = RectangleShapeKt.getRectangleShape();
        }
        // 0.16 is the factor ThemeColors.getGlassTint scales the tint alpha by in the dark theme.
        return DrawModifierKt.drawBehind(ClipKt.clip(modifier, shape), new GlowBackground(ThemeColors.getGlassTint(), 0.16f, innerGlow, outerGlow));
    }

    /**
     * The call SettingsContent's room-code dialog makes first inside its Dialog, before its
     * backdrop: the dialog's window is looked up from the view and made immersive like the
     * activity's (windowLookupTask).
     */
    public static void f(int changed, Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        EffectsKt.LaunchedEffect(view, (Function2) (scope, continuation) -> WindowLookupTaskKt.windowLookupTask(view, (Continuation) continuation), composer, 0);
    }
}
