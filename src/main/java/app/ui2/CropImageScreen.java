/*
 * Composes a crop dialog: a full-screen box centres a bordered, padded column that holds a title
 * row, a clipped viewport where an image can be panned and zoomed, and a cancel/confirm button
 * row. The viewport's sizing callback is built around imageSize. From that packed size and
 * viewWidth/viewHeight a base scale is computed. That scale and the shared pan and zoom states
 * feed a launched effect, the gesture handler, the canvas drawer and the confirm action. Each
 * remembered helper is rebuilt only when the inputs it captures change. Every startReusableNode is
 * closed by an endNode in reverse order, so the node tree stays balanced.
 */
package app.ui2;

import android.graphics.Bitmap;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.gestures.TransformableKt;
import androidx.compose.foundation.gestures.TransformableState;
import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lambdas.StateForwarder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

public final class CropImageScreen implements Function2 {

    /**
     * Pan offset state. The scale effect, gesture handler, canvas drawer and cropper all receive
     * this same object.
     */
    public final MutableState pan;
    /**
     * Zoom factor state, shared the same way as pan.
     */
    public final MutableState zoom;
    /**
     * Used as the viewport's aspect ratio (width divided by height).
     */
    public final float width;
    /**
     * Holds a packed IntSize: width in the high 32 bits, height in the low 32 bits.
     */
    public final MutableState imageSize;
    /**
     * Divisor for the image width when the base scale is derived.
     */
    public final float viewWidth;
    public final float viewHeight;
    /**
     * Image drawn in the viewport. It is also a key of the launched effect, so replacing it
     * restarts that effect.
     */
    public final ImageBitmap shape;
    public final Function0 onCancel;
    /**
     * Not called directly. It is wrapped in the remembered ImageCropper that backs the confirm
     * button.
     */
    public final Function1 onConfirm;
    public final Bitmap bitmap;

    public CropImageScreen(float width, MutableState imageSize, float viewWidth, float viewHeight, ImageBitmap shape, MutableState pan, MutableState zoom, Function0 onCancel, Function1 onConfirm, Bitmap bitmap) {
        this.width = width;
        this.imageSize = imageSize;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.shape = shape;
        this.pan = pan;
        this.zoom = zoom;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.bitmap = bitmap;
    }

    /**
     * Emits the whole dialog tree, or skips it when Compose reports the inputs as unchanged.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipping happens only when the low two bits of the changed mask equal 2 and the composer
        // permits skipping. Any other case rebuilds the tree.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierC = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierC);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Inserting creates a fresh node. Otherwise the existing node is reused and only its
            // setters run again. Each startReusableNode must later be closed by a matching
            // endNode().
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            adapters.UpdaterAdapter.set(composer, nodeSetter, outerPolicy);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), context);
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered one, so an unchanged hash costs no setter call.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash));
                composer.apply(Integer.valueOf(keyHash), keyHashSetter);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierD);
            // The dialog card takes 64% of the available width and is centred by the outer box.
            Modifier dialogWidth = SizeKt.fillMaxWidth(companion, 0.64F);
            long colorShadow2 = ColorKt.Color(4279967269L);
            float f = 14;
            Modifier modifierG = AppIcons.addBorder(adapters.BackgroundClickableAdapter.background(dialogWidth, colorShadow2, adapters.RoundedCornerShapeAdapter.roundedCornerShape(f)), 1, ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f));
            float f2 = 12;
            Modifier modifierO = adapters.LayoutModifierAdapter.padding(modifierG, f2);
            MeasurePolicy columnMeasureResult = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap context2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, modifierO);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, nodeSetter, columnMeasureResult);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), context2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash2));
                composer.apply(Integer.valueOf(keyHash2), keyHashSetter);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierD2);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal verticalArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy boxMeasureResult = RowKt.rowMeasurePolicy(verticalArrangement, rowAlignment, composer, 48);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap context3 = composer.getCurrentCompositionLocalMap();
            // The title row uses the bare modifier, so it wraps its content inside the column.
            Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, nodeSetter, boxMeasureResult);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), context3);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash3)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash3));
                composer.apply(Integer.valueOf(keyHash3), keyHashSetter);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierD3);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            adapters.TextAdapter.text("\u88c1\u526a\u80cc\u666f", null, ThemeColors.title(), TextUnitKt.getSp(14), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The weighted spacer absorbs the free width, pushing the hint text to the row's right
            // end.
            SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composer, 0);
            adapters.TextAdapter.text("\u62d6\u52a8 / \u53cc\u6307\u7f29\u653e", null, ThemeColors.hint(), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Closes the title row. The remaining endNode() calls close the viewport, the
            // button row, the column and the outer box, in reverse order of opening.
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, 8), composer, 0);
            // The height comes from aspectRatio(width): with width 2.0, a 300-wide viewport is 150
            // tall.
            Modifier modifierK = adapters.LayoutModifierAdapter.widthIn(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 130, 1);
            float f3 = this.width;
            Modifier modifierB = AspectRatioKt.aspectRatio(modifierK, f3, false);
            Alignment.Horizontal aligned = Alignment.Companion.getCenterHorizontally();
            // The rounded clip confines the canvas drawing to the viewport, so a zoomed or panned
            // image cannot spill over the rest of the dialog.
            Modifier modifierQ = ClipKt.clip(ColumnScopeInstance.INSTANCE.align(modifierB, aligned), adapters.RoundedCornerShapeAdapter.roundedCornerShape(8));
            Shape paddingValues = RectangleShapeKt.getRectangleShape();
            Modifier modifierB2 = adapters.BackgroundClickableAdapter.background(modifierQ, ColorKt.Color(4278190080L), paddingValues);
            // Remembered once per composition slot. The sizing callback captures only the
            // imageSize state object, which never changes identity here.
            composer.startReplaceableGroup(659953664);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState imageSizeState = this.imageSize;
            if (rememberedValue == empty) {
                rememberedValue = new PreferenceUpdater(imageSizeState, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onSizeChanged = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            Modifier modifierB3 = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifierB2, onSizeChanged);
            MeasurePolicy cropPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash4 = composer.getCompoundKeyHash();
            CompositionLocalMap context4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer, modifierB3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, nodeSetter, cropPolicy);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), context4);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash4)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash4));
                composer.apply(Integer.valueOf(keyHash4), keyHashSetter);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierD4);
            // Unpacks the stored size: the shift keeps the high 32 bits (width), and the mask
            // keeps the low 32 bits (height).
            float imageW = (int) (adapters.IntSizeAdapter.unbox(imageSizeState.getValue()) >> 32);
            float imageH = (int) (adapters.IntSizeAdapter.unbox(imageSizeState.getValue()) & 4294967295L);
            float viewW = this.viewWidth;
            float viewH = this.viewHeight;
            // The larger image-to-view ratio wins. With image 1000x500 and view 200x200 the ratios
            // are 5 and 2.5, so baseScale is 5. Until both image sides are positive, the scale
            // stays 1.
            float baseScale = imageW > 0 && imageH > 0 ? Math.max(imageW / viewW, imageH / viewH) : 1.0F;
            composer.startReplaceableGroup(669348688);
            // Any of the four dimensions changing replaces the effect block. A new block alone
            // does not restart LaunchedEffect, because only its keys do.
            boolean scaleChanged = composer.changed(imageW) | composer.changed(viewW) | composer.changed(imageH) | composer.changed(viewH);
            Object rememberedValue2 = composer.rememberedValue();
            MutableState panState = this.pan;
            MutableState zoomState = this.zoom;
            if (scaleChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ScaleEffect(imageW, viewW, imageH, viewH, imageSizeState, panState, zoomState, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceableGroup();
            ImageBitmap bitmapHolder = this.shape;
            // The effect is keyed on the current size value and the image. A change in either
            // cancels the running block and starts the remembered one.
            EffectsKt.LaunchedEffect(imageSizeState.getValue(), bitmapHolder, (Function2) rememberedValue2, composer, 0);
            composer.startReplaceableGroup(669358800);
            // The gesture callback captures baseScale and the dimensions by value, so it must be
            // rebuilt whenever any of them moves.
            boolean gestureChanged = composer.changed(baseScale) | composer.changed(viewW) | composer.changed(viewH) | composer.changed(imageW) | composer.changed(imageH);
            Object rememberedValue3 = composer.rememberedValue();
            if (gestureChanged || rememberedValue3 == empty) {
                rememberedValue3 = new PanZoomGesture(baseScale, viewW, viewH, imageW, imageH, panState, zoomState);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceableGroup();
            // rememberUpdatedState lets the TransformableState, created once below, always reach
            // the newest PanZoomGesture without being recreated itself.
            State zoomStateRef = SnapshotStateKt.rememberUpdatedState((Function3) rememberedValue3, composer, 0);
            Object rememberedValue4 = composer.rememberedValue();
            // Created on first composition only. Recreating it would reset any gesture already in
            // progress.
            if (rememberedValue4 == empty) {
                StateForwarder transformFn = new StateForwarder(5, zoomStateRef);
                TransformableState gestureHandler = TransformableStateKt.TransformableState(transformFn);
                composer.updateRememberedValue(gestureHandler);
                rememberedValue4 = gestureHandler;
            }
            // The gesture area fills the whole viewport, and the transformable is enabled.
            Modifier gestureModifier = TransformableKt.transformable(modifierC, (TransformableState) rememberedValue4, false, true);
            composer.startReplaceableGroup(669384290);
            // The drawer is also rebuilt when a different ImageBitmap instance is supplied,
            // because it captures the bitmap directly.
            boolean drawChanged = composer.changed(baseScale) | composer.changed(viewW) | composer.changed(viewH) | composer.changed(imageW) | composer.changed(imageH) | composer.changedInstance(bitmapHolder);
            Object rememberedValue5 = composer.rememberedValue();
            if (drawChanged || rememberedValue5 == empty) {
                rememberedValue5 = new CanvasBitmapDrawer(baseScale, viewW, viewH, imageW, imageH, bitmapHolder, panState, zoomState);
                composer.updateRememberedValue(rememberedValue5);
            }
            composer.endReplaceableGroup();
            CanvasKt.Canvas(gestureModifier, (Function1) rememberedValue5, composer, 0);
            // Emitted after the Canvas in the same box, so this full-size frame is drawn on top of
            // the image.
            BoxKt.Box(AppIcons.addBorder(modifierC, (float) 1.5, ColorKt.Color(3430802431L), paddingValues), composer, 6);
            // Closes the viewport box opened above.
            composer.endNode();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, f2), composer, 0);
            Modifier modifierG2 = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy boxMeasureResult2 = RowKt.rowMeasurePolicy(verticalArrangement, rowAlignment, composer, 48);
            int keyHash5 = composer.getCompoundKeyHash();
            CompositionLocalMap context5 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD5 = ComposedModifierKt.materializeModifier(composer, modifierG2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, nodeSetter, boxMeasureResult2);
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), context5);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash5)) {
                composer.updateRememberedValue(Integer.valueOf(keyHash5));
                composer.apply(Integer.valueOf(keyHash5), keyHashSetter);
            }
            adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierD5);
            // Cancel calls onCancel directly, with no remembered wrapper.
            PanelDefaults.ActionTextButton("\u53d6\u6d88", this.onCancel, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
            SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composer, 0);
            composer.startReplaceableGroup(669424783);
            Function1 onConfirm = this.onConfirm;
            Bitmap bitmap = this.bitmap;
            // The cropper captures the view size, callback and bitmap by value, so a change to any
            // of them replaces it. It receives the imageSize, pan and zoom state objects
            // themselves rather than their current values.
            boolean confirmChanged = composer.changed(viewW) | composer.changed(viewH) | composer.changed(onConfirm) | composer.changedInstance(bitmap);
            Object rememberedValue6 = composer.rememberedValue();
            if (confirmChanged || rememberedValue6 == empty) {
                rememberedValue6 = new ImageCropper(viewW, viewH, onConfirm, bitmap, imageSizeState, panState, zoomState);
                composer.updateRememberedValue(rememberedValue6);
            }
            composer.endReplaceableGroup();
            PanelDefaults.ActionTextButton("\u786e\u5b9a\u88c1\u526a", (Function0) rememberedValue6, null, true, 0L, 0L, false, 12, null, null, composer, 12585990, 884);
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // When skipped, the previous output of this group is kept as is.
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
