package app.ui2;

import app.audio.FxSettings;
import app.common.SimpleCallbacks;
import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the mixer section: a master volume slider, an echo wet slider and a reverb
 * mix slider, separated by spacers.
 */
public final class MixerSettingsContent implements Function2<K.p_2, Integer, Unit> {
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
    public final Unit invoke(K.p_2 composer, Integer num) {
        // The low two bits of num equal to 2 is the only case in which this branch can bypass all
        // the content below.
        if ((num.intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 modifier = W.n_2.a;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, 12.0f));
            int i = this.$initialVolume;
            composer.V(-833752136);
            Function1<? super Integer, Unit> onVolumeChange = this.$onVolumeChange;
            boolean changed = composer.g(onVolumeChange);
            Object rememberedValue = composer.L();
            K.W_2 empty = K.l_2.a;
            // Rebuild the volume callback when the handler changes
            if (changed || rememberedValue == empty) {
                rememberedValue = new MixerCard(7, onVolumeChange);
                composer.f0(rememberedValue);
            }
            Function1 obj = (Function1) rememberedValue;
            // Unlike the volume callback, this remembered value has no changed check, so it is
            // created once and then reused.
            Object rememberValue = m0.a_2.r(composer, false, -833750809);
            if (rememberValue == empty) {
                rememberValue = new SimpleCallbacks(22);
                composer.f0(rememberValue);
            }
            composer.q(false);
            // The volume slider spans 0 to 127 with an empty suffix. It starts from the volume
            // given to the constructor, not from settings.
            CardComponents.SliderWithLabel("主音量", i, 0, 127, "", obj, (Function1) rememberValue, composer, 1600902);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, 10.0f));
            // The echo slider reads echo wet and the reverb slider reads reverb mix. Both share
            // the same settings and callbacks and differ only in the FilterEdit kind (1 or 2).
            int i2 = this.$settings.getEcho().getWet();
            composer.V(-833743146);
            Object rememberedValue2 = composer.L();
            // Created only when the slot is empty and not tied to settings, so later settings
            // changes reuse the same instance.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new FilterEdit(1);
                composer.f0(rememberedValue2);
            }
            composer.q(false);
            AppIcons.showPercentSlider("回声干湿", i2, this.$settings, this.$onEffectChange, this.$onMixChange, (Function2) rememberedValue2, composer, 100691334);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, 10.0f));
            int mix = this.$settings.getReverb().getMix();
            composer.V(-833734409);
            Object rememberedValue3 = composer.L();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new FilterEdit(2);
                composer.f0(rememberedValue3);
            }
            composer.q(false);
            AppIcons.showPercentSlider("混响混合", mix, this.$settings, this.$onEffectChange, this.$onMixChange, (Function2) rememberedValue3, composer, 100691334);
        }
        return Unit.INSTANCE;
    }
}
