package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.audio.FxSettings;
import app.audio.VoiceSettings;
import app.dortavo.ui.SoundPanels;

import java.util.List;

/**
 * Settings screen content: a header row with the back label, the title and the source status, then
 * the tab controls and the console. At a width of 700 or more the tab list sits beside the
 * console; below that, five tab buttons sit above it.
 */
public final class SoundSettingsLayout implements K1.f_2 {
    public final VoiceSettings voice;
    public final FxSettings settings;
    public final int selectedIndex;
    public final List tones;
    public final K1.c_2 onToneSelected;
    public final K1.c_2 onEffectsChanged;
    public final K1.c_2 onPresetChanged;
    public final K1.c_2 onVolumeChanged;
    public final K1.c_2 onToneChanged;
    public final K1.a_2 onReset;
    public final K1.c_2 onSpaceChanged;
    public final K1.c_2 onMixChanged;
    public final K1.a_2 onBack;
    public final String source;
    public final boolean playing;
    public final K.c0_2 sourceName;

    /**
     * All arguments are stored as given. The tones list is kept by reference, so changes the
     * caller makes to it appear on the next call of h.
     */
    public SoundSettingsLayout(VoiceSettings voice, FxSettings settings, int selectedIndex, List tones,
            K1.c_2 onToneSelected, K1.c_2 onEffectsChanged, K1.c_2 onPresetChanged, K1.c_2 onVolumeChanged,
            K1.c_2 onToneChanged, K1.a_2 onReset, K1.c_2 onSpaceChanged, K1.c_2 onMixChanged, K1.a_2 onBack,
            String source, boolean playing, K.c0_2 sourceName) {
        this.voice = voice;
        this.settings = settings;
        this.selectedIndex = selectedIndex;
        this.tones = tones;
        this.onToneSelected = onToneSelected;
        this.onEffectsChanged = onEffectsChanged;
        this.onPresetChanged = onPresetChanged;
        this.onVolumeChanged = onVolumeChanged;
        this.onToneChanged = onToneChanged;
        this.onReset = onReset;
        this.onSpaceChanged = onSpaceChanged;
        this.onMixChanged = onMixChanged;
        this.onBack = onBack;
        this.source = source;
        this.playing = playing;
        this.sourceName = sourceName;
    }

    /**
     * Takes the scope, the composer and the changed flags, and always returns y1.m_2.a. Every node
     * below is opened the same way: factory or i0, then policy, local map, key hash and modifier,
     * in that order.
     */
    @Override
    public final Object h(Object o, Object o1, Object o2) {
        t.s_2 scope = (t.s_2) o;
        K.p_2 composer = (K.p_2) o1;
        int changed = ((Number) o2).intValue();
        L1.i_2.e(scope, "$this$BoxWithConstraints");
        // Bits 1 and 2 of changed are filled in from composer.g(scope) only when the caller left
        // them at 0. The body is skipped only when the masked value equals 18 (0x12) and
        // composer.C() is true.
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            // Wide screens show the tab list and the console side by side
            boolean tablet = Float.compare(scope.c(), 700) >= 0;
            W.n_2 modifier = W.n_2.a;
            FillElement fillMax = androidx.compose.foundation.layout.a_2.c;
            // This value is shared by the column's outer padding, the back label's horizontal
            // padding and the spacing of the wide row. Changing it moves all three.
            float padding = 12;
            W.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.o(fillMax, padding);
            t.v_2 columnPolicy = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
            int keyHash = composer.P;
            K.n0_2 localMap = composer.n();
            W.q_2 columnModifier = W.a_2.d(composer, paddedModifier);
            u0.h_2.c.getClass();
            u0.f_2 factory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, columnPolicy);
            u0.e_2 setLocalMap = u0.g_2.e;
            K.d_2.T(composer, setLocalMap, localMap);
            u0.e_2 setKeyHash = u0.g_2.g;
            // The key hash is written when composer.O is set, or when the value read back differs
            // from keyHash.
            if (composer.O || !L1.i_2.a(composer.L(), keyHash)) {
                C.j_2.D(keyHash, composer, keyHash, setKeyHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, columnModifier);
            W.h_2 centerVertically = W.b_2.n;
            t.Z_2 headerPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
            int headerKeyHash = composer.P;
            K.n0_2 headerLocalMap = composer.n();
            W.q_2 headerModifier = W.a_2.d(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, headerPolicy);
            K.d_2.T(composer, setLocalMap, headerLocalMap);
            if (composer.O || !L1.i_2.a(composer.L(), headerKeyHash)) {
                C.j_2.D(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            K.d_2.T(composer, setModifier, headerModifier);
            t.b0_2 rowScope = t.b0_2.a;
            long backColor = Palette.accent();
            long backSize = l2.d_2.E(14);
            I0.l_2 bold = I0.l_2.i;
            y.d_2 shape = y.e_2.a;
            // The same shape is used for the clip and the background, so the fill follows the
            // rounded outline.
            W.q_2 backBackground = androidx.compose.foundation.a_2.b(m0.d_2.q(modifier, shape), Palette.buttonBackground(), shape);
            // Only onBack is wired here. Tapping the back label runs it and nothing else.
            W.q_2 backClickable = androidx.compose.foundation.a_2.e(7, onBack, backBackground, null, false);
            float smallPadding = 6;
            H.e0_2.b("返回", androidx.compose.foundation.layout.a_2.p(backClickable, padding, smallPadding), backColor,
                    backSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0,
                    131024);
            float gap = 10;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, gap));
            H.e0_2.b("调音台", null, Palette.textPrimary(), l2.d_2.E(16), null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            // This weight-1 spacer pushes the status text to the row's end.
            t.b_2.b(composer, rowScope.a(modifier, 1.0F, true));
            // For source "A": when playing, the text reads "音源：A · 播放中 · 实时生效", otherwise "音源：A ·
            // 实时生效". A null source is concatenated as "null".
            String status = playing ? " · 播放中 · 实时生效" : " · 实时生效";
            H.e0_2.b("音源：" + source + status, null, Palette.textSecondary(), l2.d_2.E(11), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.q(true);
            // This gap of 10 separates the header from the tab controls.
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, gap));
            K.W_2 empty = K.l_2.a;
            W.h_2 alignCenter = W.b_2.m;
            // The fields are copied into locals once, so both branches below pass the same values
            // to showConsoleTab.
            VoiceSettings voice = this.voice;
            FxSettings settings = this.settings;
            int selectedIndex = this.selectedIndex;
            List tones = this.tones;
            K1.c_2 onToneSelected = this.onToneSelected;
            K1.c_2 onEffectsChanged = this.onEffectsChanged;
            K1.c_2 onPresetChanged = this.onPresetChanged;
            K1.c_2 onVolumeChanged = this.onVolumeChanged;
            K1.c_2 onToneChanged = this.onToneChanged;
            K1.a_2 onReset = this.onReset;
            K1.c_2 onSpaceChanged = this.onSpaceChanged;
            K1.c_2 onMixChanged = this.onMixChanged;
            K.c0_2 sourceName = this.sourceName;
            // Wide layout: a fixed 132-wide list on the left, and the console takes the remaining
            // weight of the row.
            if (tablet) {
                composer.V(1033760864);
                t.Z_2 tabletRow = t.Y_2.b(t.h_2.g(padding), alignCenter, composer, 6);
                int tabletKeyHash = composer.P;
                K.n0_2 tabletLocalMap = composer.n();
                W.q_2 tabletModifier = W.a_2.d(composer, fillMax);
                composer.Z();
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.i0();
                }
                K.d_2.T(composer, setMeasurePolicy, tabletRow);
                K.d_2.T(composer, setLocalMap, tabletLocalMap);
                if (composer.O || !L1.i_2.a(composer.L(), tabletKeyHash)) {
                    C.j_2.D(tabletKeyHash, composer, tabletKeyHash, setKeyHash);
                }
                K.d_2.T(composer, setModifier, tabletModifier);
                String value = (String) sourceName.getValue();
                composer.V(-1588613042);
                Object remembered = composer.L();
                // The StateUpdater is built only when the value read is the empty marker;
                // otherwise the earlier instance is reused. Variant 8 appears only in this branch.
                if (remembered == empty) {
                    remembered = new StateUpdater(sourceName, 8);
                    composer.f0(remembered);
                }
                K1.c_2 onTabSelected = (K1.c_2) remembered;
                composer.q(false);
                SoundPanels.showEffectsRow(value, onTabSelected,
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.y(modifier, 132),
                        1.0F), composer, 432);
                // sourceName is read again for the console, so the list and the console each get
                // their own read.
                String consoleValue = (String) sourceName.getValue();
                W.q_2 consoleModifier = androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1.0F, true), 1.0F);
                VoiceSettings defaults = VoiceSettings.DEFAULT;
                SoundPanels.showConsoleTab(consoleValue, voice, settings, selectedIndex, tones, onToneSelected,
                        onEffectsChanged, onPresetChanged, onVolumeChanged, onToneChanged, onReset, onSpaceChanged,
                        onMixChanged, consoleModifier, composer, 64, 0);
                composer.q(true);
                composer.q(false);
            } else {
                composer.V(1034610326);
                // Narrow layout: a full-width row of five tabs spaced by 6. Each tab has weight 1,
                // so they split the width equally.
                W.q_2 rowModifier = androidx.compose.foundation.layout.a_2.g(modifier, 1.0F);
                t.Z_2 tabRow = t.Y_2.b(t.h_2.g(smallPadding), alignCenter, composer, 6);
                int tabKeyHash = composer.P;
                K.n0_2 tabLocalMap = composer.n();
                W.q_2 tabModifier = W.a_2.d(composer, rowModifier);
                composer.Z();
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.i0();
                }
                K.d_2.T(composer, setMeasurePolicy, tabRow);
                K.d_2.T(composer, setLocalMap, tabLocalMap);
                if (composer.O || !L1.i_2.a(composer.L(), tabKeyHash)) {
                    C.j_2.D(tabKeyHash, composer, tabKeyHash, setKeyHash);
                }
                K.d_2.T(composer, setModifier, tabModifier);
                // Each tab follows the same sequence: icon, current sourceName value, weight 1, a
                // reused StateUpdater with its own variant (9 to 13), then tabButton with its key.
                j0.e_2 playIcon = a.a_2.E();
                String value = (String) sourceName.getValue();
                W.q_2 playWeight = rowScope.a(modifier, 1.0F, true);
                composer.V(-1588580434);
                Object onPlay = composer.L();
                if (onPlay == empty) {
                    onPlay = new StateUpdater(sourceName, 9);
                    composer.f0(onPlay);
                }
                K1.c_2 selectPlay = (K1.c_2) onPlay;
                composer.q(false);
                SoundPanels.tabButton("play", "演奏", playIcon, value, playWeight, selectPlay, composer, 196662);
                j0.e_2 toneIcon = m0.d_2.H();
                String toneValue = (String) sourceName.getValue();
                W.q_2 toneWeight = rowScope.a(modifier, 1.0F, true);
                composer.V(-1588576722);
                Object onTone = composer.L();
                if (onTone == empty) {
                    onTone = new StateUpdater(sourceName, 10);
                    composer.f0(onTone);
                }
                K1.c_2 selectTone = (K1.c_2) onTone;
                composer.q(false);
                SoundPanels.tabButton("tone", "音色", toneIcon, toneValue, toneWeight, selectTone, composer, 196662);
                j0.e_2 spaceIcon = l2.d_2.F();
                String spaceValue = (String) sourceName.getValue();
                W.q_2 spaceWeight = rowScope.a(modifier, 1.0F, true);
                composer.V(-1588572850);
                Object onSpace = composer.L();
                if (onSpace == empty) {
                    onSpace = new StateUpdater(sourceName, 11);
                    composer.f0(onSpace);
                }
                K1.c_2 selectSpace = (K1.c_2) onSpace;
                composer.q(false);
                SoundPanels.tabButton("space", "空间", spaceIcon, spaceValue, spaceWeight, selectSpace, composer, 196662);
                j0.e_2 mixIcon = m0.d_2.K();
                String mixValue = (String) sourceName.getValue();
                W.q_2 mixWeight = rowScope.a(modifier, 1.0F, true);
                composer.V(-1588569330);
                Object onMix = composer.L();
                if (onMix == empty) {
                    onMix = new StateUpdater(sourceName, 12);
                    composer.f0(onMix);
                }
                K1.c_2 selectMix = (K1.c_2) onMix;
                composer.q(false);
                SoundPanels.tabButton("mix", "混合", mixIcon, mixValue, mixWeight, selectMix, composer, 196662);
                j0.e_2 presetIcon = m0.d_2.J();
                String presetValue = (String) sourceName.getValue();
                W.q_2 presetWeight = rowScope.a(modifier, 1.0F, true);
                composer.V(-1588565714);
                Object onPreset = composer.L();
                if (onPreset == empty) {
                    onPreset = new StateUpdater(sourceName, 13);
                    composer.f0(onPreset);
                }
                K1.c_2 selectPreset = (K1.c_2) onPreset;
                composer.q(false);
                SoundPanels.tabButton("preset", "预设", presetIcon, presetValue, presetWeight, selectPreset, composer,
                        196662);
                composer.q(true);
                // This gap of 8 separates the tab row from the console.
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, 8));
                String consoleValue = (String) sourceName.getValue();
                // The console fills the width and takes the leftover height through weight 1.
                W.q_2 consoleModifier = m0.a_2.E(androidx.compose.foundation.layout.a_2.g(modifier, 1.0F), 1.0F);
                VoiceSettings defaults = VoiceSettings.DEFAULT;
                SoundPanels.showConsoleTab(consoleValue, voice, settings, selectedIndex, tones, onToneSelected,
                        onEffectsChanged, onPresetChanged, onVolumeChanged, onToneChanged, onReset, onSpaceChanged,
                        onMixChanged, consoleModifier, composer, 64, 0);
                composer.q(false);
            }
            composer.q(true);
        }
        return y1.m_2.a;
    }
}
