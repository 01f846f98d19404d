/*
 * Composable lambda bodies for several form and overlay pieces, with the branch picked by kind and
 * all branches reading the one shared state. Kinds 0 to 4 and 7 wrap a text field's inner content:
 * they draw a grey hint while the state string is empty, then always call the inner content. Kinds
 * 5 and 6 draw an animated overlay: a full-size clickable scrim, or a bordered "exit full screen"
 * button that resets the state. Any other kind draws a thin accent bar whose width follows a
 * number in the state.
 */
package app.ui2;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FormFieldContent implements Function3 {

    /**
     * Selects the branch in invoke. Values 0 to 7 have their own cases, and every other value
     * falls through to the default accent-bar branch.
     */
    public final int kind;
    /**
     * What this holds depends on kind. It must hold a String for kinds 0 to 4 and 7 and a Number
     * for the default branch, or the casts in invoke fail. For kinds 5 and 6 it is only handed to
     * the remembered click action.
     */
    public final MutableState state;

    public FormFieldContent(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object $composer, Object obj2) {
        // rememberedValue returns this sentinel while nothing has been stored at the current slot.
        // Kinds 5 and 6 compare against it so their click action is built only once.
        Object empty = Composer.Companion.getEmpty();
        // In a parameter's change bits, 2 means the argument is the same as in the last
        // composition and 4 means it differs.
        int unchangedFlag = 2;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                {
                    Function2 inner = (Function2) obj;
                    Composer composer = (Composer) $composer;
                    int changed = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    // Bits 6 are zero when the caller did not know whether inner changed, so the
                    // composer is asked and the answer is merged into changed.
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(inner) ? 4 : unchangedFlag;
                    }
                    // Worked trace: changed 16 with the same inner gives 16|2 = 18, which masks to
                    // 18, so the body is skipped if the composer allows it. changed 0 gives 2,
                    // which masks to 2, so the body runs.
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The hint is conditional, so it sits in its own replace group. The slot
                        // layout stays consistent whether or not the text was emitted.
                        composer.startReplaceGroup(-16539863);
                        // Reading the state here ties this body to it. Typing one character makes
                        // the length 1, and the hint disappears on the next recomposition.
                        if (((String) state.getValue()).length() == 0) {
                            adapters.TextAdapter.text("密码（至少 6 位）", null, ThemeColors.textHint(), TextUnitKt.getSp(14), null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        // Runs whether or not the hint was shown. Masking with 0xe forwards only
                        // the bits that describe inner itself, so inner's own skip check sees
                        // accurate flags.
                        inner.invoke(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 1:
                {
                    Function2 inner = (Function2) obj;
                    Composer composer = (Composer) $composer;
                    int changed = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-16501659);
                        // Same pattern as kind 0 with a different hint text, at size 14.
                        if (((String) state.getValue()).length() == 0) {
                            adapters.TextAdapter.text("昵称（必填）", null, ThemeColors.textHint(), TextUnitKt.getSp(14), null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        inner.invoke(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 2:
                {
                    Function2 inner = (Function2) obj;
                    Composer composer = (Composer) $composer;
                    int changed = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(2085387484);
                        // Same pattern with a size-13 hint.
                        if (((String) state.getValue()).length() == 0) {
                            adapters.TextAdapter.text("新密码（至少 6 位）", null, ThemeColors.textHint(), TextUnitKt.getSp(13), null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        inner.invoke(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 3:
                {
                    Function2 inner = (Function2) obj;
                    Composer composer = (Composer) $composer;
                    int changed = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(1093438221);
                        // Same pattern with a size-12 hint for a search box.
                        if (((String) state.getValue()).length() == 0) {
                            adapters.TextAdapter.text("搜索昵称 / 账号", null, ThemeColors.textHint(), TextUnitKt.getSp(12), null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        inner.invoke(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 4:
                {
                    Function2 inner = (Function2) obj;
                    Composer composer = (Composer) $composer;
                    int changed = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(1643464367);
                        // Same pattern with a size-12 hint; the length limit named in the text is
                        // not enforced here.
                        if (((String) state.getValue()).length() == 0) {
                            adapters.TextAdapter.text("描述违规情况（最多 200 字）", null, ThemeColors.textHint(), TextUnitKt.getSp(12), null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                                    131058);
                        }
                        composer.endReplaceGroup();
                        inner.invoke(composer, changed & 0xe);
                    }
                    return unit;
                }
            case 5:
                {
                    AnimatedVisibilityScope u_2Var = (AnimatedVisibilityScope) obj;
                    Composer composer = (Composer) $composer;
                    ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(u_2Var, "$this$AnimatedVisibility");
                    // The scrim fills the whole overlay area with a solid colour and a rectangular
                    // shape.
                    Modifier scrim = adapters.BackgroundClickableAdapter.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                            ColorKt.Color(637534208), RectangleShapeKt.getRectangleShape());
                    MutableInteractionSource interactionSource = InteractionSourceKt.MutableInteractionSource();
                    composer.startReplaceGroup(-158288308);
                    Object onScrimClick = composer.rememberedValue();
                    // On the first composition the action is created and stored. Later
                    // recompositions get the same instance back, so clickable sees a stable
                    // callback.
                    if (onScrimClick == empty) {
                        onScrimClick = new IndexedAction(state, 9);
                        composer.updateRememberedValue(onScrimClick);
                    }
                    Function0 onClick = (Function0) onScrimClick;
                    composer.endReplaceGroup();
                    // The Box has no children; a tap anywhere on the scrim runs the remembered
                    // action with the state.
                    BoxKt.Box(adapters.BackgroundClickableAdapter.clickable(scrim, interactionSource, null, false, onClick, 28),
                            composer, 0);
                    return unit;
                }
            case 6:
                {
                    AnimatedVisibilityScope u_2Var = (AnimatedVisibilityScope) obj;
                    Composer composer = (Composer) $composer;
                    ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(u_2Var, "$this$AnimatedVisibility");
                    Modifier.Companion modifier = Modifier.Companion;
                    float edgePadding = 10;
                    Modifier padded = adapters.LayoutModifierAdapter.padding(modifier, 0.0F, edgePadding, edgePadding,
                            0.0F, 9);
                    float cornerRadius = 8;
                    // The background and border follow the same 8-radius corners because the clip
                    // is applied before the background. The 1-wide border then uses the same
                    // rounded shape.
                    Modifier bordered = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(ClipKt.clip(padded,
                            adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius)), ColorKt.Color(2853968933L), RectangleShapeKt.getRectangleShape()), 1, ThemeColors.border(),
                            adapters.RoundedCornerShapeAdapter.roundedCornerShape(cornerRadius));
                    composer.startReplaceGroup(1504597579);
                    Object onExitClick = composer.rememberedValue();
                    // The reset action is remembered the same way as kind 5's scrim action, so one
                    // instance is kept across recompositions.
                    if (onExitClick == empty) {
                        onExitClick = new StateResetAction(state, 3);
                        composer.updateRememberedValue(onExitClick);
                    }
                    Function0 onClick = (Function0) onExitClick;
                    composer.endReplaceGroup();
                    // Padding 12 by 7 is applied after clickable, so it lies inside the tappable
                    // area around the label.
                    Modifier buttonModifier = adapters.LayoutModifierAdapter.padding(
                            adapters.BackgroundClickableAdapter.clickable(7, onClick, bordered, null, false), 12, 7);
                    // Emits a top-start Box node by hand. The setters below must run between
                    // startReusableNode and endNode so they apply to this node.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxKey = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, buttonModifier);
                                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                    adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is pushed to the node only when the node is new or the
                    // stored hash no longer matches.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                        composer.updateRememberedValue(Integer.valueOf(boxKey)); composer.apply(Integer.valueOf(boxKey), setCompositeKey);
                    }
                    adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
                    adapters.TextAdapter.text("✕ 退出全屏", null, ThemeColors.textPrimary(), TextUnitKt.getSp(12), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    // Closes the node opened above, with the label as its only child.
                    composer.endNode();
                    return unit;
                }
            case 7:
                {
                    Function2 inner = (Function2) obj;
                    Composer composer = (Composer) $composer;
                    int changed = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(inner, "inner");
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(inner) ? 4 : unchangedFlag;
                    }
                    if ((changed & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Kind 7 repeats the hint pattern with a size-12 hint.
                        composer.startReplaceGroup(-846103051);
                        List accentColors = PanelDefaults.accentColors;
                        if (((String) state.getValue()).length() == 0) {
                            adapters.TextAdapter.text("说点什么…", null, ThemeColors.textHint(), TextUnitKt.getSp(12), null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        inner.invoke(composer, changed & 0xe);
                    }
                    return unit;
                }
            default:
                {
                    // The default branch needs a Number in state; casting a String here fails.
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                    Composer composer = (Composer) $composer;
                    int changed = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    // Same skip rule as the screen body: the scope's bits are filled in if
                    // missing, then 18 together with composer.getSkipping() skips.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : unchangedFlag) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        List accentColors = PanelDefaults.accentColors;
                        // Maps the value range starting at 14 onto a width fraction over a span of 74.
                        float fraction = (float) (((Number) state.getValue()).intValue() - 14) / 74;
                        Modifier.Companion modifier = Modifier.Companion;
                        Alignment alignment = Alignment.Companion.getCenterStart();
                        // The bar is 6 high and has corner radius 3, so its ends are fully round.
                        // It is aligned at the vertical centre of the start edge. Worked values:
                        // 14 gives width fraction 0, 51 gives (51-14)/74 = 0.5, and 88 gives 1.0.
                        BoxKt.Box(adapters.BackgroundClickableAdapter.background(adapters.LayoutModifierAdapter.height(
                                SizeKt.fillMaxWidth(
                                        BoxScopeInstance.INSTANCE.align(modifier, alignment), fraction), 6),
                                ThemeColors.accent(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(3)), composer, 0);
                    }
                    return unit;
                }
        }
    }
}
