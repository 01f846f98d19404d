/*
 * Composes a draggable-looking circular playback badge inside a BoxWithConstraints. It converts
 * the available width and height to pixels and remembers an X/Y position that starts near the
 * right edge, 36% down the height. It then places a 40 dp circle at that offset, clipped,
 * gradient-filled, bordered and shadowed. Five remembered values form the shared state: two plain
 * position states, two Animatables seeded from them, and a boolean flag that picks which pair
 * drives the offset. The pixel sizes, the $scope callback, a composition coroutine scope and all
 * of that state go to the pointer-input handler, so gestures and drawing share the same objects.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.animation.core.Animatable;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * Invoked as the BoxWithConstraints content lambda, with the constraints scope, the Composer and
 * the changed-flags int as its three arguments; it always returns Unit.
 */
public final class PlaybackStatusBox implements Function3 {
    /**
     * Callback captured into the pointer handler and included in its remember keys, so a new
     * instance rebuilds the handler.
     */
    public final Function0 $scope;
    /**
     * Chooses the icon's description text and tint; it is read only when the inner icon is
     * emitted.
     */
    public final boolean $playing;

    public PlaybackStatusBox(Function0 function0, boolean z) {
        this.$scope = function0;
        this.$playing = z;
    }

    /**
     * Unboxes the Float held in a remembered state; used for the X position both when seeding its
     * Animatable and when the flag is false.
     */
    public static final float invoke$lambda$2(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxWithConstraints = (BoxWithConstraintsScope) receiver;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        // When the caller gave no stability bits for the receiver, compare it here: 4 marks it
        // changed and 2 marks it unchanged.
        if ((i & 6) == 0) {
            i |= composer.changed(boxWithConstraints) ? 4 : 2;
        }
        Unit unit = Unit.INSTANCE;
        // Skips the whole body only when the flags report an unchanged receiver and the composer
        // is allowed to skip; otherwise every value below is recomputed or read back from the slot
        // table.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // Dp limits times density give pixels; e.g. maxWidth 360 at density 2.5 gives 900 px,
            // and the 40 dp box gives 100 px.
            float fPx = adapters.BoxWithConstraintsScopeAdapter.maxWidth(boxWithConstraints) * density.getDensity();
            float fPx2 = adapters.BoxWithConstraintsScopeAdapter.maxHeight(boxWithConstraints) * density.getDensity();
            float fPx3 = 40 * density.getDensity();
            float tipPadding = 8;
            float fPx4 = tipPadding * density.getDensity();
            composer.startReplaceGroup(-253045455);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            // Start position: right edge minus box size and padding, 36% down the height.
            if (objRememberedValue == empty) {
                // With the numbers above the start X is 900 - 100 - 20 = 780 px; it is computed
                // only on first composition, so later size changes do not move a stored position.
                objRememberedValue = SnapshotStateKt.mutableStateOf((fPx - fPx3) - tipPadding * density.getDensity(), policy);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            Object objRememberedValue1 = adapters.ComposerOutlinesAdapter.r(composer, false, -253042512);
            if (objRememberedValue1 == empty) {
                // For a 640 dp height at density 2.5 this is 0.36 * 1600 = 576 px.
                objRememberedValue1 = SnapshotStateKt.mutableStateOf(0.36f * fPx2, policy);
                composer.updateRememberedValue(objRememberedValue1);
            }
            MutableState offsetYState = (MutableState) objRememberedValue1;
            Object objRememberedValue2 = adapters.ComposerOutlinesAdapter.r(composer, false, -253040600);
            if (objRememberedValue2 == empty) {
                // Seeded from the current X state with a 0.01 visibility threshold, so the
                // animation starts where the static position is.
                objRememberedValue2 = AnimatableKt.Animatable(invoke$lambda$2(mutableState), 0.01f);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Animatable animatableFloat = (Animatable) objRememberedValue2;
            Object objRememberedValue3 = adapters.ComposerOutlinesAdapter.r(composer, false, -253037944);
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = AnimatableKt.Animatable(((Number) offsetYState.getValue()).floatValue(), 0.01f);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Animatable animatableFloat2 = (Animatable) objRememberedValue3;
            Object objRememberedValue4 = adapters.ComposerOutlinesAdapter.r(composer, false, -253035188);
            if (objRememberedValue4 == empty) {
                // Starts false, so the first frames take the badge position from the plain states
                // rather than the Animatables.
                objRememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue4;
            composer.endReplaceGroup();
            // Remembers a coroutine scope tied to this composition; the canceller holder cancels
            // it when the value leaves composition, so coroutines launched by the pointer handler
            // stop with the badge.
            Object composerRememberedValue = composer.rememberedValue();
            if (composerRememberedValue == empty) {
                CoroutineScope coroutineScopeImplRememberCoroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller coroutineHolder = new CompositionScopedCoroutineScopeCanceller(coroutineScopeImplRememberCoroutineScope);
                composer.updateRememberedValue(coroutineHolder);
                composerRememberedValue = coroutineHolder;
            }
            CoroutineScope coroutineScopeImpl = ((CompositionScopedCoroutineScopeCanceller) composerRememberedValue).getCoroutineScope();
            float a0;
            // While the flag is true the rendered position follows the Animatables' current
            // values; otherwise it follows the stored states, so both pairs must be kept
            // consistent by whoever flips the flag.
            if ((Boolean) mutableState2.getValue()) {
                a0 = ((Number) animatableFloat.getValue()).floatValue();
            } else {
                a0 = invoke$lambda$2(mutableState);
            }
            float fFloatValue = ((Boolean) mutableState2.getValue()).booleanValue() ? ((Number) animatableFloat2.getValue()).floatValue() : ((Number) offsetYState.getValue()).floatValue();
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(-253025821);
            // Uses bitwise OR so both changed() calls always run; short-circuiting would skip a
            // slot read and misalign later remembered values.
            boolean zChanged = composer.changed(a0) | composer.changed(fFloatValue);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged || objRememberedValue5 == empty) {
                DpOffsetFunction progressFloatPair = new DpOffsetFunction(a0, fFloatValue);
                composer.updateRememberedValue(progressFloatPair);
                objRememberedValue5 = progressFloatPair;
            }
            Function1 kFunction = (Function1) objRememberedValue5;
            composer.endReplaceGroup();
            // The offset is supplied as a remembered function object rebuilt only when either
            // coordinate changes; the size converts the 100 px example back to 40 dp.
            Modifier modifierSized = adapters.LayoutModifierAdapter.size(OffsetKt.offset(Modifier.Companion, kFunction), fPx3 / density.getDensity());
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            Modifier modifierClipped = ClipKt.clip(modifierSized, shape);
            boolean dark = ThemeColors.darkTheme;
            // Dark and light themes select different fixed ARGB values for the top and bottom
            // stops of the vertical fill gradient.
            long jQ = ColorKt.Color(ThemeColors.darkTheme ? 2819757599L : 3639932667L);
            Object topColor = adapters.ColorAdapter.box(jQ);
            long jQ2 = ColorKt.Color(ThemeColors.darkTheme ? 2550992919L : 3236425206L);
            Modifier modifierBackground = BackgroundKt.background(modifierClipped,
                    adapters.BrushGradientAdapter.verticalGradient(CollectionsKt.listOf(new Object[]{topColor, adapters.ColorAdapter.box(jQ2)}), 0.0F, 0.0F, 14), RectangleShapeKt.getRectangleShape(), 1.0f);
            float borderWidth = 1;
            long white = adapters.ColorAdapter.White;
            // The white border is faint in the dark theme and stronger in the light one, drawn on
            // the same circle shape as the clip.
            Modifier modifierBorder = adapters.BorderAdapter.border(modifierBackground, borderWidth, adapters.ColorCopyAdapter.withAlpha(white, ThemeColors.darkTheme ? 0.18f : 0.6f), shape);
            long shadowColor = ColorKt.Color(1711276032);
            Modifier modifierD = adapters.ShadowModifierAdapter.shadow(modifierBorder, 10, shape, ColorKt.Color(1711276032), shadowColor, 4);
            composer.startReplaceGroup(-252998736);
            // The handler captures these values, so it is recreated whenever geometry, the
            // callback, the coroutine scope or either Animatable changes; the remembered states
            // keep their identity across recompositions and are not part of the key.
            boolean zChanged2 = composer.changed(fPx4) | composer.changed(fPx3) | composer.changed(fPx) | composer.changed(fPx2) | composer.changed(this.$scope) | composer.changedInstance(coroutineScopeImpl) | composer.changedInstance(animatableFloat) | composer.changedInstance(animatableFloat2);
            Function0 function0 = this.$scope;
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue6 == empty) {
                EffectLambda effectLambda = new EffectLambda(fPx4, fPx3, fPx, fPx2, function0, coroutineScopeImpl, mutableState, offsetYState, mutableState2, animatableFloat, animatableFloat2, null);
                composer.updateRememberedValue(effectLambda);
                objRememberedValue6 = effectLambda;
            }
            Function2 pointerHandler = (Function2) objRememberedValue6;
            composer.endReplaceGroup();
            // Gestures attach to the fully styled circle, keyed on Unit.
            Modifier modifierA_layout = SuspendingPointerInputFilterKt.pointerInput(modifierD, unit, pointerHandler);
            Alignment center = Alignment.Companion.getCenter();
            boolean z = this.$playing;
            // What follows is the inline expansion of a Box with centered content: obtain the
            // measure policy, then create or reuse the layout node.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int cache = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierB = ComposedModifierKt.materializeModifier(composer, modifierA_layout);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (!composer.getInserting()) {
                composer.useNode();
            } else {
                composer.createNode(nodeFactory);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only on insertion or when the stored one differs,
            // avoiding a redundant node update on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(cache))) {
                composer.updateRememberedValue(cache); composer.apply(cache, nodeSetter3);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierB);
            // A full-width strip 14 dp tall at the top of the circle, filled with a gradient from
            // translucent white to transparent, acts as a highlight band over the fill.
            Modifier modifierD2 = BoxScopeInstance.INSTANCE.align(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(companion,
                    1.0f), 14), Alignment.Companion.getTopCenter());
            long jC = adapters.ColorCopyAdapter.withAlpha(white, ThemeColors.darkTheme ? 0.12f : 0.5f);
            Object highlightColor = adapters.ColorAdapter.box(jC);
            long j = adapters.ColorAdapter.Transparent;
            BoxKt.Box(BackgroundKt.background(modifierD2,
                    adapters.BrushGradientAdapter.verticalGradient(CollectionsKt.listOf(new Object[]{highlightColor, adapters.ColorAdapter.box(j)}), 0.0f, 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
            ImageVector musicIcon = app.dortavo.ui.AppIcons.getMusicIcon();
            // The description text and the tint both switch on $playing, so the icon's color and
            // its accessibility label stay in step.
            String str = z ? "正在播放" : "已暂停";
            long jA = z ? ThemeColors.playingTint() : ThemeColors.pausedTint();
            adapters.IconAdapter.icon(musicIcon, str, adapters.LayoutModifierAdapter.size(companion, 17), jA, composer, 384, 0);
            // Closes the node opened by startReusableNode; the highlight and the icon emitted
            // before it become its children.
            composer.endNode();
        }
        return unit;
    }
}
