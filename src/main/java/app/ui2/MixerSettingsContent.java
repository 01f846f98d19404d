/*
 * Composable content for the mixer card: a master volume slider, then percent sliders for echo
 * dry/wet and reverb mix, separated by spacers. The volume value and callbacks come from the
 * constructor, while the echo and reverb values are read from the settings object on each
 * composition. Callback objects are cached with remember so recomposition reuses them. The volume
 * callback is rebuilt only when the supplied handler changes. Both effect sliders receive the same
 * settings object and the same two change callbacks.
 */
package app.ui2;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.audio.FxSettings;
import app.api.ActionFunction;
import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MixerSettingsContent implements Function2<Composer, Integer, Unit> {
    public final int $initialVolume;
    public final Function1<? super FxSettings, Unit> $onEffectChange;
    public final Function1<? super FxSettings, Unit> $onMixChange;
    public final Function1<? super Integer, Unit> $onVolumeChange;
    public final FxSettings $settings;

    public MixerSettingsContent(int i, Function1<? super Integer, Unit> function1, FxSettings fxSettings, Function1<? super FxSettings, Unit> function12, Function1<? super FxSettings, Unit> function13) {
        this.$initialVolume = i;
        this.$onVolumeChange = function1;
        this.$settings = fxSettings;
        this.$onEffectChange = function12;
        this.$onMixChange = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Low two bits equal to 2 mean no parameter changed. When the composer also allows
        // skipping, the whole body is reused unchanged.
        if ((num.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, 12.0f), composer, 0);
            int i = this.$initialVolume;
            // Group keys and the order of remembered slots must stay fixed between compositions,
            // because cached values are matched by their position.
            composer.startReplaceGroup(-833752136);
            Function1<? super Integer, Unit> onVolumeChange = this.$onVolumeChange;
            boolean changed = composer.changed(onVolumeChange);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuild the volume callback when the handler changes
            if (changed || rememberedValue == empty) {
                // The slider calls this wrapper, so keeping a stale instance would forward changes
                // to an old handler.
                rememberedValue = new SliderValueMapper(7, onVolumeChange);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 obj = (Function1) rememberedValue;
            Object rememberValue = adapters.ComposerOutlinesAdapter.r(composer, false, -833750809);
            // This callback depends on no parameter, so it is created only once, when its slot is
            // empty.
            if (rememberValue == empty) {
                rememberValue = new ActionFunction(22);
                composer.updateRememberedValue(rememberValue);
            }
            composer.endReplaceGroup();
            // The volume range is 0 to 127, with an empty unit suffix.
            CardComponents.SliderWithLabel("主音量", i, 0, 127, "", obj, (Function1) rememberValue, composer, 1600902);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, 10.0f), composer, 0);
            int i2 = this.$settings.echo.dryWet;
            composer.startReplaceGroup(-833743146);
            Object rememberedValue2 = composer.rememberedValue();
            // Filter editor 1 is remembered once and passed to the echo slider.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new FilterEdit(1);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            AppIcons.showPercentSlider("回声干湿", i2, this.$settings, this.$onEffectChange, this.$onMixChange, (Function2) rememberedValue2, composer, 100691334);
            SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifier, 10.0f), composer, 0);
            // Reverb mix is read fresh from settings on each composition, so a new settings object
            // updates this slider.
            int mix = this.$settings.reverb.mix;
            composer.startReplaceGroup(-833734409);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // The reverb slider gets its own remembered editor, kind 2.
                rememberedValue3 = new FilterEdit(2);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            AppIcons.showPercentSlider("混响混合", mix, this.$settings, this.$onEffectChange, this.$onMixChange, (Function2) rememberedValue3, composer, 100691334);
        }
        return Unit.INSTANCE;
    }
}
