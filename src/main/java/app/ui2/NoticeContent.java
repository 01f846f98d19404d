/*
 * Compose content lambdas for several screens, held in one Function3 whose invoke picks a body by
 * kind. The bodies are a username placeholder over a text field (0), a row of selectable chips
 * (1), an image preview over a clickable scrim with pointer handlers and a close button (2), a
 * loading card with a progress bar and percent label (3), and a general placeholder over a text
 * field (default). The fields first and second carry each body's inputs, and their types depend on
 * kind. Each case opens and closes its composer groups and nodes in matched pairs within the one
 * call.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;


import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import kotlin.text.StringsKt;

// Shared body of several composable lambdas; kind selects which one runs.
public final class NoticeContent implements Function3 {
    /**
     * Selects the branch of invoke; 0 to 3 have their own cases and any other value takes the
     * default branch.
     */
    public final int kind;

    /**
     * Read as the field-text state (0), the selected-value state (1), the state handed to both
     * close actions (2), a (label, percent) Pair (3), or the field's current text as a String
     * (default).
     */
    public final Object first;

    /**
     * Read as the mode state (0), the chip strings (1), the image data (2), a BoxWithConstraintsScope (3), or the
     * placeholder text (default).
     */
    public final Object second;

    /**
     * Argument order here is (first, kind, second); each value goes to the field of the same name.
     */
    public NoticeContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE in every case; cases 2 and 3 emit nothing and open no group when their
     * input is null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                // obj is the inner field content, obj2 the composer and obj3 the change flags; the
                // default case takes the same three arguments.
                Function2 inner = (Function2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // A null inner throws here, before the composer is touched.
                Intrinsics.checkNotNullParameter(inner, "inner");
                // While bits 1-2 of changed are zero, they are filled from composer.changedInstance(inner): 4
                // when it returns true, 2 otherwise. With changed = 0 and true, changed becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(inner) ? 4 : 2;
                }
                // Only changed & 19 equal to 18, as with changed = 18, together with composer.getSkipping(),
                // replaces the body by Q(). Changed = 4 gives 0, so the body runs.
                if ((changed & 19) == 18 && composer.getSkipping()) {
                    // Skipping keeps whatever this lambda emitted last time, placeholder and field
                    // alike.
                    composer.skipToGroupEnd();
                } else {
                    // The placeholder text is conditional, so it sits in its own replace group
                    // that ends before inner runs; the group opens and closes whether or not the
                    // text appears.
                    composer.startReplaceGroup(-16576271);
                    // Placeholder shown only while the field is empty.
                    if (((String) ((MutableState) this.first).getValue()).length() == 0) {
                        // When Intrinsics.areEqual(mode, "register") holds, the longer hint with the 2-20
                        // rule is shown; otherwise the short label.
                        adapters.TextAdapter.text(Intrinsics.areEqual((String) ((MutableState) this.second).getValue(), "register") ? "用户名（2-20 位英文或数字）" : "用户名", null, ThemeColors.hint(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    composer.endReplaceGroup();
                    // inner draws the field itself after the placeholder and receives only changed
                    // & 14: changed = 4 passes 4, and changed = 7 passes 6.
                    inner.invoke(composer, changed & 14);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // obj is the FlowRow scope and obj3 the flags; first holds the selected value and
                // second the chip strings.
                FlowRowScope flowRowScope = (FlowRowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                // Chips are emitted unless changed & 17 equals 16 and composer2.getSkipping() holds; then
                // Q() runs instead.
                if ((changed2 & 17) != 16 || !composer2.getSkipping()) {
                    // One chip per string, in list order; an empty list emits nothing. Two equal
                    // strings give two chips, and both are highlighted when that value is
                    // selected.
                    Iterator it = ((List) this.second).iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        MutableState selectedState = (MutableState) this.first;
                        // Fill and border both take the accent color for the chip whose str passes
                        // Intrinsics.areEqual against the selected value.
                        long chipColor = Intrinsics.areEqual((String) selectedState.getValue(), str) ? ThemeColors.accent() : ThemeColors.chipBackground();
                        // One radius value shapes both the background and the border.
                        float chipRadius = 8;
                        Modifier modifierBorder = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(modifierCompanion, chipColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(chipRadius)), 1, Intrinsics.areEqual((String) selectedState.getValue(), str) ? ThemeColors.accent() : ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(chipRadius));
                        // This group holds only the remembered click action of one chip, so every
                        // chip opens a group with the same key in turn.
                        composer2.startReplaceGroup(1643426718);
                        // Rebuilt when composer2.changed(str) reports a change or the slot holds
                        // Composer.Companion.getEmpty(); selectedState is not part of that check.
                        boolean keyChanged = composer2.changed(str);
                        Object remembered = composer2.rememberedValue();
                        if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                            // SetTextAction kind 1 writes str into selectedState on click;
                            // clicking chip "B" makes "B" the selected value, and every chip
                            // recolors from it on the next composition.
                            remembered = new SetTextAction(str, selectedState, 1);
                            composer2.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer2.endReplaceGroup();
                        // The click handler wraps the bordered background, and padding is added on
                        // top of that chain before the box node takes it.
                        Modifier modifierPadded = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, onClick, modifierBorder, null, false), 12, 6);
                        // Each chip is a Box with its content at top start; false leaves the
                        // minimum constraints unpropagated.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int compositeKey = composer2.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer2, modifierPadded);
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        // Z() here is paired with composer2.endNode() after the chip text, one pair
                        // per chip; the node constructor is used only while composer2.getInserting() is true.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        // The measure policy and composition locals go on the node before the key
                        // hash and modifier; every node in this class is set up in this order.
                        adapters.UpdaterAdapter.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        adapters.UpdaterAdapter.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is stored when getInserting() is true or the stored value fails Intrinsics.areEqual against
                        // compositeKey.
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKey)) {
                            composer2.updateRememberedValue(compositeKey); composer2.apply(compositeKey, setKeyHash);
                        }
                        adapters.UpdaterAdapter.set(composer2, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
                        // The label color follows the same selected check: White on the accent
                        // fill and the secondary color elsewhere, at 12 sp.
                        adapters.TextAdapter.text(str, null, Intrinsics.areEqual((String) selectedState.getValue(), str) ? adapters.ColorAdapter.White : ThemeColors.secondaryText(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                        composer2.endNode();
                    }
                } else {
                    // Skipping leaves the chips from the last composition in place.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // first is the state handed to both close actions and second the image string;
                // obj3 is unboxed but not used.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                String imageData = (String) this.second;
                if (imageData != null) {
                    composer3.startReplaceGroup(-1276411487);
                    // The decoded bitmap is remembered against imageData, so decoding runs only
                    // when that string changes or the slot is new.
                    boolean dataChanged = composer3.changed(imageData);
                    Object rememberedBitmap = composer3.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (dataChanged || rememberedBitmap == empty) {
                        // Decodes the base64 part after the first comma of a data URL.
                        try {
                            // substringAfter falls back to the whole string when there is no
                            // comma: "data:image/png;base64,AAAA" gives "AAAA", and "AAAA" alone
                            // also gives "AAAA". Flag 0 is Base64.DEFAULT.
                            byte[] bytes = Base64.decode(StringsKt.substringAfter(imageData, ",", imageData), 0);
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image, and that null is remembered like any other result.
                            rememberedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception ignored) {
                            // A bad base64 string makes Base64.decode throw and is also stored as
                            // null. Since the key is unchanged, the next composition reads the
                            // remembered null and does not decode again.
                            rememberedBitmap = null;
                        }
                        composer3.updateRememberedValue(rememberedBitmap);
                    }
                    Bitmap bitmap = (Bitmap) rememberedBitmap;
                    composer3.endReplaceGroup();
                    // This group is opened even when bitmap is null and is closed after the
                    // preview; with a null bitmap nothing is drawn inside it.
                    composer3.startReplaceGroup(-157987996);
                    if (bitmap != null) {
                        composer3.startReplaceGroup(-1276400199);
                        boolean scaleKeyChanged = composer3.changed(imageData);
                        Object rememberedScale = composer3.rememberedValue();
                        // The scale and offset states both use structural equality, so setting an
                        // equal value again is not treated as a change.
                        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                        // Scale and offset are keyed on imageData, so a new image starts again at
                        // scale 1.0 and offset Offset(0L).
                        if (scaleKeyChanged || rememberedScale == empty) {
                            rememberedScale = SnapshotStateKt.mutableStateOf(1.0F, policy);
                            composer3.updateRememberedValue(rememberedScale);
                        }
                        MutableState scaleState = (MutableState) rememberedScale;
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(-1276398049);
                        boolean offsetKeyChanged = composer3.changed(imageData);
                        Object rememberedOffset = composer3.rememberedValue();
                        if (offsetKeyChanged || rememberedOffset == empty) {
                            rememberedOffset = SnapshotStateKt.mutableStateOf(adapters.OffsetAdapter.box(0L), policy);
                            composer3.updateRememberedValue(rememberedOffset);
                        }
                        MutableState offsetState = (MutableState) rememberedOffset;
                        composer3.endReplaceGroup();
                        Modifier.Companion modifierCompanion2 = Modifier.Companion;
                        // fillElement is reused below as the base of the image's transform
                        // modifier.
                        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        long scrimColor = ColorKt.Color(3422552064L);
                        Shape rectangleShape = RectangleShapeKt.getRectangleShape();
                        // The scrim fills the parent's full size with a rectangular background and
                        // takes clicks.
                        Modifier modifierScrim = adapters.BackgroundClickableAdapter.background(fillElement, scrimColor, rectangleShape);
                        composer3.startReplaceGroup(-1276389654);
                        Object rememberedDismiss = composer3.rememberedValue();
                        MutableState previewState = (MutableState) this.first;
                        // The dismiss action is not keyed on any value: it is built only on first
                        // composition and keeps the previewState captured then.
                        if (rememberedDismiss == empty) {
                            // NavigationAction kind 16 receives previewState; kind 17 below is
                            // given the same state for the close button.
                            rememberedDismiss = new NavigationAction(previewState, 16);
                            composer3.updateRememberedValue(rememberedDismiss);
                        }
                        Function0 onScrimClick = (Function0) rememberedDismiss;
                        composer3.endReplaceGroup();
                        Modifier modifierClickable = adapters.BackgroundClickableAdapter.clickable(7, onScrimClick, modifierScrim, null, false);
                        // A centered box, so the image sits in the middle of the scrim and the
                        // close button can be aligned within it.
                        MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int compositeKey2 = composer3.getCompoundKeyHash();
                        CompositionLocalMap localMap2 = composer3.getCurrentCompositionLocalMap();
                        Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer3, modifierClickable);
                        Function0 nodeConstructor2 = ComposeUiNode.Companion.getConstructor();
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeConstructor2);
                        } else {
                            composer3.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        adapters.UpdaterAdapter.set(composer3, setMeasurePolicy, measurePolicy2);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        adapters.UpdaterAdapter.set(composer3, setLocals, localMap2);
                        Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKey2)) {
                            composer3.updateRememberedValue(compositeKey2); composer3.apply(compositeKey2, setKeyHash2);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        adapters.UpdaterAdapter.set(composer3, setModifier, materializedModifier2);
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                        ContentScale contentScale = ContentScale.Companion.getCrop();
                        // scaleX and scaleY both read the one scale state, and the translation
                        // reads the x and y of the offset state; these state reads happen here,
                        // during composition.
                        Modifier modifierTransformed = adapters.GraphicsLayerAdapter.graphicsLayer(fillElement, ((Number) scaleState.getValue()).floatValue(), ((Number) scaleState.getValue()).floatValue(), 0.0F, adapters.OffsetAdapter.x(adapters.OffsetAdapter.unbox(offsetState.getValue())), adapters.OffsetAdapter.y(adapters.OffsetAdapter.unbox(offsetState.getValue())), 0.0F, null, false, 131044);
                        composer3.startReplaceGroup(719345812);
                        // The bitwise | makes both changed calls run every time, so each keeps its
                        // own slot; a short-circuit || would skip the second call whenever the
                        // first reports a change.
                        boolean statesChanged = composer3.changed(scaleState) | composer3.changed(offsetState);
                        Object rememberedGesture = composer3.rememberedValue();
                        if (statesChanged || rememberedGesture == empty) {
                            // PipelineStarter gets both states and null as its third argument; a
                            // new one is built whenever either state object differs.
                            rememberedGesture = new PipelineStarter(scaleState, offsetState, null);
                            composer3.updateRememberedValue(rememberedGesture);
                        }
                        Function2 gestureHandler = (Function2) rememberedGesture;
                        composer3.endReplaceGroup();
                        // pointerInput is keyed on imageData, so its coroutine is cancelled and
                        // restarted when the image string changes, not when the scale or offset
                        // values change.
                        Modifier modifierWithGesture = SuspendingPointerInputFilterKt.pointerInput(modifierTransformed, imageData, gestureHandler);
                        composer3.startReplaceGroup(719359454);
                        boolean statesChanged2 = composer3.changed(scaleState) | composer3.changed(offsetState);
                        Object rememberedSync = composer3.rememberedValue();
                        if (statesChanged2 || rememberedSync == empty) {
                            // A second pointer handler wraps SyncStatesJob over the same two
                            // states and forwards the scope and continuation to its invoke.
                            rememberedSync = (Function2<androidx.compose.ui.input.pointer.PointerInputScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, c) -> new SyncStatesJob(scaleState, offsetState).invoke(s, c);
                            composer3.updateRememberedValue(rememberedSync);
                        }
                        Function2 syncHandler = (Function2) rememberedSync;
                        composer3.endReplaceGroup();
                        // Both pointerInput modifiers sit on the transformed image, with the sync
                        // one added after the gesture one. Crop scaling fills the bounds and cuts
                        // off whatever overflows.
                        adapters.ImageAdapter.image(imageBitmap, "放大图片", SuspendingPointerInputFilterKt.pointerInput(modifierWithGesture, imageData, syncHandler), null, contentScale, 0.0F, null, 0, composer3, 24624, 232);
                        // align comes from the scrim box's scope and places the close button at
                        // the top end.
                        Modifier modifierAligned = boxScope.align(modifierCompanion2, Alignment.Companion.getTopEnd());
                        float closeInset = 12;
                        Modifier modifierInset = adapters.LayoutModifierAdapter.padding(modifierAligned, 0.0F, closeInset, closeInset, 0.0F, 9);
                        float closeRadius = 8;
                        // clip comes before the background, so the rectangular background color is
                        // cut to the rounded corners; the border uses the same radius.
                        Modifier modifierCloseBorder = adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(ClipKt.clip(modifierInset, adapters.RoundedCornerShapeAdapter.roundedCornerShape(closeRadius)), ColorKt.Color(2853968933L), rectangleShape), 1, ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(closeRadius));
                        composer3.startReplaceGroup(719383209);
                        Object rememberedClose = composer3.rememberedValue();
                        if (rememberedClose == empty) {
                            rememberedClose = new NavigationAction(previewState, 17);
                            composer3.updateRememberedValue(rememberedClose);
                        }
                        Function0 onCloseClick = (Function0) rememberedClose;
                        composer3.endReplaceGroup();
                        Modifier modifierClosePadded = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, onCloseClick, modifierCloseBorder, null, false), closeInset, 7);
                        MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int compositeKey3 = composer3.getCompoundKeyHash();
                        CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                        Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composer3, modifierClosePadded);
                        // The close button reuses the node constructor taken for the scrim.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeConstructor2);
                        } else {
                            composer3.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer3, setMeasurePolicy, measurePolicy3);
                        adapters.UpdaterAdapter.set(composer3, setLocals, localMap3);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKey3)) {
                            composer3.updateRememberedValue(compositeKey3); composer3.apply(compositeKey3, setKeyHash2);
                        }
                        adapters.UpdaterAdapter.set(composer3, setModifier, materializedModifier3);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        // Row inside the close button holding the icon, a 4-wide spacer and then
                        // the text, all centered vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer3, 48);
                        int compositeKey4 = composer3.getCompoundKeyHash();
                        CompositionLocalMap localMap4 = composer3.getCurrentCompositionLocalMap();
                        Modifier materializedModifier4 = ComposedModifierKt.materializeModifier(composer3, modifierCompanion2);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeConstructor2);
                        } else {
                            composer3.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer3, setMeasurePolicy, rowPolicy);
                        adapters.UpdaterAdapter.set(composer3, setLocals, localMap4);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKey4)) {
                            composer3.updateRememberedValue(compositeKey4); composer3.apply(compositeKey4, setKeyHash2);
                        }
                        adapters.UpdaterAdapter.set(composer3, setModifier, materializedModifier4);
                        ImageVector closeIcon = CloseKt.getClose(Icons.Filled.INSTANCE);
                        long iconColor = ThemeColors.iconTint();
                        adapters.IconAdapter.icon(closeIcon, "关闭", adapters.LayoutModifierAdapter.size(modifierCompanion2, 15), iconColor, composer3, 432, 0);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion2, 4), composer3, 0);
                        long textColor = ThemeColors.iconTint();
                        long textSize = TextUnitKt.getSp(12);
                        adapters.TextAdapter.text("关闭", null, textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3078, 0, 131058);
                        // The three endNode calls close, in reverse order, the row, the
                        // close-button box and the scrim box.
                        composer3.endNode();
                        composer3.endNode();
                        composer3.endNode();
                    }
                    // Closes the group opened before the bitmap check.
                    composer3.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // first is the (label, percent) pair and second a BoxWithConstraintsScope; obj3 is
                // unboxed but not used.
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer4 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope2, "$this$AnimatedVisibility");
                // Loading card: label with a progress bar, first = (label, percent).
                Pair progress = (Pair) this.first;
                // A null pair emits nothing and opens no node.
                if (progress != null) {
                    Modifier.Companion modifierCompanion3 = Modifier.Companion;
                    Alignment topAlignment = Alignment.Companion.getTopCenter();
                    ((BoxWithConstraintsScope) this.second).getClass();
                    // The card is top-centered in the parent box and takes 80% of the available
                    // width through the fraction 0.8.
                    Modifier modifierCard = SizeKt.fillMaxWidth(adapters.LayoutModifierAdapter.padding(BoxScopeInstance.INSTANCE.align(modifierCompanion3, topAlignment), 0.0F, 60, 0.0F, 0.0F, 13), 0.8F);
                    long cardColor = ThemeColors.cardBackground();
                    float cardRadius = 8;
                    Modifier modifierCardPadded = adapters.LayoutModifierAdapter.padding(adapters.BorderAdapter.border(adapters.BackgroundClickableAdapter.background(modifierCard, cardColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardRadius)), 1, ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardRadius)), 12, cardRadius);
                    // Column holding one row: the progress track on the left, then a spacer and
                    // the text label.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer4, 0);
                    int compositeKey5 = composer4.getCompoundKeyHash();
                    CompositionLocalMap localMap5 = composer4.getCurrentCompositionLocalMap();
                    Modifier materializedModifier5 = ComposedModifierKt.materializeModifier(composer4, modifierCardPadded);
                    Function0 nodeConstructor3 = ComposeUiNode.Companion.getConstructor();
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeConstructor3);
                    } else {
                        composer4.useNode();
                    }
                    Function2 setMeasurePolicy3 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    adapters.UpdaterAdapter.set(composer4, setMeasurePolicy3, columnPolicy);
                    Function2 setLocals3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    adapters.UpdaterAdapter.set(composer4, setLocals3, localMap5);
                    Function2 setKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKey5)) {
                        composer4.updateRememberedValue(compositeKey5); composer4.apply(compositeKey5, setKeyHash3);
                    }
                    Function2 setModifier3 = ComposeUiNode.Companion.getSetModifier();
                    adapters.UpdaterAdapter.set(composer4, setModifier3, materializedModifier5);
                    Alignment.Vertical verticalAlignment2 = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment2, composer4, 48);
                    int compositeKey6 = composer4.getCompoundKeyHash();
                    CompositionLocalMap localMap6 = composer4.getCurrentCompositionLocalMap();
                    Modifier materializedModifier6 = ComposedModifierKt.materializeModifier(composer4, modifierCompanion3);
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeConstructor3);
                    } else {
                        composer4.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer4, setMeasurePolicy3, rowPolicy2);
                    adapters.UpdaterAdapter.set(composer4, setLocals3, localMap6);
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKey6)) {
                        composer4.updateRememberedValue(compositeKey6); composer4.apply(compositeKey6, setKeyHash3);
                    }
                    adapters.UpdaterAdapter.set(composer4, setModifier3, materializedModifier6);
                    // Weight 1 with fill true gives the track all the row width left after the
                    // spacer and the label.
                    Modifier modifierWeighted = RowScopeInstance.INSTANCE.weight(modifierCompanion3, 1.0F, true);
                    float barHeight = 6;
                    Modifier modifierTrackHeight = adapters.LayoutModifierAdapter.height(modifierWeighted, barHeight);
                    long trackColor = ThemeColors.border();
                    float barRadius = 3;
                    // The track background uses the border color and a radius of 3; the filled
                    // part below uses the same radius and height.
                    Modifier modifierTrack = adapters.BackgroundClickableAdapter.background(modifierTrackHeight, trackColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(barRadius));
                    MeasurePolicy measurePolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compositeKey7 = composer4.getCompoundKeyHash();
                    CompositionLocalMap localMap7 = composer4.getCurrentCompositionLocalMap();
                    Modifier materializedModifier7 = ComposedModifierKt.materializeModifier(composer4, modifierTrack);
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeConstructor3);
                    } else {
                        composer4.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer4, setMeasurePolicy3, measurePolicy4);
                    adapters.UpdaterAdapter.set(composer4, setLocals3, localMap7);
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKey7)) {
                        composer4.updateRememberedValue(compositeKey7); composer4.apply(compositeKey7, setKeyHash3);
                    }
                    adapters.UpdaterAdapter.set(composer4, setModifier3, materializedModifier7);
                    Object percent = progress.getSecond();
                    // percent must be a Number: 45 gives a fill fraction of 0.45 of the track, 130
                    // is held at 1.0, and -5 is held at 0.0.
                    Number percentNumber = (Number) percent;
                    // Filled part of the bar, clamped to the 0..1 range.
                    BoxKt.Box(adapters.BackgroundClickableAdapter.background(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(modifierCompanion3, RangesKt.coerceIn(percentNumber.floatValue() / 100.0F, 0.0F, 1.0F)), barHeight), ThemeColors.accent(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(barRadius)), composer4, 0);
                    composer4.endNode();
                    // Spacer between the bar and the label, 8 wide because it reuses cardRadius.
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion3, cardRadius), composer4, 0);
                    int percentValue = percentNumber.intValue();
                    Object label = progress.getFirst();
                    // The check uses intValue, but the label prints percent itself: ("file", 45)
                    // shows "file 加载中 45%", and a Float 99.5 shows "99.5%". Any value of 100 or
                    // more switches to label + "（解析中…）".
                    adapters.TextAdapter.text(percentValue >= 100 ? label + "（解析中…）" : label + " 加载中 " + percent + "%", null, ThemeColors.secondaryText(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3072, 0, 131058);
                    // These two endNode calls close the row and then the card column; the track
                    // box was closed earlier.
                    composer4.endNode();
                    composer4.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 inner2 = (Function2) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = ((Number) obj3).intValue();
                // Same argument layout and skip logic as case 0, but here first is the field's
                // text as a plain String and second is the placeholder text.
                Intrinsics.checkNotNullParameter(inner2, "inner");
                if ((changed5 & 6) == 0) {
                    changed5 |= composer5.changedInstance(inner2) ? 4 : 2;
                }
                if ((changed5 & 19) == 18 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    composer5.startReplaceGroup(-1329082397);
                    // Placeholder shown only while the field is empty.
                    if (((String) this.first).length() == 0) {
                        // The placeholder is drawn in the hint color at 12 sp.
                        adapters.TextAdapter.text((String) this.second, null, ThemeColors.hint(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer5, 3072, 3072, 122866);
                    }
                    composer5.endReplaceGroup();
                    // inner draws the field after the placeholder and gets changed5 & 14, for
                    // example 6 from 7.
                    inner2.invoke(composer5, changed5 & 14);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order here is (second, state, kind): the leading argument becomes second and the
     * MutableState becomes first, the reverse of the other constructor's order.
     */
    public NoticeContent(Object second, MutableState state, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = state;
    }
}
