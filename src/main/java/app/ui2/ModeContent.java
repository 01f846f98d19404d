package app.ui2;

import app.dortavo.ui.AppIcons;
import app.audio.FxSettings;
import app.audio.VoiceSettings;

import java.util.List;

/**
 * Column content for a settings tab chosen by name: "play", "tone", "mix", "space" or "preset".
 * Any other name emits only an empty group inside the column.
 */
public final class ModeContent implements K1.f_2 {
    public final VoiceSettings modeFactory;
    public final K1.c_2 onPresetChange;
    public final K1.c_2 onToneChange;
    public final FxSettings spaceParams;
    public final K1.c_2 onMixChange;
    public final K1.c_2 onSpaceChange;
    public final int pageIndex;
    public final K1.c_2 onPlayChange;
    public final List presets;
    public final K1.a_2 onPresetClick;
    public final K1.c_2 onToneSelect;
    public final K1.c_2 onPlaySelect;

    public ModeContent(VoiceSettings modeFactory, K1.c_2 onPresetChange, K1.c_2 onToneChange, FxSettings spaceParams, K1.c_2 onMixChange, K1.c_2 onSpaceChange, int pageIndex, K1.c_2 onPlayChange, List presets, K1.a_2 onPresetClick, K1.c_2 onToneSelect, K1.c_2 onPlaySelect) {
        this.modeFactory = modeFactory;
        this.onPresetChange = onPresetChange;
        this.onToneChange = onToneChange;
        this.spaceParams = spaceParams;
        this.onMixChange = onMixChange;
        this.onSpaceChange = onSpaceChange;
        this.pageIndex = pageIndex;
        this.onPlayChange = onPlayChange;
        this.presets = presets;
        this.onPresetClick = onPresetClick;
        this.onToneSelect = onToneSelect;
        this.onPlaySelect = onPlaySelect;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        String current = (String) obj;
        K.p_2 $composer = (K.p_2) obj2;
        int $changed = ((Number) obj3).intValue();
        L1.i_2.e(current, "current");
        // Skips recomposition when the tab name is unchanged
        if (((($changed & 6) == 0 ? $changed | ($composer.g(current) ? 4 : 2) : $changed) & 19) != 18 || !$composer.C()) {
            W.n_2 modifier = W.n_2.a;
            t.v_2 columnMeasureResult = t.t_2.a(t.h_2.c, W.b_2.p, $composer, 0);
            int i = $composer.P;
            K.n0_2 compositionContext = $composer.n();
            W.q_2 materializedModifier = W.a_2.d($composer, modifier);
            u0.h_2.c.getClass();
            u0.f_2 nodeFactory = u0.g_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.m(nodeFactory);
            } else {
                $composer.i0();
            }
            K.d_2.T($composer, u0.g_2.f, columnMeasureResult);
            K.d_2.T($composer, u0.g_2.e, compositionContext);
            u0.e_2 nodeSetter = u0.g_2.g;
            // The hash i is written again only when O is set or the stored value differs from it.
            if ($composer.O || !L1.i_2.a($composer.L(), i)) {
                C.j_2.D(i, $composer, i, nodeSetter);
            }
            K.d_2.T($composer, u0.g_2.d, materializedModifier);
            // The switch is on hashCode, but every case still checks equals. A colliding string
            // therefore falls into the empty group instead of the wrong panel.
            switch (current.hashCode()) {
                case -980098337:
                    if (!current.equals("preset")) {
                        $composer.V(-302479267);
                        $composer.q(false);
                        break;
                    } else {
                        $composer.V(821524068);
                        AppIcons.PresetListPanel(this.presets, this.onPresetClick, this.onToneSelect, this.onPlaySelect, $composer, 0);
                        $composer.q(false);
                        break;
                    }
                case 108124:
                    if (!current.equals("mix")) {
                        $composer.V(-302479267);
                        $composer.q(false);
                        break;
                    } else {
                        $composer.V(821521058);
                        // The mix panel needs both the play inputs (pageIndex, onPlayChange) and
                        // the space inputs.
                        AppIcons.BusSettingsPanel(this.pageIndex, this.onPlayChange, this.spaceParams, this.onMixChange, this.onSpaceChange, $composer, 0);
                        $composer.q(false);
                        break;
                    }
                case 3443508:
                    if (!current.equals("play")) {
                        $composer.V(-302479267);
                        $composer.q(false);
                        break;
                    } else {
                        $composer.V(821513499);
                        VoiceSettings defaultSettings = VoiceSettings.DEFAULT;
                        // "play" and "tone" take the same inputs and flag 8 but render different
                        // panels.
                        AppIcons.VelocityCurveSection(this.modeFactory, this.onPresetChange, this.onToneChange, $composer, 8);
                        $composer.q(false);
                        break;
                    }
                case 3565938:
                    if (!current.equals("tone")) {
                        $composer.V(-302479267);
                        $composer.q(false);
                        break;
                    } else {
                        $composer.V(821516217);
                        VoiceSettings defaultSettings = VoiceSettings.DEFAULT;
                        AppIcons.PitchTimbreControls(this.modeFactory, this.onPresetChange, this.onToneChange, $composer, 8);
                        $composer.q(false);
                        break;
                    }
                case 109637894:
                    if (!current.equals("space")) {
                        $composer.V(-302479267);
                        $composer.q(false);
                        break;
                    } else {
                        $composer.V(821518890);
                        AppIcons.EffectSection(this.spaceParams, this.onMixChange, this.onSpaceChange, $composer, 0);
                        $composer.q(false);
                        break;
                    }
                default:
                    $composer.V(-302479267);
                    $composer.q(false);
                    break;
            }
            // Closes the column opened above, after exactly one tab group has been emitted.
            $composer.q(true);
        } else {
            // Reached only when the masked flags equal 18 and C() is true. For example, $changed
            // 16 with an unchanged tab gives 16 | 2 = 18.
            $composer.Q();
        }
        return y1.m_2.a;
    }
}
