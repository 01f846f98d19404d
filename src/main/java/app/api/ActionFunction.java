/*
 * Packs many small single-argument callbacks into one Function1 whose int id, fixed at
 * construction, picks the branch that invoke runs on its untyped argument. The branches cover text
 * formatting (hex bytes, pair labels, arrows), Compose graphics-layer setup and background
 * drawing, an animated content transform, integer offset math, and side effects that save
 * preferences, settings or audio tuning. Case 5 creates instances with ids 12 and 13 as its
 * slide-offset lambdas, so those two branches must keep returning horizontal pixel offsets. Each
 * branch casts the argument to the type it expects, so pairing an id with the wrong argument type
 * fails with a ClassCastException.
 */
package app.api;

import android.content.SharedPreferences;

import com.rennera.piano.audio.AudioEngine;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.geometry.OffsetKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.Pair;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import app.util.AppHelpers;

import app.ui2.PanelDefaults;
import app.ui2.ThemeColors;

import app.dortavo.ui.SettingsHelper;

import app.audio.FontTuning;
import app.audio.VoiceSettings;
import app.audio.FxSettings;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

/** 按 id 分派的单参数回调 */
public final class ActionFunction implements Function1 {
    /**
     * Selects the branch in invoke; ids 0 to 23 have their own cases, and any other id falls
     * through to the pair formatting after the switch.
     */
    public final int id;
    public ActionFunction(int id) { this.id = id; }
    @Override
    public final Object invoke(Object p) {
        switch (id) {
            case 0: return Unit.INSTANCE;
            case 1:
                byte b = ((Byte) p).byteValue();
                // The argument must be a Byte; %02x pads to two lowercase hex digits and, for a
                // negative byte, formats the unsigned value, so (byte) 10 gives "0a" and (byte) -1
                // gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            case 2:
                {
                    Pair pair2 = (Pair) p;
                    String label = (String) pair2.getFirst();
                    // Expects a Pair of String and Boolean: a true flag shows the label, a false
                    // flag replaces it with a middle dot, so ("C", false) gives "·".
                    return !((Boolean) pair2.getSecond()).booleanValue() ? "·" : label;
                }
            case 3:
                {
                    GraphicsLayerScope layer = (GraphicsLayerScope) p;
                    // Elevation is 3 scaled by the layer density, so at a density of 2.0 the
                    // shadow elevation is 6 pixels.
                    layer.setShadowElevation(layer.getDensity() * 3);
                    layer.setShape(RoundedCornerShapeKt.RoundedCornerShape(4));
                    // Clip stays off, so content is not cut to the rounded shape while the shape
                    // still gives the shadow its outline.
                    layer.setClip(false);
                    adapters.SpotShadowColorAdapter.setSpotShadowColor(layer, ColorKt.Color(855638016));
                    return Unit.INSTANCE;
                }
            case 4:
                DrawScope scope = (DrawScope) p;
                // Paints a full-size background as a solid base rect with four radial gradients
                // over it; every centre is a fraction of width and height and every radius a
                // fraction of width alone, so the pattern stretches with the canvas, and
                // ThemeColors.darkTheme picks the dark or light set on every draw.
                float width = adapters.SizeAdapter.width(adapters.SizeAdapter.sizeOf(scope));
                float height = adapters.SizeAdapter.height(adapters.SizeAdapter.sizeOf(scope));
                if (ThemeColors.darkTheme) {
                    adapters.DrawScopeDrawAdapter.drawRect(scope, ColorKt.Color(4278848530L), 0L, 0L, null, 126);
                    // With width 1000 and height 2000 this first glow is centred at (220, 160)
                    // with radius 750.
                    long off = OffsetKt.Offset(0.22f * width, 0.08f * height);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(1429953535)), adapters.ColorAdapter.box(ColorKt.Color(3890175))}), off, 0.75f * width), 0L, 0L, 0.0f, null, 126);
                    long off2 = OffsetKt.Offset(0.95f * width, 0.88f * height);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(1251630335)), adapters.ColorAdapter.box(ColorKt.Color(10116351))}), off2, width * 0.9f), 0L, 0L, 0.0f, null, 126);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(952064754)), adapters.ColorAdapter.box(ColorKt.Color(12540658))}), OffsetKt.Offset(0.6f * width, 0.4f * height), 0.7f * width), 0L, 0L, 0.0f, null, 126);
                    // The last dark glow uses half the width both as its x centre and as its
                    // radius, so a 1000-wide canvas gives centre x 500 and radius 500.
                    float half = width * 0.5f;
                    long off3 = OffsetKt.Offset(half, height * 0.72f);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(811913983)), adapters.ColorAdapter.box(ColorKt.Color(6607615))}), off3, half), 0L, 0L, 0.0f, null, 126);
                } else {
                    // The light branch keeps the same layout of one base fill and four glows, with
                    // its own colours, centres and radii.
                    adapters.DrawScopeDrawAdapter.drawRect(scope, ColorKt.Color(4294244091L), 0L, 0L, null, 126);
                    long off4 = OffsetKt.Offset(0.25f * width, 0.05f * height);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(4291683327L)), adapters.ColorAdapter.box(ColorKt.Color(13493247))}), off4, 0.8f * width), 0L, 0L, 0.0f, null, 126);
                    long off5 = OffsetKt.Offset(0.93f * width, height * 0.9f);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(4293122303L)), adapters.ColorAdapter.box(ColorKt.Color(14932223))}), off5, width * 0.85f), 0L, 0L, 0.0f, null, 126);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(4292473087L)), adapters.ColorAdapter.box(ColorKt.Color(14283007))}), OffsetKt.Offset(0.62f * width, 0.42f * height), 0.65f * width), 0L, 0L, 0.0f, null, 126);
                    adapters.DrawScopeDrawAdapter.drawRect(scope, adapters.BrushGradientAdapter.radialGradient(CollectionsKt.listOf(new Object[]{adapters.ColorAdapter.box(ColorKt.Color(4292736752L)), adapters.ColorAdapter.box(ColorKt.Color(14546672))}), OffsetKt.Offset(0.4f * width, height * 0.85f), width * 0.6f), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 5:
                {
                    // Enter and exit both use 300 ms tweens with no delay and FastOutSlowIn
                    // easing, and the fades start from or end at alpha 0, so each fade runs in
                    // step with its slide.
                    EnterTransition baseEnter = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
                    FiniteAnimationSpec enterSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    // ActionFunction(12) turns the full width into the starting x offset, so a 900
                    // px wide content starts 30 px to the right.
                    EnterTransition enter = baseEnter.plus(EnterExitTransitionKt.slideInHorizontally(enterSpec, new ActionFunction(12)));
                    ExitTransition baseExit = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
                    FiniteAnimationSpec exitSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    // ActionFunction(13) gives a negative target offset, so the old content drifts
                    // 30 px left for a 900 px width while the new content comes in from the right.
                    ExitTransition exit = baseExit.plus(EnterExitTransitionKt.slideOutHorizontally(exitSpec, new ActionFunction(13)));
                    // togetherWith combines enter and exit into one ContentTransform, so both run
                    // at the same time.
                    return AnimatedContentKt.togetherWith(enter, exit);
                }
            case 6:
                // Cases 6 to 11 each return the negated Integer, so 120 gives -120;
                // Integer.MIN_VALUE negates to itself.
                return Integer.valueOf(-((Integer) p).intValue());
            case 7:
                return Integer.valueOf(-((Integer) p).intValue());
            case 8:
                return Integer.valueOf(-((Integer) p).intValue());
            case 9:
                return Integer.valueOf(-((Integer) p).intValue());
            case 10:
                return Integer.valueOf(-((Integer) p).intValue());
            case 11:
                return Integer.valueOf(-((Integer) p).intValue());
            case 12:
                // Float division and then a cast that truncates toward zero: 905 gives 30 and 29
                // gives 0.
                return Integer.valueOf((int) (((Integer) p).intValue() / 30.0f));
            case 13:
                // The width is negated before dividing, so 905 gives -30; the cast truncates
                // toward zero.
                return Integer.valueOf((int) ((-((Integer) p).intValue()) / 30.0f));
            case 14:
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return Integer.valueOf(((Integer) p).intValue() / 2);
            case 15:
                return Unit.INSTANCE;
            case 16:
                String path = (String) p;
                SharedPreferences sp = AppHelpers.prefs;
                // prefs is a late-initialised field; reading it before it is set throws
                // UninitializedPropertyAccessException and nothing is written.
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // apply() queues the write, so the new path can be read from prefs at once but may
                // reach disk later.
                sp.edit().putString("waterfallBgImage", path).apply();
                return Unit.INSTANCE;
            case 17:
                ContentDrawScope drawScope = (ContentDrawScope) p;
                // Times only the drawContent call; dividing the nanosecond delta by 1000 stores
                // microseconds in the shared static field, so 2,500,000 ns becomes 2500,
                // overwritten on every draw.
                long startTime = System.nanoTime();
                drawScope.drawContent();
                SettingsHelper.endTime = (System.nanoTime() - startTime) / 1000;
                return Unit.INSTANCE;
            case 18:
                FontTuning t = (FontTuning) p;
                AudioEngine engine = AudioEngine.INSTANCE;
                // Converts a decibel trim to a linear amplitude factor as 10^(dB/20): 0 dB gives
                // 1.0, -6 dB about 0.501 and +6 dB about 1.995.
                float power = (float) Math.pow(10.0, t.gainTrimDb / 20.0);
                engine.setFontTuning(t.releaseSec, power, t.engineReverb);
                return Unit.INSTANCE;
            case 19:
                // Saving is done by PanelDefaults; the argument must be a VoiceSettings or the
                // cast throws.
                PanelDefaults.saveConsoleSettings((VoiceSettings) p);
                return Unit.INSTANCE;
            case 20:
                PanelDefaults.saveFxSettings((FxSettings) p);
                return Unit.INSTANCE;
            case 21:
                ((Boolean) p).booleanValue();
                return Unit.INSTANCE;
            case 22:
                ((Integer) p).intValue();
                return Unit.INSTANCE;
            case 23:
                Pair pair23 = (Pair) p;
                // Formats a pair as first, arrow, second, so ("C4", "E4") gives "C4 → E4"; a null
                // part prints as "null".
                return pair23.getFirst() + " → " + pair23.getSecond();
        }
        // Ids outside 0 to 23 reuse the same pair formatting as case 23.
        Pair pair = (Pair) p;
        return pair.getFirst() + " → " + pair.getSecond();
    }
}
