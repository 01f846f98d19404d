/*
 * Draws one settings row for a duration: a weighted slider showing the duration as a 0..100
 * position, a fixed 10-unit spacer, and a label with the duration rounded to tenths. Slider
 * changes pass through a remembered SliderValueMapper that wraps the caller's onChange callback.
 */
package app.ui2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.ui.CardComponents;

public final class DurationRowContent implements Function3 {
    public final float $duration;
    public final Function1 $onChange;

    public DurationRowContent(float duration, Function1 onChange) {
        this.$duration = duration;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        RowScope $this$SettingsRow = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int $dirty = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter($this$SettingsRow, "$this$SettingsRow");
        // This is Compose's skip check: when the changed flags and getSkipping allow it, the row
        // keeps its previous output and nothing below runs.
        if (((($dirty & 6) == 0 ? $dirty | (composer.changed($this$SettingsRow) ? 4 : 2) : $dirty) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float f = this.$duration;
            // Maps a duration of 0.1..2.0 s onto 0..100
            int ratio = (int) (((f - 0.1f) / 1.9f) * 100);
            composer.startReplaceGroup(835952817);
            Function1 function1 = this.$onChange;
            boolean invalidate = composer.changed(function1);
            Object it = composer.rememberedValue();
            // The mapper is rebuilt only when a different onChange arrives or nothing is
            // remembered yet, so the slider keeps the same callback object across recompositions.
            if (invalidate || it == Composer.Companion.getEmpty()) {
                it = new SliderValueMapper(6, function1);
                composer.updateRememberedValue(it);
            }
            Function1 v = (Function1) it;
            composer.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            CardComponents.ValueSlider(ratio, v, $this$SettingsRow.weight(modifierCompanion, 1.0f, true), 0, composer, 0, 8);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer, 0);
            // The label rounds to tenths: 0.76 becomes roundToInt(7.6) = 8, then 0.8, and is shown
            // as 0.8s.
            adapters.TextAdapter.text(MathKt.roundToInt(this.$duration * 10) / 10.0f + "s", null, ThemeColors.textColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
