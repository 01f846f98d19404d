/*
 * Draws one of four Compose layouts by implementing Function2 over a Composer and a changed
 * bitmask, with the screen field choosing the branch in invoke. Branch 0 shows brightness, three
 * timing items and a lid item. Branch 1 shows one transpose item. Branch 2 shows two rows of curve
 * choices, a curve item, a sampled input-to-output preview and a waveform card. Any other value
 * shows a card that edits a code and offers cancel and join buttons. Every branch casts the same
 * four fields to the types it needs and writes to the composer in strict nesting: each
 * startReplaceGroup or startReusableNode must meet its endReplaceGroup or endNode before the
 * branch returns. Updaters and click actions live in remembered slots and are rebuilt only when
 * the slot is empty or a keyed input changes.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.audio.VoiceSettings;

/**
 * Renders one of four layouts chosen by screen: 0, 1 and 2 treat state as VoiceSettings, and any
 * other value treats state as a MutableState holding a String code. The callbacks are cast to different
 * types per layout, so a constructor call must match the screen it selects.
 */
public final class SettingsContent implements Function2 {
    /**
     * Selects the branch in invoke. Only 0, 1 and 2 pick the VoiceSettings layouts; every other
     * int, negative values included, falls through to the default code-entry layout.
     */
    public final int screen;
    /**
     * Copied into stateValue at the start of each invoke and cast per branch. In branches 0 to 2
     * the one object is handed to every item, choice action and the waveform card, so one pass
     * always works from a single settings value.
     */
    public final Object state;
    /**
     * Cast to Function1 and passed to every item and choice action in branches 0 to 2. In the
     * default branch it is cast to Function2 and captured by the join action, which is rebuilt
     * whenever this reference changes.
     */
    public final Function onPrimary;
    /**
     * Cast to Function1 next to onPrimary in branches 0 to 2. In the default branch it is cast to
     * MutableState, and both the cancel action and the join action capture it.
     */
    public final Object onSecondary;

    /**
     * Stores the four values as given. The parameter order (state, primary, secondary, screen)
     * differs from the field order, so positional callers must follow the parameter list, not the
     * fields.
     */
    public SettingsContent(Object state, Function onPrimary, Object onSecondary, int screen) {
        this.screen = screen;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    /**
     * Called by the composer with the Composer and the changed bitmask as plain Objects. Each
     * branch casts both, either draws its layout or skips to the group end, and returns Unit. The
     * locals copied from the fields at the top are shared by all four branches.
     */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // Supplies the weight modifiers that split row width among children. The rows here are
        // built with direct node calls, not inside a row lambda, so this instance is used instead.
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Sentinel returned by rememberedValue for a slot never written. Each remember block
        // compares against it by identity (==) to decide whether to build and store a new value.
        Object emptyValue = Composer.Companion.getEmpty();
        Modifier.Companion companion = Modifier.Companion;
        Object stateValue = state;
        Function primaryFn = onPrimary;
        Object secondaryFn = onSecondary;
        // The branch depends on screen alone. No check ties state or the callbacks to that branch,
        // so a mismatched construction throws ClassCastException at the first cast in the chosen
        // branch.
        switch (this.screen) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // Skips the body when the low two bits of changed equal 2 and composer.getSkipping() is
                    // true. For example, changed = 6 gives 6 & 3 = 2, while changed = 7 gives 3
                    // and always runs the body.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Top gap of 12 before the first item. The same Modifier.Companion base is
                        // used for every spacer and weight in this class.
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, 12), composer, 0);
                        VoiceSettings settings = (VoiceSettings) stateValue;
                        // Shifts signed brightness onto the item's 0..200 scale. For example,
                        // brightness -30 gives 70, 0 gives 100 and 100 gives 200.
                        int brightnessValue = settings.brightness + 100;
                        // Each remember block below uses its own replace-group key, so the five
                        // updaters in this branch keep separate slots.
                        composer.startReplaceGroup(-1313467234);
                        Object cachedBrightness = composer.rememberedValue();
                        // The updater is created only when the slot reads back as Composer.Companion.getEmpty(), then
                        // stored with updateRememberedValue and reused on later passes. Keep each startReplaceGroup(...) call paired
                        // with the endReplaceGroup() after the write, as every block here does.
                        if (cachedBrightness == emptyValue) {
                            cachedBrightness = new VoiceEdit(3);
                            composer.updateRememberedValue(cachedBrightness);
                        }
                        Function2 brightnessUpdater = (Function2) cachedBrightness;
                        composer.endReplaceGroup();
                        VoiceSettings defaults = VoiceSettings.DEFAULT;
                        // Passes the shifted value, the bounds 0 and 200, an empty suffix, the
                        // settings object, both callbacks cast to Function1 and the remembered
                        // updater. Every item call in this class passes the same trailing flags
                        // value 100953478.
                        app.dortavo.ui.AppIcons.DortaVoItem("\u4eae\u5ea6\u504f\u79fb", brightnessValue, 0, 200, "", settings, (Function1) primaryFn, (Function1) secondaryFn, brightnessUpdater, composer,
                                100953478);
                        int brightness = settings.brightness;
                        // Zero and positive values get an explicit plus; negatives already carry
                        // their minus. For example, 15 shows "+15", 0 shows "+0" and -20 shows
                        // "-20". The caption reads settings.brightness directly, not the shifted
                        // item value.
                        String sign = brightness >= 0 ? "+" : "";
                        adapters.TextAdapter.text(sign + brightness
                                + "\uff080 \u4fdd\u7559\u539f\u97f3\u8272\uff1b\u5411\u5de6\u66f4\u67d4\u548c\uff0c\u5411\u53f3\u66f4\u660e\u4eae\uff09",
                                null, ThemeColors.hintText(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3072, 0, 131058);
                        // sectionGap (10) separates groups of items. rowGap (6), set further down,
                        // separates the three timing items from one another.
                        float sectionGap = 10;
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, sectionGap), composer, 0);
                        float percent = 100;
                        // Scales are shown as percentages to match the 25..400 bounds below. A
                        // scale of 1.0 gives 100, 0.25 gives 25 and 4.0 gives 400 before the
                        // MathKt.roundToInt call.
                        int attackValue = MathKt.roundToInt(settings.attack * percent);
                        composer.startReplaceGroup(-1313452325);
                        Object cachedAttack = composer.rememberedValue();
                        if (cachedAttack == emptyValue) {
                            cachedAttack = new VoiceEdit(4);
                            composer.updateRememberedValue(cachedAttack);
                        }
                        Function2 attackUpdater = (Function2) cachedAttack;
                        composer.endReplaceGroup();
                        // (VoiceSettings) stateValue is the same object as settings, so this
                        // slider reads and writes the same settings as the others.
                        app.dortavo.ui.AppIcons.DortaVoItem("\u8d77\u97f3\u65f6\u957f", attackValue, 25, 400, "", (VoiceSettings) stateValue, (Function1) primaryFn, (Function1) secondaryFn,
                                attackUpdater, composer, 100953478);
                        float rowGap = 6;
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, rowGap), composer, 0);
                        // Uses the same percentage conversion as attack. A decay of 0.5 gives 50,
                        // and 1.234 gives 123.4, rounded to 123.
                        int decayValue = MathKt.roundToInt(settings.decay * percent);
                        composer.startReplaceGroup(-1313443366);
                        Object cachedDecay = composer.rememberedValue();
                        if (cachedDecay == emptyValue) {
                            cachedDecay = new VoiceEdit(5);
                            composer.updateRememberedValue(cachedDecay);
                        }
                        Function2 decayUpdater = (Function2) cachedDecay;
                        composer.endReplaceGroup();
                        app.dortavo.ui.AppIcons.DortaVoItem("\u8870\u51cf\u65f6\u957f", decayValue, 25, 400, "", (VoiceSettings) stateValue, (Function1) primaryFn, (Function1) secondaryFn,
                                decayUpdater, composer, 100953478);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, rowGap), composer, 0);
                        // Release uses the same conversion again. A release of 2.0 gives 200,
                        // which stays within the 25..400 bounds passed to the item.
                        int releaseValue = MathKt.roundToInt(settings.release * percent);
                        composer.startReplaceGroup(-1313434308);
                        Object cachedRelease = composer.rememberedValue();
                        if (cachedRelease == emptyValue) {
                            cachedRelease = new VoiceEdit(6);
                            composer.updateRememberedValue(cachedRelease);
                        }
                        Function2 releaseUpdater = (Function2) cachedRelease;
                        composer.endReplaceGroup();
                        app.dortavo.ui.AppIcons.DortaVoItem("\u677e\u952e\u91ca\u653e\u65f6\u957f", releaseValue, 25, 400, "", (VoiceSettings) stateValue, (Function1) primaryFn,
                                (Function1) secondaryFn, releaseUpdater, composer, 100953478);
                        // A single shared caption drawn after the release item. It covers all
                        // three timing items, not just the last one.
                        adapters.TextAdapter.text("\u65f6\u957f\u500d\u7387\uff1a100 = \u539f\u901f\uff081.00\u00d7\uff09\uff0c25 = \u66f4\u5feb\uff0c400 = \u66f4\u957f",
                                null, ThemeColors.hintText(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3078, 0, 131058);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, sectionGap), composer, 0);
                        // The lid updater gets its own group key and slot, like the four updaters
                        // before it.
                        composer.startReplaceGroup(-1313422603);
                        Object cachedLid = composer.rememberedValue();
                        if (cachedLid == emptyValue) {
                            cachedLid = new VoiceEdit(7);
                            composer.updateRememberedValue(cachedLid);
                        }
                        Function2 lidUpdater = (Function2) cachedLid;
                        composer.endReplaceGroup();
                        // lidOpen is passed unchanged, with no offset and no scaling, against
                        // bounds 0..100 and a percent suffix. This means its stored value is
                        // already on the item's scale.
                        app.dortavo.ui.AppIcons.DortaVoItem("\u7434\u76d6\u5f00\u5ea6", settings.lidOpen, 0, 100, "%", settings, (Function1) primaryFn, (Function1) secondaryFn, lidUpdater, composer,
                                100953478);
                        adapters.TextAdapter.text("\u901a\u8fc7\u9ad8\u9891\u5747\u8861\u6a21\u62df\u5f00\u76d6\u611f\uff0c100% \u4fdd\u7559\u539f\u97f3\u8272",
                                null, ThemeColors.hintText(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3078, 0, 131058);
                    }
                    // Branch 0 returns Unit whether it drew the items or skipped them.
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    // Uses the same skip rule as branch 0. The body is skipped only when the low
                    // two bits of changed equal 2 and the composer reports skipping.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, 12), composer, 0);
                        VoiceSettings settings = (VoiceSettings) stateValue;
                        // Shifts semitones onto the 0..24 scale. For example, pitchSemis -12 gives
                        // 0, -5 gives 7, 0 gives 12 and 12 gives 24.
                        int pitchValue = settings.pitchSemis + 12;
                        composer.startReplaceGroup(-1313402883);
                        Object cachedTranspose = composer.rememberedValue();
                        if (cachedTranspose == emptyValue) {
                            cachedTranspose = new VoiceEdit(8);
                            composer.updateRememberedValue(cachedTranspose);
                        }
                        Function2 transposeUpdater = (Function2) cachedTranspose;
                        composer.endReplaceGroup();
                        VoiceSettings defaults = VoiceSettings.DEFAULT;
                        // This is the only item in branch 1. It takes the same callbacks and
                        // trailing flags as the branch-0 items, with bounds 0 and 24 and no
                        // suffix.
                        app.dortavo.ui.AppIcons.DortaVoItem("\u534a\u97f3", pitchValue, 0, 24, "", settings, (Function1) primaryFn, (Function1) secondaryFn, transposeUpdater, composer, 100953478);
                        int transpose = settings.pitchSemis;
                        // Follows the same sign rule as the brightness caption. For example, 3
                        // shows "+3" and -4 shows "-4", followed by a unit suffix string.
                        String sign = transpose >= 0 ? "+" : "";
                        adapters.TextAdapter.text(sign + transpose + " \u534a\u97f3", null, ThemeColors.hintText(), TextUnitKt.getSp(11), null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    // The inverted form of the skip test. The body runs and returns early unless
                    // the low bits of changed are 2 and the composer is skipping. In that case
                    // control falls through to skipToGroupEnd at the end of the branch.
                    if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                        float sectionGap = 12;
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, sectionGap), composer, 0);
                        float itemGap = 8;
                        // Both chip rows space their chips by itemGap (8). The second row builds
                        // its own spacedBy(itemGap) value rather than reusing this one.
                        Arrangement.HorizontalOrVertical verticalArrangement = adapters.ArrangementSpacedByAdapter.spacedBy(itemGap);
                        // Every row in this branch aligns its children to the top using this
                        // value.
                        Alignment.Vertical centerVertically = Alignment.Companion.getTop();
                        // The first option row. Its startReusableNode() block is closed by the endNode() after the
                        // loop.
                        MeasurePolicy boxMeasure = RowKt.rowMeasurePolicy(verticalArrangement, centerVertically, composer, 6);
                        // The same node setup repeats for each layout node. It reads the compound
                        // key hash, the current locals and the materialized modifier, and opens a
                        // reusable node. It creates the node when inserting and reuses it
                        // otherwise, then pushes the measure policy, locals, key hash and modifier
                        // into the node.
                        int compoundHash = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                        Modifier modifierRow = ComposedModifierKt.materializeModifier(composer, companion);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasure);
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
                        Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when the stored hash
                        // differs. An unchanged node therefore skips the apply call.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash)); composer.apply(Integer.valueOf(compoundHash), hashSetter);
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierRow);
                        // Groups all per-chip groups of this row under one key, closed after the
                        // loop and before the row node ends.
                        composer.startReplaceGroup(-639991149);
                        // Option keys are compared with settings.curveType, so they must stay
                        // the exact strings stored there. "fixed" is also tested again below to
                        // pick the slider.
                        Iterator iterator = CollectionsKt.listOf(new Pair[]{new Pair("linear", "\u7ebf\u6027"),
                                new Pair("light", "\u8f7b\u89e6"), new Pair("heavy", "\u91cd\u89e6")}).iterator();
                        Function1 secondaryCb;
                        Function1 primaryCb;
                        VoiceSettings settings;
                        // The casts run before the hasNext test, so settings, primaryCb and
                        // secondaryCb are assigned even when the loop exits. The second row, the
                        // curve item and the preview below all read these same variables.
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            secondaryCb = (Function1) secondaryFn;
                            primaryCb = (Function1) primaryFn;
                            settings = (VoiceSettings) stateValue;
                            if (!hasNext) {
                                break;
                            }
                            Pair pair = (Pair) iterator.next();
                            String key = (String) pair.getFirst();
                            String label = (String) pair.getSecond();
                            // A chip is selected only when the string matches exactly. A curveType
                            // outside the six keys in both rows leaves every chip unselected.
                            boolean selected = Intrinsics.areEqual(settings.curveType, key);
                            // Weight 1 with fill true gives each of the three chips an equal share
                            // of the row width.
                            Modifier weightMod = rowScope.weight(companion, 1.0F, true);
                            composer.startReplaceGroup(-1821285476);
                            // The bitwise | makes all four change checks run on every pass. This
                            // keeps the number of slots read the same even when an earlier check
                            // already reported a change, which || would not do.
                            boolean changedKey = composer.changedInstance(settings) | composer.changed(key) | composer.changed(primaryCb) | composer.changed(secondaryCb);
                            Object cachedClick = composer.rememberedValue();
                            if (changedKey || cachedClick == emptyValue) {
                                // The click action captures the current settings, the chip key and
                                // both callbacks. The first row passes 0 as the last argument and
                                // the second row passes 1.
                                cachedClick = new StyledTextAction(settings, key, primaryCb, secondaryCb, 0);
                                composer.updateRememberedValue(cachedClick);
                            }
                            Function0 onClick = (Function0) cachedClick;
                            composer.endReplaceGroup();
                            app.ui.CardComponents.ChoiceChip(label, selected, onClick, weightMod, composer, 0, 0);
                        }
                        // Closes the chip-loop group before the row node, keeping the nesting as
                        // row node, chip group, per-chip groups.
                        composer.endReplaceGroup();
                        composer.endNode();
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, itemGap), composer, 0);
                        // The second chip row repeats the first row's node setup with its own
                        // hash, locals and modifier.
                        MeasurePolicy boxMeasure1 = RowKt.rowMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(itemGap), centerVertically, composer, 6);
                        int compoundHash1 = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext1 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierRow1 = ComposedModifierKt.materializeModifier(composer, companion);
                        Function0 nodeFactory1 = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory1);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasure1);
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext1);
                        Function2 hashSetter1 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash1)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash1)); composer.apply(Integer.valueOf(compoundHash1), hashSetter1);
                        }
                        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierRow1);
                        composer.startReplaceGroup(-639978253);
                        // Unlike the first row, this loop does not recast anything. It uses the
                        // settings, primaryCb and secondaryCb values left by the first loop.
                        for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("s", "S \u66f2\u7ebf"),
                                new Pair("fixed", "\u56fa\u5b9a"), new Pair("custom", "\u81ea\u5b9a\u4e49")})) {
                            String key = (String) pair.getFirst();
                            String label = (String) pair.getSecond();
                            boolean selected = Intrinsics.areEqual(settings.curveType, key);
                            Modifier weightMod1 = rowScope.weight(companion, 1.0F, true);
                            composer.startReplaceGroup(-1821272580);
                            boolean changedKey = composer.changedInstance(settings) | composer.changed(key) | composer.changed(primaryCb) | composer.changed(secondaryCb);
                            Object cachedClick = composer.rememberedValue();
                            if (changedKey || cachedClick == emptyValue) {
                                // The action is rebuilt on the same four keys as in the first row,
                                // so a new settings instance or new callbacks replace it.
                                cachedClick = new StyledTextAction(settings, key, primaryCb, secondaryCb, 1);
                                composer.updateRememberedValue(cachedClick);
                            }
                            Function0 onClick = (Function0) cachedClick;
                            composer.endReplaceGroup();
                            app.ui.CardComponents.ChoiceChip(label, selected, onClick, weightMod1, composer, 0, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, sectionGap), composer, 0);
                        Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                        // A full-width row spaced by 14. It holds the weighted item column and the
                        // fixed-size waveform card.
                        MeasurePolicy boxMeasure2 = RowKt.rowMeasurePolicy(adapters.ArrangementSpacedByAdapter.spacedBy(14), centerVertically, composer, 6);
                        int compoundHash2 = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierBox = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                        // Opens the row that holds the slider column and the preview card. It is
                        // closed by the endNode() just before returning.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        // These four setters are fetched once here and reused for the nested
                        // column node below.
                        Function2 setFn = ComposeUiNode.Companion.getSetMeasurePolicy();
                        adapters.UpdaterAdapter.set(composer, setFn, boxMeasure2);
                        Function2 densitySetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        adapters.UpdaterAdapter.set(composer, densitySetter, compositionContext2);
                        Function2 hashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash2)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash2)); composer.apply(Integer.valueOf(compoundHash2), hashSetter2);
                        }
                        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                        adapters.UpdaterAdapter.set(composer, modifierSetter, modifierBox);
                        // Weight 1 lets the column take whatever width is left after the 240-wide
                        // card and the 14 spacing.
                        Modifier weightMod2 = rowScope.weight(companion, 1.0F, true);
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundHash3 = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierColumn = ComposedModifierKt.materializeModifier(composer, weightMod2);
                        // The column reuses nodeFactory2 and the setters fetched for the enclosing
                        // row. It is closed by the endNode() after both preview lines.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setFn, columnMeasure);
                        adapters.UpdaterAdapter.set(composer, densitySetter, compositionContext3);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash3)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash3)); composer.apply(Integer.valueOf(compoundHash3), hashSetter2);
                        }
                        adapters.UpdaterAdapter.set(composer, modifierSetter, modifierColumn);
                        // Only the exact key "fixed" shows the velocity item. Every other
                        // curveType, unknown ones included, shows the strength item.
                        boolean fixed = Intrinsics.areEqual(settings.curveType, "fixed");
                        Function1 primaryCb1 = (Function1) primaryFn;
                        Function1 secondaryCb1 = (Function1) secondaryFn;
                        if (fixed) {
                            // Each side of the branch opens an outer replace group with its own
                            // key. Switching curveType to or from "fixed" therefore replaces the
                            // group instead of reusing the other item's remembered updater.
                            composer.startReplaceGroup(-624525853);
                            composer.startReplaceGroup(-1821253953);
                            Object cachedUpdater = composer.rememberedValue();
                            if (cachedUpdater == emptyValue) {
                                cachedUpdater = new VoiceEdit(9);
                                composer.updateRememberedValue(cachedUpdater);
                            }
                            Function2 updater = (Function2) cachedUpdater;
                            composer.endReplaceGroup();
                            VoiceSettings defaults = VoiceSettings.DEFAULT;
                            // fixedVelocity is shown on 1..127 with no suffix and no offset.
                            app.dortavo.ui.AppIcons.DortaVoItem("\u56fa\u5b9a\u529b\u5ea6", settings.fixedVelocity, 1, 127, "", settings, primaryCb1, secondaryCb1, updater, composer, 100953478);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-624227230);
                            composer.startReplaceGroup(-1821244289);
                            Object cachedUpdater = composer.rememberedValue();
                            if (cachedUpdater == emptyValue) {
                                cachedUpdater = new VoiceEdit(10);
                                composer.updateRememberedValue(cachedUpdater);
                            }
                            Function2 updater = (Function2) cachedUpdater;
                            composer.endReplaceGroup();
                            VoiceSettings defaults = VoiceSettings.DEFAULT;
                            // curveStrength is shown on 0..100 with a percent suffix and no
                            // offset.
                            app.dortavo.ui.AppIcons.DortaVoItem("\u66f2\u7ebf\u5f3a\u5ea6", settings.curveStrength, 0, 100, "%", settings, primaryCb1, secondaryCb1, updater, composer, 100953478);
                            composer.endReplaceGroup();
                        }
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, itemGap), composer, 0);
                        // Sample the velocity curve at evenly spaced inputs for the preview text.
                        IntRange range = RangesKt.until(0, 9);
                        // IntRange is not a Collection, so collectionSizeOrDefault returns the
                        // default 10 as the initial capacity. That is enough for the nine samples.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                        IntIterator iter = range.iterator();
                        while (iter.hasNext()) {
                            // iter yields 0 through 8. Each value is scaled by 127 / itemGap (8),
                            // rounded and clamped to 1..127, giving inputs 1, 16, 32, 48, 64, 79,
                            // 95, 111 and 127. For example, 3 gives 47.625, which rounds to 48; 0
                            // gives 0, which is clamped up to 1.
                            int input = RangesKt.coerceIn(MathKt.roundToInt(iter.nextInt() * 127.0F / itemGap), 1, 127);
                            Integer inputBoxed = input;
                            // Each entry pairs the boxed input with settings.applyCurve of
                            // that input, so the preview always reflects the current settings
                            // object.
                            Integer output = settings.applyCurve(input);
                            list.add(new Pair(inputBoxed, output));
                        }
                        // index starts at 5, the first position after the head. The copy loop
                        // below advances it.
                        int index = 5;
                        // head holds the first five samples, inputs 1 through 64.
                        List head = CollectionsKt.take(list, 5);
                        composer.startReplaceGroup(-1821236648);
                        Object cachedFormat = composer.rememberedValue();
                        if (cachedFormat == emptyValue) {
                            // Formats one sample as its input and output with the arrow string
                            // between them. It captures nothing, so it is stored once and never
                            // rebuilt.
                            cachedFormat = (Function1<Pair, String>) point -> point.getFirst() + "\u2192" + point.getSecond();
                            composer.updateRememberedValue(cachedFormat);
                        }
                        Function1 pointFormat = (Function1) cachedFormat;
                        composer.endReplaceGroup();
                        // A limit of -1 means no limit, so the truncation string is never
                        // appended. The five entries are joined by the separator, with empty
                        // prefix and postfix.
                        String headText = CollectionsKt.joinToString(head, " \u00b7 ", "", "", -1, "...", pointFormat);
                        adapters.TextAdapter.text("\u8f93\u5165 \u2192 \u8f93\u51fa ".concat(headText), null, ThemeColors.secondaryText(), TextUnitKt.getSp(11), null, null,
                                null, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        // With nine samples, restCount is 4. The general branch then copies
                        // indices 5 to 8, which are inputs 79, 95, 111 and 127.
                        int restCount = list.size() - 5;
                        List rest;
                        // When restCount is 0 or negative, fewer than six samples exist and the
                        // second line gets an empty list. A count of exactly 1 takes its own
                        // single-element branch.
                        if (restCount <= 0) {
                            rest = CollectionsKt.emptyList();
                        } else if (restCount == 1) {
                            rest = CollectionsKt.listOf(CollectionsKt.last(list));
                        } else {
                            ArrayList restCopy = new ArrayList<>(restCount);
                            int size = list.size();
                            // Copies from index 5 to the end in order, so the two lines together
                            // list every sample once.
                            for (; index < size; index++) {
                                restCopy.add(list.get(index));
                            }
                            rest = restCopy;
                        }
                        composer.startReplaceGroup(-1821229800);
                        Object cachedRestFormat = composer.rememberedValue();
                        if (cachedRestFormat == emptyValue) {
                            // A second formatter, identical to the first, kept in its own slot and
                            // used only for the rest line.
                            cachedRestFormat = (Function1<Pair, String>) point -> point.getFirst() + "\u2192" + point.getSecond();
                            composer.updateRememberedValue(cachedRestFormat);
                        }
                        Function1 restFormat = (Function1) cachedRestFormat;
                        composer.endReplaceGroup();
                        // Unlike the first line, no prefix string is concatenated here. The line
                        // shows only the joined remaining samples.
                        adapters.TextAdapter.text(CollectionsKt.joinToString(rest, " \u00b7 ", "", "", -1, "...", restFormat), null, ThemeColors.secondaryText(), TextUnitKt.getSp(11), null, null,
                                null, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        // Closes the item column opened before the fixed check. The card below is
                        // a sibling of that column inside the row.
                        composer.endNode();
                        // The card is sized to width 240, then height 140, by the two nested
                        // adapter calls.
                        Modifier cardMod = adapters.LayoutModifierAdapter.height(adapters.LayoutModifierAdapter.width(companion,
                                240), 140);
                        VoiceSettings defaults = VoiceSettings.DEFAULT;
                        // WaveformBackdrop receives the same settings object as the items and
                        // preview lines, so all three reflect one settings value per pass.
                        app.dortavo.ui.AppIcons.WaveformBackdrop(settings, cardMod, composer, 56);
                        // Closes the row opened for the column and card. The two earlier rows were
                        // closed by their own endNode().
                        composer.endNode();
                        return unit;
                    }
                    // Reached only when the skip test above holds, that is, when nothing needs
                    // drawing.
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    // Uses the same skip rule as branches 0 and 1.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // In this layout state is the MutableState holding the code, onSecondary is a
                        // MutableState used by both buttons, and onPrimary is cast to Function2.
                        z1.y_2.f(0, composer);
                        // The root box fills the screen with a solid background on a rectangle
                        // shape and centers its single card child.
                        Modifier bgMod = adapters.BackgroundClickableAdapter.background(SizeKt.fillMaxSize(Modifier.Companion, 1f),
                                ColorKt.Color(2566914048L), RectangleShapeKt.getRectangleShape());
                        Alignment centerAlign = Alignment.Companion.getCenter();
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlign, false);
                        int compoundHash = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                        Modifier modifierRoot = ComposedModifierKt.materializeModifier(composer, bgMod);
                        // This factory, and the four setters fetched after it, are reused for all
                        // five nodes in this branch: the root box, the card column, the button row
                        // and both buttons.
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasure = ComposeUiNode.Companion.getSetMeasurePolicy();
                        adapters.UpdaterAdapter.set(composer, setMeasure, measurePolicy);
                        Function2 densitySetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        adapters.UpdaterAdapter.set(composer, densitySetter, compositionContext);
                        Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash)); composer.apply(Integer.valueOf(compoundHash), hashSetter);
                        }
                        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                        adapters.UpdaterAdapter.set(composer, modifierSetter, modifierRoot);
                        // The card is 340 wide. Padding of 18 is applied after the background and
                        // border, so the content sits inside the rounded outline rather than under
                        // it.
                        Modifier sizedMod = adapters.LayoutModifierAdapter.width(companion, 340);
                        long cardColor = ColorKt.Color(4279704097L);
                        float cardRadius = 16;
                        Modifier cardBg = adapters.BackgroundClickableAdapter.background(sizedMod, cardColor, adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardRadius));
                        float borderWidth = 1;
                        Modifier cardBorder = adapters.LayoutModifierAdapter.padding(adapters.BorderAdapter.border(cardBg, borderWidth, ThemeColors.cardBorder(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(cardRadius)), 18);
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundHash1 = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext1 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierColumn = ComposedModifierKt.materializeModifier(composer, cardBorder);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setMeasure, columnMeasure);
                        adapters.UpdaterAdapter.set(composer, densitySetter, compositionContext1);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash1)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash1)); composer.apply(Integer.valueOf(compoundHash1), hashSetter);
                        }
                        adapters.UpdaterAdapter.set(composer, modifierSetter, modifierColumn);
                        long textColor = ThemeColors.primaryText();
                        long labelSize = TextUnitKt.getSp(16);
                        FontWeight bold;
                        // boldStyle keeps the same FontWeight.Companion.getBold() value for the confirm label further
                        // down.
                        FontWeight boldStyle = bold = FontWeight.Companion.getBold();
                        // The title uses primaryText at 16 sp in bold. The other captions in this
                        // card use default weight.
                        adapters.TextAdapter.text("\u641c\u7d22\u623f\u95f4\u53f7", null, textColor, labelSize, null, bold, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199686, 0, 131026);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, 4), composer, 0);
                        adapters.TextAdapter.text("\u8f93\u5165 6 \u4f4d\u623f\u95f4\u7801\uff0c\u641c\u7d22\u5e76\u52a0\u5165\u623f\u95f4",
                                null, ThemeColors.secondaryText(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3078, 0, 131058);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, 14), composer, 0);
                        MutableState codeState = (MutableState) stateValue;
                        // Reads the current code string for the entry row. The join button reads
                        // codeState again to compute whether it is enabled.
                        String value = (String) codeState.getValue();
                        composer.startReplaceGroup(1519408233);
                        Object cachedOnChange = composer.rememberedValue();
                        if (cachedOnChange == emptyValue) {
                            // The change handler wraps codeState and is created once. It is not
                            // rebuilt if state later refers to another MutableState.
                            cachedOnChange = new PreferenceUpdater(codeState, 7);
                            composer.updateRememberedValue(cachedOnChange);
                        }
                        Function1 onChange = (Function1) cachedOnChange;
                        composer.endReplaceGroup();
                        // The entry row receives the current value, the remembered change handler
                        // and a placeholder string.
                        app.ui.CardComponents.drawLabelRow(value, onChange, "6 \u4f4d\u623f\u95f4\u7801", composer, 432);
                        // Reuses cardRadius (16) as the gap height between the entry row and the
                        // buttons.
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, cardRadius), composer, 0);
                        // The button row uses start arrangement with no spacing of its own. The
                        // 10-wide spacer between the two buttons provides the gap.
                        MeasurePolicy boxMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int compoundHash2 = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierBox = ComposedModifierKt.materializeModifier(composer, companion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setMeasure, boxMeasure);
                        adapters.UpdaterAdapter.set(composer, densitySetter, compositionContext2);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash2)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash2)); composer.apply(Integer.valueOf(compoundHash2), hashSetter);
                        }
                        adapters.UpdaterAdapter.set(composer, modifierSetter, modifierBox);
                        Modifier weightMod = rowScope.weight(companion, 1.0F, true);
                        long buttonBg = ThemeColors.buttonBorder();
                        float buttonRadius = 8;
                        // The cancel button takes weight 1. It is bordered in buttonBorder at
                        // width 1, then filled with buttonBackground, with radius 8 corners for
                        // both.
                        Modifier cancelBg = adapters.BackgroundClickableAdapter.background(adapters.BorderAdapter.border(weightMod, borderWidth, buttonBg, adapters.RoundedCornerShapeAdapter.roundedCornerShape(buttonRadius)), ThemeColors.buttonBackground(),
                                adapters.RoundedCornerShapeAdapter.roundedCornerShape(buttonRadius));
                        composer.startReplaceGroup(1392017924);
                        Object cachedCancel = composer.rememberedValue();
                        // codeState1 is cast from onSecondary, a MutableState separate from the
                        // code state held in state.
                        MutableState codeState1 = (MutableState) secondaryFn;
                        // Remembered without keys, so the cancel action keeps the first codeState1
                        // it captured for as long as the slot lives.
                        if (cachedCancel == emptyValue) {
                            cachedCancel = new StateResetAction(codeState1, 11);
                            composer.updateRememberedValue(cachedCancel);
                        }
                        Function0 onCancel = (Function0) cachedCancel;
                        composer.endReplaceGroup();
                        Modifier cancelClick = adapters.BackgroundClickableAdapter.clickable(7, onCancel, cancelBg, null, false);
                        float buttonPadding = 10;
                        Modifier cancelPad = adapters.LayoutModifierAdapter.padding(cancelClick, 0.0F, buttonPadding, 1);
                        MeasurePolicy measurePolicy1 = BoxKt.maybeCachedBoxMeasurePolicy(centerAlign, false);
                        int compoundHash3 = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierCancel = ComposedModifierKt.materializeModifier(composer, cancelPad);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setMeasure, measurePolicy1);
                        adapters.UpdaterAdapter.set(composer, densitySetter, compositionContext3);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash3)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash3)); composer.apply(Integer.valueOf(compoundHash3), hashSetter);
                        }
                        adapters.UpdaterAdapter.set(composer, modifierSetter, modifierCancel);
                        adapters.TextAdapter.text("\u53d6\u6d88", null, ThemeColors.buttonText(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Closes the cancel box node after its single text child.
                        composer.endNode();
                        // The spacer width reuses buttonPadding (10) as the horizontal gap between
                        // the buttons.
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(companion, buttonPadding), composer, 0);
                        Modifier confirmBg = adapters.BackgroundClickableAdapter.background(rowScope.weight(companion, 1.0F, true), ColorKt.Color(4278879487L),
                                adapters.RoundedCornerShapeAdapter.roundedCornerShape(buttonRadius));
                        // Join is enabled only when the length is exactly 6. For example, "12345"
                        // and "1234567" disable it, while "123456" enables it. The check counts
                        // characters of any kind.
                        boolean enabled = ((String) codeState.getValue()).length() == 6;
                        composer.startReplaceGroup(1392037732);
                        Function2 onJoin = (Function2) primaryFn;
                        // The join action is rebuilt only when the onJoin reference changes.
                        // codeState and codeState1 are not keys, so the captured states stay as
                        // first stored.
                        boolean joinChanged = composer.changed(onJoin);
                        Object cachedConfirm = composer.rememberedValue();
                        if (joinChanged || cachedConfirm == emptyValue) {
                            cachedConfirm = new SettingChangeAction(onJoin, codeState, codeState1, 2);
                            composer.updateRememberedValue(cachedConfirm);
                        }
                        Function0 onConfirm = (Function0) cachedConfirm;
                        composer.endReplaceGroup();
                        Modifier confirmClick = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(6, onConfirm,
                                confirmBg, null, enabled), 0.0F, buttonPadding, 1);
                        MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(centerAlign, false);
                        int compoundHash4 = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionContext4 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierConfirm = ComposedModifierKt.materializeModifier(composer, confirmClick);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        adapters.UpdaterAdapter.set(composer, setMeasure, measurePolicy2);
                        adapters.UpdaterAdapter.set(composer, densitySetter, compositionContext4);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash4)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundHash4)); composer.apply(Integer.valueOf(compoundHash4), hashSetter);
                        }
                        adapters.UpdaterAdapter.set(composer, modifierSetter, modifierConfirm);
                        // The join label reuses boldStyle and white text at 13 sp. The cancel
                        // label uses buttonText at default weight.
                        adapters.TextAdapter.text("\u52a0\u5165", null, adapters.ColorAdapter.White, TextUnitKt.getSp(13), null, boldStyle, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 200070, 0, 131026);
                        // These four endNode() calls match the four blocks still open: the confirm
                        // button, the button row, the card column and the root box, innermost
                        // first. The cancel button was closed earlier.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
