/*
 * Composable content for an AnimatedVisibility block that draws a rounded box holding one line of
 * 13 sp text. The text is the first element of the message pair. The code chains a press-feedback
 * style, padding, a filled rounded background, a border and inner padding into one modifier. It
 * then emits a single layout node with top-start alignment directly through the Composer, so the
 * node start, the create-or-reuse step, the property updates and endNode must stay in this order.
 */
package app.ui2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ToastComposable implements Function3 {
    /**
     * Despite its name, this long is passed to the border adapter together with width 1 and the
     * rounded shape; it is not used as a position here.
     */
    public final long seekPosition;
    public final Pair message;

    public ToastComposable(long seekPosition, Pair message) {
        this.seekPosition = seekPosition;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        Modifier styledModifier = app.effects.PressFeedbackKt.pressFeedback(Modifier.Companion, StyleKind.TOAST, true, composer, 438);
        Modifier paddedModifier = adapters.LayoutModifierAdapter.padding(styledModifier, 0.0f, 0.0f, 0.0f, 24, 7);
        // The background is a fixed packed ARGB colour drawn with the same 10 corner radius as the
        // border shape, so the fill and the outline share one rounded outline.
        long background = ColorKt.Color(4279704097L);
        float tenDp = 10;
        Modifier filledModifier = adapters.BackgroundClickableAdapter.background(paddedModifier, background, adapters.RoundedCornerShapeAdapter.roundedCornerShape(tenDp));
        RoundedCornerShape shape = adapters.RoundedCornerShapeAdapter.roundedCornerShape(tenDp);
        Modifier contentModifier = adapters.LayoutModifierAdapter.padding(adapters.BorderAdapter.border(filledModifier, 1, this.seekPosition, shape), 18, tenDp);
        // Top-start alignment with propagateMinConstraints false lays the text out at its own
        // size, starting from the box's top-left corner.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compoundKey = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
        /* ComposeUiNode.Companion null-check dropped */
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // createNode runs only during the first insertion; on recomposition, useNode reuses the
        // existing node. Every path must still reach endNode below.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Function2 compoundKeySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is pushed to the node only on insertion or when it differs from
        // the remembered value, which avoids a redundant update on ordinary recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
            composer.updateRememberedValue(Integer.valueOf(compoundKey)); composer.apply(Integer.valueOf(compoundKey), compoundKeySetter);
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
        // message.getFirst() must hold a String; any other type throws ClassCastException.
        String text = (String) this.message.getFirst();
        // The text colour is read from ThemeColors on each composition, so it follows whatever
        // that call returns at the time.
        long textColor = ThemeColors.textColor();
        adapters.TextAdapter.text(text, null, textColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        // Closes the node opened by startReusableNode, making the text emitted above its only
        // child.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
