/*
 * Draws the body of a color picker card in Compose: a header with the title and a confirm icon, a
 * swatch with a text field, an RGB readout, three HSL sliders, an optional grid of recent colors,
 * a preset grid and a hint line. All of it is emitted from invoke. One column node wraps row
 * nodes, and each node is opened with startReusableNode and closed with endNode in strict nesting
 * order. The packed color int is split into RGB, then converted to HSL, which sets the slider
 * values and gradients. User input leaves only through onValueChange and onConfirm. Each callback
 * is memoized in its own replace group and rebuilt only when a value it captures changes.
 */
package app.ui2;

import app.midi.player.PresetColors;
import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;
import kotlin.Triple;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Acts as composable content, a function of (Composer, changed flags). Every input is a final
 * field that is read again on each composition, so a new color or list means constructing a new
 * instance.
 */
public final class ColorPickerContent implements Function2 {
    /**
     * Only the low 24 bits feed the RGB and HSL readouts. Swatch highlighting compares the whole
     * int, so a swatch whose alpha differs is not marked as selected.
     */
    public final int color;
    public final Function1 onValueChange;
    /**
     * Each element is read through Number.intValue. An empty list hides the whole recent-colors
     * section, including its divider.
     */
    public final ArrayList recentColors;
    public final String title;
    public final Function1 onConfirm;
    /**
     * Holds the field's String. It is read on every composition and is also captured by the text
     * handler, which receives the same state object.
     */
    public final MutableState textState;

    public ColorPickerContent(int color, Function1 onValueChange, ArrayList recentColors, String title, Function1 onConfirm, MutableState textState) {
        this.color = color;
        this.onValueChange = onValueChange;
        this.recentColors = recentColors;
        this.title = title;
        this.onConfirm = onConfirm;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) flagsArg).intValue();
        // This is the standard Compose skip. If the low flag bits say no argument changed and the
        // composer allows skipping, the whole group is skipped and nothing below runs.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        long cardColor = ColorKt.Color(4279967269L);
        float cardRadius = (float) 14;
        Modifier cardBackground = adapters.BackgroundClickableAdapter.background(fullWidth, cardColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardRadius));
        float borderWidth = (float) 1;
        // The border is drawn over the rounded background with the same 14 radius. The 16 padding
        // is applied last, so it insets the content inside the border.
        Modifier cardModifier = adapters.LayoutModifierAdapter.padding(AppIcons.addBorder(cardBackground, borderWidth, ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardRadius)), 16);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Node emission pattern used for every layout below: a node is created on first insertion
        // and reused otherwise. Then the measure policy, composition locals, key hash and modifier
        // are set on it. This node stays open until the final endNode, so every child is emitted
        // between the two.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        adapters.UpdaterAdapter.set(composer, measurePolicySetter, columnPolicy);
        Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        adapters.UpdaterAdapter.set(composer, localsSetter, columnLocals);
        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only on insertion or when it differs from the value
        // remembered in the slot. This avoids a node update on every recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            composer.updateRememberedValue(Integer.valueOf(columnKeyHash));
            composer.apply(Integer.valueOf(columnKeyHash), keyHashSetter);
        }
        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
        adapters.UpdaterAdapter.set(composer, modifierSetter, columnModifier);

        // Header row: title and confirm icon
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Arrangement.Horizontal verticalArrangement = Arrangement.INSTANCE.getStart();
        MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(verticalArrangement, centerVertically, composer, 48);
        int headerKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
        Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, measurePolicySetter, headerPolicy);
        adapters.UpdaterAdapter.set(composer, localsSetter, headerLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerKeyHash))) {
            composer.updateRememberedValue(Integer.valueOf(headerKeyHash));
            composer.apply(Integer.valueOf(headerKeyHash), keyHashSetter);
        }
        adapters.UpdaterAdapter.set(composer, modifierSetter, headerModifier);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        adapters.TextAdapter.text(this.title, null, ThemeColors.textPrimary(), TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        // The weighted spacer takes all width left after the title, which pushes the confirm icon
        // to the right edge of the row.
        SpacerKt.Spacer(rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
        ImageVector confirmIcon = CheckKt.getCheck(Icons.Filled.INSTANCE);
        long iconTint = ThemeColors.textSecondary();
        Modifier iconModifier = adapters.LayoutModifierAdapter.size(modifierCompanion, 18);
        // Memoizes the confirm action. The remembered object is reused unless onConfirm or color
        // changed, or the slot is still empty on first composition.
        composer.startReplaceGroup(181065443);
        Function1 onConfirm = this.onConfirm;
        boolean confirmChanged = composer.changed(onConfirm);
        int color = this.color;
        // The non-short-circuit | makes every changed() call run. Each call also records its value
        // in the slot table, so skipping one would misalign later slots.
        boolean confirmInvalid = confirmChanged | composer.changed(color);
        Object rememberedConfirm = composer.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        if (confirmInvalid || rememberedConfirm == emptyMarker) {
            rememberedConfirm = new IntOffsetAction(color, 6, onConfirm);
            composer.updateRememberedValue(rememberedConfirm);
        }
        Function0 confirmAction = (Function0) rememberedConfirm;
        composer.endReplaceGroup();
        // The remembered action is attached as a click handler on the 18-unit check icon, tinted
        // with the secondary text color.
        adapters.IconAdapter.icon(confirmIcon, "确定", adapters.BackgroundClickableAdapter.clickable(7, confirmAction, iconModifier, null, false), iconTint, composer, 48, 0);
        // Closes the header row node opened above. The column node is still open.
        composer.endNode();
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, cardRadius), composer, 0);
        // Channels come from the packed int by shift and mask, and alpha is ignored. Example:
        // 0xFF3366CC gives red 51, green 102 and blue 204.
        int red = (color >> 16) & 255;
        int green = (color >> 8) & 255;
        int blue = color & 255;

        // Preview row: current color swatch and text input
        MeasurePolicy previewPolicy = RowKt.rowMeasurePolicy(verticalArrangement, centerVertically, composer, 48);
        int previewKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap previewLocals = composer.getCurrentCompositionLocalMap();
        Modifier previewRowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, measurePolicySetter, previewPolicy);
        adapters.UpdaterAdapter.set(composer, localsSetter, previewLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(previewKeyHash))) {
            composer.updateRememberedValue(Integer.valueOf(previewKeyHash));
            composer.apply(Integer.valueOf(previewKeyHash), keyHashSetter);
        }
        adapters.UpdaterAdapter.set(composer, modifierSetter, previewRowModifier);
        // A 30×30 swatch is clipped to a radius of 7 and then filled with a plain rectangle. The
        // clip already rounds the fill, and the border is drawn with the same radius.
        Modifier previewSize = adapters.LayoutModifierAdapter.size(modifierCompanion, 30);
        float previewRadius = (float) 7;
        Modifier previewClip = ClipKt.clip(previewSize, adapters.RoundedCornerShapeAdapter.roundedCornerShape(previewRadius));
        long previewColor = ColorKt.Color(color);
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        BoxKt.Box(AppIcons.addBorder(adapters.BackgroundClickableAdapter.background(previewClip, previewColor, rectangle), borderWidth, ColorKt.Color(1157627903), adapters.RoundedCornerShapeAdapter.roundedCornerShape(previewRadius)), composer, 0);
        float mediumGap = (float) 10;
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, mediumGap), composer, 0);
        // The weight of 1 gives the field every bit of row width left after the 30-unit swatch and
        // the 10-unit gap.
        Modifier fieldWeight = rowScope.weight(modifierCompanion, 1.0f, true);
        long fieldColor = ColorKt.Color(4279704097L);
        float smallRadius = (float) 6;
        Modifier fieldBorder = AppIcons.addBorder(adapters.BackgroundClickableAdapter.background(fieldWeight, fieldColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallRadius)), borderWidth, ThemeColors.border(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallRadius));
        float smallGap = (float) 8;
        Modifier fieldModifier = adapters.LayoutModifierAdapter.padding(fieldBorder, mediumGap, smallGap);
        // The box measure policy aligns its single child to the center start, so the text sits
        // vertically centered and left-aligned inside the padded field.
        MeasurePolicy fieldPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
        int fieldKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap fieldLocals = composer.getCurrentCompositionLocalMap();
        Modifier fieldNodeModifier = ComposedModifierKt.materializeModifier(composer, fieldModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, measurePolicySetter, fieldPolicy);
        adapters.UpdaterAdapter.set(composer, localsSetter, fieldLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(fieldKeyHash))) {
            composer.updateRememberedValue(Integer.valueOf(fieldKeyHash));
            composer.apply(Integer.valueOf(fieldKeyHash), keyHashSetter);
        }
        adapters.UpdaterAdapter.set(composer, modifierSetter, fieldNodeModifier);
        MutableState textState = this.textState;
        String text = (String) textState.getValue();
        TextStyle textStyle = adapters.TextStyleAdapter.create(adapters.ColorAdapter.White, TextUnitKt.getSp(14), null, null, 0L, null, 0, 0L, 16777212);
        SolidColor cursorBrush = adapters.SolidColorAdapter.box(ThemeColors.accent());
        // Memoizes the text-change handler. It is rebuilt only when the state object or
        // onValueChange changes, so typing does not allocate a new handler.
        composer.startReplaceGroup(-2070083159);
        boolean textChanged = composer.changed(textState);
        Function1 onValueChange = this.onValueChange;
        boolean textInvalid = textChanged | composer.changed(onValueChange);
        Object rememberedText = composer.rememberedValue();
        if (textInvalid || rememberedText == emptyMarker) {
            rememberedText = new ColorUpdateHandler(onValueChange, textState, 0);
            composer.updateRememberedValue(rememberedText);
        }
        Function1 textHandler = (Function1) rememberedText;
        composer.endReplaceGroup();
        // The ninth argument sets singleLine to true. The value is the state's current String, and
        // each edit goes to the remembered handler, which holds both the callback and the state.
        BasicTextFieldKt.BasicTextField(text, textHandler, null, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 100859904, 0, 48860);
        // The first endNode closes the field box and the second closes the preview row, returning
        // to the column.
        composer.endNode();
        composer.endNode();
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, smallGap), composer, 0);
        // Builds a label such as "RGB 51 · 102 · 204" from the channels extracted above.
        StringBuilder sb = new StringBuilder("RGB ");
        sb.append(red);
        sb.append(" · ");
        sb.append(green);
        sb.append(" · ");
        sb.append(blue);
        adapters.TextAdapter.text(sb.toString(), null, ThemeColors.textSecondary(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        float sectionGap = (float) 12;
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, sectionGap), composer, 0);

        // RGB to HSL (hue in degrees, saturation and lightness in 0..1)
        float redFraction = red / 255.0f;
        float greenFraction = green / 255.0f;
        float blueFraction = blue / 255.0f;
        // RGB to HSL starts from the largest and smallest fractions. Lightness is their midpoint;
        // for 0.2, 0.4 and 0.8 it is (0.8+0.2)/2 = 0.5.
        float max = Math.max(redFraction, Math.max(greenFraction, blueFraction));
        float min = Math.min(redFraction, Math.min(greenFraction, blueFraction));
        float sum = max + min;
        float lightness = sum / 2.0f;
        Float zero = 0.0f;
        Triple hsl;
        // When all channels are equal (grey, black or white), hue and saturation are 0. This also
        // avoids dividing by a delta of zero below.
        if (max == min) {
            hsl = new Triple(zero, zero, lightness);
        } else {
            float delta = max - min;
            // Saturation divides the range by sum up to lightness 0.5, and by 2−sum above it.
            // Example: delta 0.6 with lightness exactly 0.5 uses sum 1.0, giving 0.6.
            float saturation = delta / (lightness > 0.5f ? 2.0f - max - min : sum);
            float hue;
            // Ties resolve in the order red, green, blue, and exact float equality works because
            // max is one of the three fractions. The +6 keeps a red-dominant hue non-negative: for
            // red 1, green 0, blue 0.5 it gives (−0.5+6)×60 = 330.
            if (max == redFraction) {
                hue = ((greenFraction - blueFraction) / delta + (greenFraction < blueFraction ? 6.0f : 0.0f)) * 60.0f;
            } else if (max == greenFraction) {
                hue = ((blueFraction - redFraction) / delta + 2.0f) * 60.0f;
            } else {
                // Blue-dominant case. For 0.2, 0.4 and 0.8 it gives ((0.2−0.4)/0.6+4)×60 = 220.
                hue = ((redFraction - greenFraction) / delta + 4.0f) * 60.0f;
            }
            hsl = new Triple(hue, saturation, lightness);
        }
        float hueValue = ((Number) hsl.getFirst()).floatValue();
        float saturationValue = ((Number) hsl.getSecond()).floatValue();
        float lightnessValue = ((Number) hsl.getThird()).floatValue();
        adapters.TextAdapter.text("HSL 自定义", null, ThemeColors.textSecondary(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, smallGap), composer, 0);
        // The displayed values are rounded, so the example shows hue 220, saturation 60 and
        // lightness 50. The unrounded floats are the ones captured by the callbacks and used for
        // the gradients.
        int hueRounded = MathKt.roundToInt(hueValue);
        int saturationPercent = MathKt.roundToInt(saturationValue * 100.0f);
        int lightnessPercent = MathKt.roundToInt(100.0f * lightnessValue);
        Object hueRed = adapters.ColorAdapter.box(ColorKt.Color(4294901760L));
        Object hueYellow = adapters.ColorAdapter.box(ColorKt.Color(4294967040L));
        Object hueGreen = adapters.ColorAdapter.box(ColorKt.Color(4278255360L));
        Object hueCyan = adapters.ColorAdapter.box(ColorKt.Color(4278255615L));
        Object hueBlue = adapters.ColorAdapter.box(ColorKt.Color(4278190335L));
        Object hueMagenta = adapters.ColorAdapter.box(ColorKt.Color(4294902015L));
        Object hueRedEnd = adapters.ColorAdapter.box(ColorKt.Color(4294901760L));
        // Seven gradient stops for the hue track. The first and last are built from the same
        // constant, so both ends of the track match.
        List hueColors = CollectionsKt.listOf(new Object[]{hueRed, hueYellow, hueGreen, hueCyan, hueBlue, hueMagenta, hueRedEnd});
        composer.startReplaceGroup(1438276668);
        // The hue callback captures the current saturation and lightness, so it is rebuilt when
        // either changes. The final argument 0 marks this callback as the hue one; the other two
        // sliders use 1 and 2.
        boolean hueInvalid = composer.changed(onValueChange) | composer.changed(saturationValue) | composer.changed(lightnessValue);
        Object rememberedHue = composer.rememberedValue();
        if (hueInvalid || rememberedHue == emptyMarker) {
            rememberedHue = new ColorSliderCallback(onValueChange, saturationValue, lightnessValue, 0);
            composer.updateRememberedValue(rememberedHue);
        }
        Function1 onHueChange = (Function1) rememberedHue;
        composer.endReplaceGroup();
        // The rounded hue, an upper bound of 360, the gradient and the callback are passed to the
        // shared row component.
        CardComponents.NumberRow("色相", hueRounded, 360, hueColors, onHueChange, composer, 3462);
        // The saturation track runs between two hsvToArgb results at the current hue and
        // lightness, with the second argument set to 0 and then 1.
        Object saturationStart = adapters.ColorAdapter.box(ColorKt.Color(CardComponents.hsvToArgb(hueValue, 0.0f, lightnessValue)));
        Object saturationEnd = adapters.ColorAdapter.box(ColorKt.Color(CardComponents.hsvToArgb(hueValue, 1.0f, lightnessValue)));
        List saturationColors = CollectionsKt.listOf(new Object[]{saturationStart, saturationEnd});
        composer.startReplaceGroup(1438282329);
        boolean saturationInvalid = composer.changed(onValueChange) | composer.changed(hueValue) | composer.changed(lightnessValue);
        Object rememberedSaturation = composer.rememberedValue();
        if (saturationInvalid || rememberedSaturation == emptyMarker) {
            rememberedSaturation = new ColorSliderCallback(onValueChange, hueValue, lightnessValue, 1);
            composer.updateRememberedValue(rememberedSaturation);
        }
        Function1 onSaturationChange = (Function1) rememberedSaturation;
        composer.endReplaceGroup();
        CardComponents.NumberRow("饱和", saturationPercent, 100, saturationColors, onSaturationChange, composer, 390);
        // The lightness track has three stops at 0, 0.5 and 1 for the third hsvToArgb argument,
        // with hue and saturation held at their current values.
        Object lightnessStart = adapters.ColorAdapter.box(ColorKt.Color(CardComponents.hsvToArgb(hueValue, saturationValue, 0.0f)));
        Object lightnessMiddle = adapters.ColorAdapter.box(ColorKt.Color(CardComponents.hsvToArgb(hueValue, saturationValue, 0.5f)));
        Object lightnessEnd = adapters.ColorAdapter.box(ColorKt.Color(CardComponents.hsvToArgb(hueValue, saturationValue, 1.0f)));
        List lightnessColors = CollectionsKt.listOf(new Object[]{lightnessStart, lightnessMiddle, lightnessEnd});
        composer.startReplaceGroup(1438288889);
        boolean lightnessInvalid = composer.changed(onValueChange) | composer.changed(hueValue) | composer.changed(saturationValue);
        Object rememberedLightness = composer.rememberedValue();
        if (lightnessInvalid || rememberedLightness == emptyMarker) {
            rememberedLightness = new ColorSliderCallback(onValueChange, hueValue, saturationValue, 2);
            composer.updateRememberedValue(rememberedLightness);
        }
        Function1 onLightnessChange = (Function1) rememberedLightness;
        composer.endReplaceGroup();
        CardComponents.NumberRow("亮度", lightnessPercent, 100, lightnessColors, onLightnessChange, composer, 390);
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, mediumGap), composer, 0);
        // A full-width divider, one unit tall, filled with a fixed color.
        BoxKt.Box(adapters.BackgroundClickableAdapter.background(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), borderWidth), ColorKt.Color(587202559), rectangle), composer, 6);
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, sectionGap), composer, 0);
        // The replace group wraps the optional section, so showing or hiding it does not shift the
        // slots of the preset grid that follows.
        composer.startReplaceGroup(1438297284);
        ArrayList recentColors = this.recentColors;
        boolean empty = recentColors.isEmpty();
        Alignment.Vertical top = Alignment.Companion.getTop();
        if (!empty) {
            adapters.TextAdapter.text("最近使用", null, ThemeColors.textSecondary(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, smallRadius), composer, 0);
            composer.startReplaceGroup(1438302824);
            // Recent colors are split into rows of at most eight. For example, 11 colors give one
            // row of 8 and one of 3, and each row is its own node.
            Iterator it = CollectionsKt.chunked(recentColors, 8).iterator();
            while (it.hasNext()) {
                Iterable rowColors = (List) it.next();
                Modifier rowPadding = adapters.LayoutModifierAdapter.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, smallRadius, 7);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), top, composer, 0);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                adapters.UpdaterAdapter.set(composer, measurePolicySetter, rowPolicy);
                adapters.UpdaterAdapter.set(composer, localsSetter, rowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    composer.updateRememberedValue(Integer.valueOf(rowKeyHash));
            composer.apply(Integer.valueOf(rowKeyHash), keyHashSetter);
                }
                adapters.UpdaterAdapter.set(composer, modifierSetter, rowModifier);
                composer.startReplaceGroup(-2070016993);
                int index = 0;
                for (Object item : rowColors) {
                    int nextIndex = index + 1;
                    // Guards the running index against passing the largest int, as Kotlin's
                    // indexed iteration does.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int swatchColor = ((Number) item).intValue();
                    composer.startReplaceGroup(-2070016010);
                    // A 6-unit gap goes before every swatch except the first, so a row of n
                    // swatches has n−1 gaps. The replace group keeps the slots stable whether or
                    // not the gap is emitted.
                    if (index > 0) {
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, smallRadius), composer, 0);
                    }
                    composer.endReplaceGroup();
                    Modifier swatchBackground = adapters.BackgroundClickableAdapter.background(ClipKt.clip(adapters.LayoutModifierAdapter.size(modifierCompanion, 32), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ColorKt.Color(swatchColor), rectangle);
                    // The swatch equal to the current color gets a 2-unit white border. Every
                    // other swatch gets the usual 1-unit border in a fixed color.
                    float swatchBorderWidth = swatchColor == color ? 2 : borderWidth;
                    long swatchBorderColor = swatchColor == color ? adapters.ColorAdapter.White : ColorKt.Color(872415231);
                    Modifier swatchModifier = AppIcons.addBorder(swatchBackground, swatchBorderWidth, swatchBorderColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap));
                    composer.startReplaceGroup(287703676);
                    // Each swatch memoizes its own action, which captures the swatch color and
                    // both callbacks. The recent grid passes 0 here and the preset grid passes 1.
                    boolean swatchInvalid = composer.changed(onValueChange) | composer.changed(swatchColor) | composer.changed(onConfirm);
                    Object rememberedSwatch = composer.rememberedValue();
                    if (swatchInvalid || rememberedSwatch == emptyMarker) {
                        rememberedSwatch = new DualCallbackAction(swatchColor, 0, onValueChange, onConfirm);
                        composer.updateRememberedValue(rememberedSwatch);
                    }
                    Function0 selectAction = (Function0) rememberedSwatch;
                    composer.endReplaceGroup();
                    BoxKt.Box(adapters.BackgroundClickableAdapter.clickable(7, selectAction, swatchModifier, null, false), composer, 0);
                    index = nextIndex;
                }
                composer.endReplaceGroup();
                // Closes this row node before the next chunk opens a new one.
                composer.endNode();
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, smallRadius), composer, 0);
            BoxKt.Box(adapters.BackgroundClickableAdapter.background(adapters.LayoutModifierAdapter.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), borderWidth), ColorKt.Color(587202559), rectangle), composer, 6);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, sectionGap), composer, 0);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(1438339780);
        // Presets are split into rows of at most five and use larger 38-unit swatches. Otherwise
        // they follow the same gap, highlight and memoization rules as the recent grid.
        Iterator presetIterator = CollectionsKt.chunked(PresetColors.COLORS, 5).iterator();
        while (presetIterator.hasNext()) {
            Iterable rowColors = (List) presetIterator.next();
            Modifier rowPadding = adapters.LayoutModifierAdapter.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, smallRadius, 7);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), top, composer, 0);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            adapters.UpdaterAdapter.set(composer, measurePolicySetter, rowPolicy);
            adapters.UpdaterAdapter.set(composer, localsSetter, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(rowKeyHash));
            composer.apply(Integer.valueOf(rowKeyHash), keyHashSetter);
            }
            adapters.UpdaterAdapter.set(composer, modifierSetter, rowModifier);
            composer.startReplaceGroup(-2069980277);
            int index = 0;
            for (Object item : rowColors) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int swatchColor = ((Number) item).intValue();
                composer.startReplaceGroup(-2069979370);
                if (index > 0) {
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, smallRadius), composer, 0);
                }
                composer.endReplaceGroup();
                Modifier swatchBackground = adapters.BackgroundClickableAdapter.background(ClipKt.clip(adapters.LayoutModifierAdapter.size(modifierCompanion, 38), adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap)), ColorKt.Color(swatchColor), rectangle);
                float swatchBorderWidth = swatchColor == color ? 2 : borderWidth;
                long swatchBorderColor = swatchColor == color ? adapters.ColorAdapter.White : ColorKt.Color(872415231);
                Modifier swatchModifier = AppIcons.addBorder(swatchBackground, swatchBorderWidth, swatchBorderColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(smallGap));
                composer.startReplaceGroup(287739408);
                boolean swatchInvalid = composer.changed(onValueChange) | composer.changed(swatchColor) | composer.changed(onConfirm);
                Object rememberedSwatch = composer.rememberedValue();
                if (swatchInvalid || rememberedSwatch == emptyMarker) {
                    rememberedSwatch = new DualCallbackAction(swatchColor, 1, onValueChange, onConfirm);
                    composer.updateRememberedValue(rememberedSwatch);
                }
                Function0 selectAction = (Function0) rememberedSwatch;
                composer.endReplaceGroup();
                BoxKt.Box(adapters.BackgroundClickableAdapter.clickable(7, selectAction, swatchModifier, null, false), composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        composer.endReplaceGroup();
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, smallRadius), composer, 0);
        adapters.TextAdapter.text("点色块即选中并关闭；上方可输入色值，或用 HSL 精调", null, ThemeColors.textHint(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        // Closes the column node opened at the top, after the hint text, which is its last child.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
