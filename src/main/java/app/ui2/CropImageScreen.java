package app.ui2;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.dortavo.ui.AppIcons;
import composition.CanvasDrawing;
import kotlin.Unit;
import draw.MathKt;
import gestures.TransformableState;
import graphics.BitmapHolder;
import graphics.Color;
import intrinsics.Intrinsics;
import lambdas.StateForwarder;
import layout.Arrangement;
import layout.BoxKt;
import layout.BoxLayout;
import layout.BoxMeasureResult;
import layout.ColumnFactory;
import layout.ColumnMeasureResult;
import layout.RowScope2;
import layout.SpacerKt;
import layout.VerticalArrangement;
import material.TextKt;
import measure.MeasurePolicy;
import node.ComposeNodeCompanion;
import node.ComposeNodeSetters;
import node.NodeFactory;
import node.NodeSetter;
import packed.PackedOffset;
import runtime.ComposeUpdater;
import runtime.ComposerEmpty;
import runtime.CompositionContext;
import runtime.EmptyMarker;
import screens.AppContextHolder;
import shapes.DpKt;
import styling.FontWeightKt;
import styling.PaddingHelpers;
import ui.Alignment;
import ui.ComposedModifier;
import ui.HorizontalAlignment;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import units.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body of the crop dialog: an outer fill box centres a bordered column holding a title row, the
 * crop viewport and a cancel/confirm row. Every layout node repeats the same steps in the same
 * order: measure policy, composition locals, key hash, then modifier.
 */
public final class CropImageScreen implements Function2 {

    public final MutableState pan;
    public final MutableState zoom;
    public final float width;
    public final MutableState imageSize;
    public final float viewWidth;
    public final float viewHeight;
    public final BitmapHolder shape;
    public final Function0 onCancel;
    public final Function1 onConfirm;
    public final Bitmap bitmap;

    public CropImageScreen(float width, MutableState imageSize, float viewWidth, float viewHeight, BitmapHolder shape, MutableState pan, MutableState zoom, Function0 onCancel, Function1 onConfirm, Bitmap bitmap) {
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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low two bits equal to 2 mean no argument changed. Only then, and only if the
        // composer allows it, is the whole group skipped.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            FillElement modifierC = androidx.compose.foundation.layout.a_2.c;
            MeasurePolicy outerPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false);
            int keyHash = composer.currentCompoundKeyHash;
            CompositionContext context = composer.currentCompositionContext();
            Modifier modifierD = ComposedModifier.materialize(composer, modifierC);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeSetters.constructor;
            // Inserting creates a fresh node. Otherwise the existing node is reused and only its
            // setters run again. Each startReusableNode must later be closed by a matching
            // endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, nodeSetter, outerPolicy);
            ComposeUpdater.set(composer, ComposeNodeSetters.setCompositionLocals, context);
            NodeSetter keyHashSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only on first insert or when it differs from the remembered
            // value, so an unchanged node gets no extra update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CanvasDrawing.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifierD);
            Modifier dialogWidth = androidx.compose.foundation.layout.a_2.g(companion, 0.64F);
            long colorShadow2 = Color.fromArgb(4279967269L);
            float f = 14;
            Modifier modifierG = AppIcons.addBorder(androidx.compose.foundation.a_2.b(dialogWidth, colorShadow2, DpKt.rounded(f)), 1, AppColors.border(), DpKt.rounded(f));
            float f2 = 12;
            Modifier modifierO = androidx.compose.foundation.layout.a_2.o(modifierG, f2);
            ColumnMeasureResult columnMeasureResult = ColumnFactory.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0);
            int keyHash2 = composer.currentCompoundKeyHash;
            CompositionContext context2 = composer.currentCompositionContext();
            Modifier modifierD2 = ComposedModifier.materialize(composer, modifierO);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nodeSetter, columnMeasureResult);
            ComposeUpdater.set(composer, ComposeNodeSetters.setCompositionLocals, context2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                CanvasDrawing.applyCompositeKeyHash(keyHash2, composer, keyHash2, keyHashSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifierD2);
            VerticalAlignment rowAlignment = Alignment.centerVertically;
            VerticalArrangement verticalArrangement = Arrangement.start;
            BoxMeasureResult boxMeasureResult = BoxKt.rowMeasurePolicy(verticalArrangement, rowAlignment, composer, 48);
            int keyHash3 = composer.currentCompoundKeyHash;
            CompositionContext context3 = composer.currentCompositionContext();
            Modifier modifierD3 = ComposedModifier.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nodeSetter, boxMeasureResult);
            ComposeUpdater.set(composer, ComposeNodeSetters.setCompositionLocals, context3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash3)) {
                CanvasDrawing.applyCompositeKeyHash(keyHash3, composer, keyHash3, keyHashSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifierD3);
            RowScope2 rowScope = RowScope2.INSTANCE;
            TextKt.text("\u88c1\u526a\u80cc\u666f", null, AppColors.title(), ColorKt.sp(14), null, FontWeightKt.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            SpacerKt.spacer(composer, rowScope.weight(companion, 1.0F, true));
            TextKt.text("\u62d6\u52a8 / \u53cc\u6307\u7f29\u653e", null, AppColors.hint(), ColorKt.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Closes the title row. The remaining endGroup(true) calls close the viewport, the
            // button row, the column and the outer box, in reverse order of opening.
            composer.endGroup(true);
            SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.i(companion, 8));
            Modifier modifierK = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.g(companion, 1.0F), 0.0F, 130, 1);
            float f3 = this.width;
            Modifier modifierB = androidx.compose.foundation.layout.a_2.b(modifierK, f3);
            HorizontalAlignment aligned = Alignment.centerHorizontally;
            Modifier modifierQ = MathKt.clip(modifierB.then(new HorizontalAlignElement(aligned)), DpKt.rounded(8));
            PaddingHelpers paddingValues = Color.RECTANGLE_SHAPE;
            Modifier modifierB2 = androidx.compose.foundation.a_2.b(modifierQ, Color.fromArgb(4278190080L), paddingValues);
            // Remembered with no keys, so the listener built on first composition keeps writing
            // into the imageSize state it captured then.
            composer.startReplaceableGroup(659953664);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            MutableState imageSizeState = this.imageSize;
            if (rememberedValue == empty) {
                rememberedValue = new PreferenceUpdater(imageSizeState, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onSizeChanged = (Function1) rememberedValue;
            composer.endGroup(false);
            Modifier modifierB3 = androidx.compose.ui.layout.a_2.b(modifierB2, onSizeChanged);
            MeasurePolicy cropPolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false);
            int keyHash4 = composer.currentCompoundKeyHash;
            CompositionContext context4 = composer.currentCompositionContext();
            Modifier modifierD4 = ComposedModifier.materialize(composer, modifierB3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nodeSetter, cropPolicy);
            ComposeUpdater.set(composer, ComposeNodeSetters.setCompositionLocals, context4);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash4)) {
                CanvasDrawing.applyCompositeKeyHash(keyHash4, composer, keyHash4, keyHashSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifierD4);
            // imageSize packs width in the high 32 bits and height in the low 32 bits. For
            // example, 0x0000040000000300 gives 1024 by 768.
            float imageW = (int) (((PackedOffset) imageSizeState.getValue()).packed >> 32);
            float imageH = (int) (((PackedOffset) imageSizeState.getValue()).packed & 4294967295L);
            float viewW = this.viewWidth;
            float viewH = this.viewHeight;
            // Takes the larger of the two image-to-view ratios, falling back to 1 until both image
            // sides are positive. For example, a 1024 by 768 image in a 512 by 512 view gives
            // max(2.0, 1.5) = 2.0.
            float baseScale = imageW > 0 && imageH > 0 ? Math.max(imageW / viewW, imageH / viewH) : 1.0F;
            composer.startReplaceableGroup(669348688);
            // Uses non-short-circuit | so every changed() call runs and keeps its slot. With || a
            // skipped call would shift later slots out of step.
            boolean scaleChanged = composer.changed(imageW) | composer.changed(viewW) | composer.changed(imageH) | composer.changed(viewH);
            Object rememberedValue2 = composer.rememberedValue();
            MutableState panState = this.pan;
            MutableState zoomState = this.zoom;
            if (scaleChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ScaleEffect(imageW, viewW, imageH, viewH, imageSizeState, panState, zoomState, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endGroup(false);
            BitmapHolder bitmapHolder = this.shape;
            // Keyed on the current image size and the shape holder, so the effect reruns when
            // either changes.
            ComposeUpdater.effect(new PackedOffset(((PackedOffset) imageSizeState.getValue()).packed), bitmapHolder, (Function2) rememberedValue2, composer);
            composer.startReplaceableGroup(669358800);
            // Includes baseScale as well as the dimensions it is derived from, so the gesture
            // logic is rebuilt whenever any of them moves.
            boolean gestureChanged = composer.changed(baseScale) | composer.changed(viewW) | composer.changed(viewH) | composer.changed(imageW) | composer.changed(imageH);
            Object rememberedValue3 = composer.rememberedValue();
            if (gestureChanged || rememberedValue3 == empty) {
                rememberedValue3 = new PanZoomGesture(baseScale, viewW, viewH, imageW, imageH, panState, zoomState);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endGroup(false);
            MutableState zoomStateRef = ComposeUpdater.rememberOrCompute((Function3) rememberedValue3, composer);
            // The handler is created once and holds the state returned above, not the gesture
            // object itself, so rebuilding the gesture does not require a new handler.
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                StateForwarder transformFn = new StateForwarder(5, zoomStateRef);
                TransformableState gestureHandler = new TransformableState(transformFn);
                composer.updateRememberedValue(gestureHandler);
                rememberedValue4 = gestureHandler;
            }
            Modifier gestureModifier = androidx.compose.foundation.gestures.a_2.d(modifierC, (TransformableState) rememberedValue4);
            composer.startReplaceableGroup(669384290);
            // changedInstance compares the bitmap holder by identity, so a new holder instance
            // rebuilds the drawer even if its contents match.
            boolean drawChanged = composer.changed(baseScale) | composer.changed(viewW) | composer.changed(viewH) | composer.changed(imageW) | composer.changed(imageH) | composer.changedInstance(bitmapHolder);
            Object rememberedValue5 = composer.rememberedValue();
            if (drawChanged || rememberedValue5 == empty) {
                rememberedValue5 = new CanvasBitmapDrawer(baseScale, viewW, viewH, imageW, imageH, bitmapHolder, panState, zoomState);
                composer.updateRememberedValue(rememberedValue5);
            }
            composer.endGroup(false);
            AppContextHolder.canvas(gestureModifier, (Function1) rememberedValue5, composer, 0);
            // Drawn after the canvas with the same fill modifier, so the frame border sits on top
            // of the image.
            BoxLayout.box(AppIcons.addBorder(modifierC, (float) 1.5, Color.fromArgb(3430802431L), paddingValues), composer, 6);
            composer.endGroup(true);
            SpacerKt.spacer(composer, androidx.compose.foundation.layout.a_2.i(companion, f2));
            Modifier modifierG2 = androidx.compose.foundation.layout.a_2.g(companion, 1.0F);
            BoxMeasureResult boxMeasureResult2 = BoxKt.rowMeasurePolicy(verticalArrangement, rowAlignment, composer, 48);
            int keyHash5 = composer.currentCompoundKeyHash;
            CompositionContext context5 = composer.currentCompositionContext();
            Modifier modifierD5 = ComposedModifier.materialize(composer, modifierG2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nodeSetter, boxMeasureResult2);
            ComposeUpdater.set(composer, ComposeNodeSetters.setCompositionLocals, context5);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash5)) {
                CanvasDrawing.applyCompositeKeyHash(keyHash5, composer, keyHash5, keyHashSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeSetters.setModifier, modifierD5);
            PanelDefaults.textButton("\u53d6\u6d88", this.onCancel, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
            SpacerKt.spacer(composer, rowScope.weight(companion, 1.0F, true));
            composer.startReplaceableGroup(669424783);
            Function1 onConfirm = this.onConfirm;
            Bitmap bitmap = this.bitmap;
            // Image size, pan and zoom are read through their states when the callback runs, so
            // only view size, the callback and bitmap identity force a rebuild.
            boolean confirmChanged = composer.changed(viewW) | composer.changed(viewH) | composer.changed(onConfirm) | composer.changedInstance(bitmap);
            Object rememberedValue6 = composer.rememberedValue();
            if (confirmChanged || rememberedValue6 == empty) {
                rememberedValue6 = new ImageCropper(viewW, viewH, onConfirm, bitmap, imageSizeState, panState, zoomState);
                composer.updateRememberedValue(rememberedValue6);
            }
            composer.endGroup(false);
            PanelDefaults.textButton("\u786e\u5b9a\u88c1\u526a", (Function0) rememberedValue6, null, true, 0L, 0L, false, 12, null, null, composer, 12585990, 884);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
