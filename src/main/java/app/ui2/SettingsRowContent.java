/*
 * Renders one settings row: a weighted slider, a spacer 10 wide and a 12 sp label in the theme
 * text colour. Each instance is bound to one row by its index. When it is invoked with a row
 * scope, a composer and change bits, the index picks which WaterfallConfig field sets the slider
 * position and label text, and which setter object the slider gets. Every branch tries to skip
 * first, then fetches or rebuilds its setter inside a replace group with its own key, then emits
 * slider, spacer and label in that order. The config and callback in the final fields are the only
 * inputs shared across passes.
 */
package app.ui2;

import kotlin.math.MathKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.midi.player.WaterfallConfig;
import app.ui.CardComponents;

/**
 * As a raw Function3 it has no type parameters, so nothing checks the three arguments at compile
 * time. invoke casts them itself and returns Unit.INSTANCE, as a Kotlin lambda that returns Unit
 * does.
 */
public final class SettingsRowContent implements Function3 {

    // Selects which settings row (slider plus value label) this lambda renders.
    public final int index;
    /**
     * Passed unchanged into whichever StyleUpdater or KnobValueSetter a branch builds, and invoke
     * never calls it itself. Its identity feeds the changed() test, so supplying a different
     * Function1 instance makes the next pass that renders build and store a fresh setter.
     */
    final public Function1 onValueChange;
    /**
     * Read on every pass that renders, once for the slider position and again for the label, and
     * also handed to the setter. Only a different instance, as judged by composer.changed, forces
     * a new setter. New field values inside the same object reuse the stored setter, but they
     * still reach the slider and label whenever this row renders again.
     */
    final public WaterfallConfig state;

    /**
     * Stores the three values without checks. Any int is accepted, and an index outside 0 to 20,
     * negatives included, renders the dissolveIntensity row from the switch default.
     */
    public SettingsRowContent(int index, Function1 onValueChange, WaterfallConfig state) {
        this.index = index;
        this.state = state;
        this.onValueChange = onValueChange;
    }

    /**
     * Takes the row scope, the composer and an int of change bits, in that order, and casts each
     * one; any other argument types fail with ClassCastException. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only indices 2 to 20 and the default go through the switch. Index 1 drops out to the
        // keyboardHeight block after it, and index 0 skips to the bgImageOpacity block at the end.
        // Each path returns on its own, so there is no fall-through between rows.
        int i = index;
        // Indices 0 and 1 are decided here, before the switch is reached, so a case 0 or case 1
        // added inside the switch would never run. A new row numbered above 20 needs its own case,
        // or it lands in the default and shows dissolveIntensity.
        if (i != 0) {
            if (i != 1) {
                // The default takes every index the cases do not list: 21 and above, and every
                // negative value.
                switch (i) {
                    // Row for blockWidth as a percentage: 0.35 gives a slider value of 35 and the
                    // label "35%". The int cast truncates toward zero, so 0.359 also reads 35.
                    case 2: {
                        // The three casts run before the composer is touched, so a wrong argument
                        // fails before any group is opened or any slot is read.
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        // Only the bits worth 1, 2, 4 and 16 take part in the test below. The mask
                        // 6 covers the caller's note on rowScope, and 0x13 picks the bits that
                        // must read exactly 18 for a skip.
                        int changed = ((Number) obj3).intValue();
                        // Worked bits: with changed = 16 and composer.changed(rowScope) false, changed
                        // becomes 18, and 18 & 0x13 is 18, so this may skip. With g true it
                        // becomes 20, and 20 & 0x13 is 16, so it renders. If the caller already
                        // set bit 2 or 4, changed is used as passed. Every branch repeats this
                        // test unchanged.
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            // Tells the composer to keep what this row emitted last time. The
                            // return right after it matters, because emitting the slider or label
                            // after skipping would put new content into a group the composer has
                            // just passed over.
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // Read before the remembered group, so the slider position comes from the
                        // current config on every pass that renders, whether or not the setter is
                        // reused.
                        int i2 = (int) (this.state.blockWidth * 100);
                        // In every branch, the remembered-value lookup and any store sit between
                        // composer.V and composer.endReplaceGroup(), and the slider and label come after
                        // endReplaceGroup(). Keep that order when editing a row.
                        composer.startReplaceGroup(836236871);
                        // Bitwise | rather than || makes both changed() calls run on every pass.
                        // Each call records its argument in the composer's slots, so
                        // short-circuiting would skip the second record whenever the first
                        // returned true, and the slot order would be out of step on the next pass.
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        // The new setter is built from these locals, which hold the same
                        // references as the fields at this point.
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        // What was stored on an earlier pass comes back here. Composer.Companion.getEmpty() is the
                        // marker compared against before anything has been stored.
                        Object rememberedValue = composer.rememberedValue();
                        // True on the first pass and whenever the callback or config instance
                        // differs from last time. Otherwise the setter built earlier is reused, so
                        // the slider receives the same Function1 object across passes and is not
                        // handed a new lambda on each recomposition.
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            // For indices 0 to 16, the StyleUpdater mode is always index + 13:
                            // index 0 uses 13, index 2 uses 15 and index 16 uses 29. Keep this
                            // offset when adding or reordering rows.
                            rememberedValue = new StyleUpdater(15, callback, state);
                            // Writing the new setter into the slot is what lets later passes find
                            // it. Without this store, the check above would see the empty marker
                            // every time and build a new setter on each pass.
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Pairs with the startReplaceGroup above. The early return sits before the
                        // group opens, so no path leaves a group unclosed. Any new return added
                        // between the two calls would need to close the group first.
                        composer.endReplaceGroup();
                        // Modifier.Companion is the empty starting modifier. The slider's weight
                        // and the spacer's width are both built on it, so neither carries anything
                        // from elsewhere.
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The slider gets the remembered setter cast back to Function1, not a freshly
                        // built object. That reuse is what the check above provides.
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        // Fixed gap of 10 between slider and label. Because the slider's weight is
                        // 1 with fill true, it takes whatever width the spacer and label leave in
                        // the row.
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        // The label repeats blockWidth * 100 rather than reusing i2. Both truncate
                        // alike, so 0.5 shows 50 on the slider and "50%" on the label.
                        adapters.TextAdapter.text(((int) (this.state.blockWidth * 100)) + "%", null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // Reads blockWidth, the same field as index 2, for both slider and label, but
                    // gives the slider StyleUpdater mode 16 rather than 15. The two rows therefore
                    // show the same number while holding different setters.
                    case 3: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        // With changed = 0, the composer's own check on rowScope adds 2 or 4 and
                        // bit 16 stays clear. The masked value therefore cannot be 18, and the row
                        // renders.
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) (this.state.blockWidth * 100);
                        composer.startReplaceGroup(836252405);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(16, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text((((int) (this.state.blockWidth * 100)) + "%"), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // blockWidthBlack as a percentage: 0.8 gives slider 80 and label "80%".
                    case 4: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        // If the caller sets the bit worth 1, the row renders: changed = 19 keeps
                        // its value because 19 & 6 is 2, and 19 & 0x13 is 19, not 18.
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) (this.state.blockWidthBlack * 100);
                        composer.startReplaceGroup(836267226);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(17, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(((int) (this.state.blockWidthBlack * 100)) + "%", null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null,
                                composer, 3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // blockCorner is scaled so that 0.4 fills the range: 0.1 gives (0.1 / 0.4) *
                    // 100 = 25 and the label "25%", and 0.4 gives 100. Values above 0.4 give
                    // positions above 100, because nothing clamps them.
                    case 5: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        // Even when the masked bits read 18, getSkipping() has the last word. If
                        // the composer is not skipping, the row renders anyway.
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) ((this.state.blockCorner / 0.4f) * 100);
                        composer.startReplaceGroup(836282474);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(18, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        // The label divides by 0.4 the same way as the slider, so both show the
                        // same figure, unlike the keyboardHeight row.
                        adapters.TextAdapter.text((((int) ((this.state.blockCorner / 0.4f) * 100)) + "%"), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // blockAlpha as a percentage: 0.75 gives slider 75 and label "75%".
                    case 6: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) (this.state.blockAlpha * 100);
                        composer.startReplaceGroup(836296277);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(19, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(((int) (this.state.blockAlpha * 100)) + "%", null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // glowIntensity is scaled by 100 with no offset, so 0 gives slider 0 and "0%".
                    // A value of 1.5 would give slider 150 and label "150%", since neither is
                    // clamped.
                    case 7: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) (this.state.glowIntensity * 100);
                        composer.startReplaceGroup(836376534);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(20, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(((int) (this.state.glowIntensity * 100)) + "%", null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // glowDuration is the one row whose label is in seconds with one decimal,
                    // rather than a percentage or a plain integer.
                    case 8: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // glowDuration 1.1 gives ((1.1 - 0.2) / 1.8) * 100 = 50 for the slider,
                        // and roundToInt(11) / 10.0f = 1.1 for the label, shown as "1.1s". A value
                        // of 0.2 gives 0 and "0.2s", and 2.0 gives 100 and "2.0s". Below 0.2 the
                        // position turns negative.
                        int i2 = (int) (((this.state.glowDuration - 0.2f) / 1.8f) * 100);
                        composer.startReplaceGroup(836391088);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(21, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        // Duration shown in seconds, rounded to one decimal place.
                        adapters.TextAdapter.text((MathKt.roundToInt(this.state.glowDuration * 10) / 10.0f) + "s", null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // particleIntensity is used as a raw number with no scaling, for both slider
                    // and label.
                    case 9: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // The cast drops the fraction, so 12.7 gives 12. The label repeats the
                        // same cast and shows "12" with no unit.
                        int i2 = (int) this.state.particleIntensity;
                        composer.startReplaceGroup(836559178);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(22, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.particleIntensity), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // rippleScale uses different formulas for slider and label: the slider
                    // subtracts 0.5 first, and the label does not.
                    case 10: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // rippleScale 1.0 gives slider (1.0 - 0.5) * 100 = 50 and label "100%". A
                        // value of 0.5 gives 0 and "50%", and 1.5 gives 100 and "150%". Below 0.5
                        // the position turns negative.
                        int i2 = (int) ((this.state.rippleScale - 0.5f) * 100);
                        composer.startReplaceGroup(836595784);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(23, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        // Label takes rippleScale * 100 with no 0.5 offset, so for the same value
                        // it reads about 50 more than the slider position.
                        adapters.TextAdapter.text((((int) (this.state.rippleScale * 100)) + "%"), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // rippleIntensity as a raw truncated integer on both slider and label, with
                    // StyleUpdater mode 24.
                    case 11: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.rippleIntensity;
                        composer.startReplaceGroup(836610696);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(24, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.rippleIntensity), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // waveSize as a raw integer, with StyleUpdater mode 25.
                    case 12: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // Negative sizes also truncate toward zero: -2.5 gives -2 on both slider
                        // and label.
                        int i2 = (int) this.state.waveSize;
                        composer.startReplaceGroup(836641281);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(25, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.waveSize), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // waveIntensity as a raw integer, with StyleUpdater mode 26.
                    case 13: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.waveIntensity;
                        composer.startReplaceGroup(836655526);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(26, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.waveIntensity), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // pillarSize as a raw integer, with StyleUpdater mode 27.
                    case 14: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.pillarSize;
                        composer.startReplaceGroup(836686243);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(27, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.pillarSize), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // pillarIntensity as a raw integer, with StyleUpdater mode 28.
                    case 15: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.pillarIntensity;
                        composer.startReplaceGroup(836700680);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(28, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.pillarIntensity), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // burstSize as a raw integer. Its StyleUpdater mode 29 is the highest any
                    // branch uses.
                    case 16: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.burstSize;
                        composer.startReplaceGroup(836731362);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StyleUpdater(29, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.burstSize), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // From this row on, branches build KnobValueSetter instead of StyleUpdater.
                    case 17: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.burstIntensity;
                        composer.startReplaceGroup(836745703);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            // KnobValueSetter modes restart at 0. The mode is index - 17 for
                            // indices 17 to 20, and the default passes 4 whatever index reached
                            // it.
                            rememberedValue = new KnobValueSetter(0, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        // Plain integer of burstIntensity; it agrees with the slider because
                        // both truncate the same way.
                        adapters.TextAdapter.text(String.valueOf((int) this.state.burstIntensity), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // glowSpreadSize as a raw integer, with KnobValueSetter mode 1.
                    case 18: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.glowSpreadSize;
                        composer.startReplaceGroup(836777447);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new KnobValueSetter(1, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.glowSpreadSize), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // glowSpreadIntensity as a raw integer, with KnobValueSetter mode 2.
                    case 19: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.glowSpreadIntensity;
                        composer.startReplaceGroup(836792268);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new KnobValueSetter(2, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.glowSpreadIntensity), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // dissolveSize as a raw integer, with KnobValueSetter mode 3.
                    case 20: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        int i2 = (int) this.state.dissolveSize;
                        composer.startReplaceGroup(836823845);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new KnobValueSetter(3, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.dissolveSize), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                    // Renders dissolveIntensity with KnobValueSetter mode 4 for any index that
                    // reaches it, so several out-of-range indices would all show this same row.
                    default: {
                        RowScope rowScope = (RowScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                        // dissolveIntensity is truncated like the other raw rows: 7.9 gives 7 on
                        // slider and label.
                        int i2 = (int) this.state.dissolveIntensity;
                        composer.startReplaceGroup(836838474);
                        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
                        Function1 callback = this.onValueChange;
                        WaterfallConfig state = this.state;
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new KnobValueSetter(4, callback, state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
                        adapters.TextAdapter.text(String.valueOf((int) this.state.dissolveIntensity), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        return Unit.INSTANCE;
                    }
                }
            }
            // Reached only when index is 1, since every switch branch returns before this point.
            RowScope rowScope = (RowScope) obj;
            Composer composer = (Composer) obj2;
            // The same skip test as in the switch branches, repeated because this path must decide
            // for itself before it emits anything.
            int changed = ((Number) obj3).intValue();
            if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // The slider covers 0.2..0.6 as 0..100, while the label shows the raw value.
            int i2 = (int) (((this.state.keyboardHeight - 0.2f) / 0.4f) * 100);
            // Key for the keyboardHeight group. Like the others, it must differ from every other
            // branch's key.
            composer.startReplaceGroup(836200521);
            boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
            Function1 callback = this.onValueChange;
            WaterfallConfig state = this.state;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StyleUpdater(14, callback, state);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
            // Worked example: keyboardHeight 0.4 puts the slider at 50 but the label reads "40%".
            // 0.2 gives slider 0 and "20%", and 0.6 gives slider 100 and "60%". Nothing clamps the
            // value, so a scale above 0.6 pushes the position past 100.
            adapters.TextAdapter.text((((int) (this.state.keyboardHeight * 100)) + "%"), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer,
                    3072, 0, 131058);
            return Unit.INSTANCE;
        }
        // Reached only when index is 0, because both earlier blocks return before this point.
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Skip recomposition when nothing relevant changed and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // bgImageOpacity as a percentage: 0.25 gives slider 25 and label "25%". Of the two rows
        // outside the switch, it is the one whose slider and label use the same formula.
        int i2 = (int) (this.state.bgImageOpacity * 100);
        composer.startReplaceGroup(836162233);
        boolean changedInstance = composer.changed(this.onValueChange) | composer.changed(this.state);
        Function1 callback = this.onValueChange;
        WaterfallConfig state = this.state;
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new StyleUpdater(13, callback, state);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        CardComponents.ValueSlider(i2, (Function1) rememberedValue, rowScope.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
        // Recomputed from the field instead of reusing i2, as in the other percentage rows. The
        // two values match because both truncate the same product.
        adapters.TextAdapter.text((((int) (this.state.bgImageOpacity * 100)) + "%"), null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer,
                3072, 0, 131058);
        return Unit.INSTANCE;
    }
}
