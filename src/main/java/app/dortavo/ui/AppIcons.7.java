package app.dortavo.ui;

import K.W_2;
import K.c0_2;
import K.n0_2;
import K.s0_2;
import android.content.SharedPreferences;
import d0.v_2;
import app.ui2.DeferredActionHandler;
import app.ui2.NegateFlagAction;
import editor.RecomposeRestarter;
import app.ui2.SettingsContent;
import app.ui2.SliderSection;
import app.ui2.SoundSettingsLayout;
import app.ui2.StyleToggleHandler;
import app.ui2.SwitchableContent;
import app.ui2.ThemeColors;
import editor.VoiceEditorPanelBlock;
import app.ui2.WaveformDrawer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.audio.FxSettings;
import app.audio.VoiceSettings;
import panels.FxPanels;
import t.Z_2;

/**
 * Static composable helpers for the voice and effect editors, plus shared static fields. Each
 * method follows one pattern: fill the change bits, skip or emit, then register a restart.
 */
public abstract class AppIcons {
    public static SharedPreferences preferences;
    public static j0.e_2 primaryIcon;
    public static j0.e_2 secondaryIcon;
    public static j0.e_2 tertiaryIcon;

    // Three effect panels side by side, each taking an equal share of the row.
    public static final void FxPanelRow(FxSettings fx, K1.c_2 onFxChange, K1.c_2 onFxCommit, K.p_2 composer, int changed) {
        composer.X(-1659015711);
        int dirty;
        // Each parameter has a 3-bit slot in changed (0x6, 0x30, 0x180, ...). When the low two
        // bits of a slot are 0, the argument is checked here and the slot becomes 4 or 2 (then 32
        // or 16, 256 or 128).
        if ((changed & 6) == 0) {
            dirty = (composer.g(fx) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onFxChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onFxCommit) ? 256 : 128;
        }
        // 0x93 masks the low two bits of all three slots. 146 is 2 + 16 + 128, so the body is
        // skipped only when every argument took the "2/16/128" side and composer.C() also holds.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 baseModifier = W.n_2.a;
            W.q_2 rowModifier = androidx.compose.foundation.layout.a_2.g(baseModifier, 1.0F);
            Z_2 rowPolicy = t.Y_2.b(t.h_2.g(10), W.b_2.m, composer, 6);
            int compoundKey = composer.P;
            n0_2 localMap = composer.n();
            W.q_2 materialized = W.a_2.d(composer, rowModifier);
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, u0.g_2.f, rowPolicy);
            K.d_2.T(composer, u0.g_2.e, localMap);
            u0.e_2 setKeyHash = u0.g_2.g;
            // The compound key is written when composer.O is set or when the stored value differs
            // from composer.P. Otherwise the write is skipped.
            if (composer.O || !Intrinsics.areEqual(composer.L(), compoundKey)) {
                C.j_2.D(compoundKey, composer, compoundKey, setKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d, materialized);
            t.b0_2 rowScope = t.b0_2.a;
            W.q_2 leftModifier = rowScope.a(baseModifier, 1.0F, true);
            // 0x3fe keeps bits 1..9, the three parameter slots without bit 0. It can be passed
            // unchanged to all three panels because they take fx, onFxChange and onFxCommit in the
            // same order.
            int panelFlags = dirty & 0x3fe;
            FxPanels.LeftFxPanel(fx, onFxChange, onFxCommit, leftModifier, composer, panelFlags);
            FxPanels.MiddleFxPanel(fx, onFxChange, onFxCommit, rowScope.a(baseModifier, 1.0F, true), composer, panelFlags);
            FxPanels.RightFxPanel(fx, onFxChange, onFxCommit, rowScope.a(baseModifier, 1.0F, true), composer, panelFlags);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            // The restart lambda captures the caller's changed, not dirty. A rerun therefore
            // rechecks every argument.
            scope.d = new DeferredActionHandler(fx, onFxChange, onFxCommit, changed, 4);
        }
    }

    // Pill-shaped switch whose thumb slides to the end when checked.
    public static final void ToggleChip(boolean checked, K1.c_2 onToggle, K.p_2 composer, int changed) {
        composer.X(-715705543);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onToggle) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 baseModifier = W.n_2.a;
            W.q_2 trackModifier = androidx.compose.foundation.a_2.b(m0.d_2.q(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(baseModifier,
                    52), 30), y.e_2.a(15)), checked ? d0.q_2.d(4278879487L) : d0.q_2.c(872415231), d0.q_2.a_3);
            composer.V(2092980260);
            // The click lambda is rebuilt when the checked slot reads 4 or the onToggle slot reads
            // 32. Otherwise the remembered one is reused unless the slot still holds K.l_2.a.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object stored = composer.L();
            if (invalid != 0 || stored == K.l_2.a) {
                stored = new NegateFlagAction(onToggle, checked, 4);
                composer.f0(stored);
            }
            K1.a_2 onClick = (K1.a_2) stored;
            composer.q(false);
            W.q_2 clickableModifier = androidx.compose.foundation.a_2.e(7, onClick, trackModifier, null, false);
            s0.D_2 boxPolicy = t.m_2.e(W.b_2.d, false);
            int compoundKey = composer.P;
            n0_2 localMap = composer.n();
            W.q_2 materialized = W.a_2.d(composer, clickableModifier);
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, u0.g_2.f, boxPolicy);
            K.d_2.T(composer, u0.g_2.e, localMap);
            u0.e_2 setKeyHash = u0.g_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.L(), compoundKey)) {
                C.j_2.D(compoundKey, composer, compoundKey, setKeyHash);
            }
            K.d_2.T(composer, u0.g_2.d, materialized);
            W.q_2 thumbModifier = androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.o(baseModifier,
                    3), 24), checked ? W.b_2.i : W.b_2.g);
            long thumbColor = v_2.c;
            y.d_2 thumbShape = y.e_2.a;
            // Thumb and border both use thumbShape, so the 1-unit outline follows the thumb's
            // outline.
            t.m_2.a(addBorder(androidx.compose.foundation.a_2.b(thumbModifier, thumbColor, thumbShape), 1, v_2.c(v_2.b, 0.06F), thumbShape), composer, 0);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SwitchableContent(checked, onToggle, changed, 1);
        }
    }

    public static final void VoiceEditorScreen(VoiceSettings voice, FxSettings fx, String statusText, boolean isBusy, int selectedIndex, List presets,
            K1.c_2 onVoiceChange, K1.c_2 onVoiceCommit, K1.c_2 onFxChange, K1.c_2 onFxCommit, K1.c_2 onMasterGain, K1.a_2 onSavePreset,
            K1.c_2 onLoadPreset, K1.c_2 onDeletePreset, K1.a_2 onClose, K.p_2 composer, int changed, int changed1) {
        composer.X(-1316051495);
        // changedBits0 and sameBits1..4 are 4, 16, 128, 1024 and 8192, the same values as the
        // literal branches. They keep dirtyHigh's slots encoded like dirty's.
        int changedBits0 = 4;
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the slot chooses composer.i over composer.g for voice. fx and the other
            // objects always use one fixed check.
            dirty = (((changed & 8) == 0 ? composer.g(voice) : composer.i(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sameBits1 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(fx) ? 32 : 16;
        }
        int sameBits2 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(statusText) ? 256 : 128;
        }
        int sameBits3 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(isBusy) ? 2048 : 1024;
        }
        int sameBits4 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.e(selectedIndex) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.i(presets) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.i(onVoiceChange) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(onVoiceCommit) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(onFxChange) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(onFxCommit) ? 536870912 : 268435456;
        }
        int dirtyHigh;
        if ((changed1 & 6) == 0) {
            dirtyHigh = changed1 | (!composer.i(onMasterGain) ? 2 : changedBits0);
        } else {
            dirtyHigh = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh |= composer.i(onSavePreset) ? 32 : sameBits1;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh |= composer.i(onLoadPreset) ? 256 : sameBits2;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyHigh |= composer.i(onDeletePreset) ? 2048 : sameBits3;
        }
        int dirtyHighAll = (changed1 & 0x6000) == 0 ? dirtyHigh | (composer.i(onClose) ? 16384 : sameBits4) : dirtyHigh;
        // 0x12492493 covers the low two bits of ten slots and 306783378 is 0x12492492, every slot
        // at its "2" value. dirtyHighAll does the same for five slots with 0x2493 and 9362
        // (0x2492). Both must match before composer.C() is even consulted.
        if ((dirty & 0x12492493) == 306783378 && (dirtyHighAll & 0x2493) == 9362 && composer.C()) {
            composer.Q();
        } else {
            composer.V(-612507608);
            Object stored = composer.L();
            // modeState has no invalidation bits. It is created with "play" once and then kept
            // across recompositions regardless of arguments.
            if (stored == K.l_2.a) {
                stored = K.d_2.L("play", W_2.i);
                composer.f0(stored);
            }
            c0_2 modeState = (c0_2) stored;
            composer.q(false);
            boolean darkTheme = ThemeColors.isDark;
            // Background color depends only on ThemeColors.isDark, read at composition time.
            long backgroundColor = d0.q_2.d(ThemeColors.isDark ? 4111274264L : 4126143223L);
            t.b_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c, backgroundColor, d0.q_2.a_3), null,
                    false,
                    S.f_2.b(-1888047057,
                    new SoundSettingsLayout(voice, fx, selectedIndex, presets, onVoiceChange, onVoiceCommit, onFxChange, onFxCommit, onMasterGain,
                            onSavePreset, onLoadPreset, onDeletePreset, onClose, statusText, isBusy, modeState), composer), composer, 3072);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            // The restart passes both changed words so all fifteen arguments are rechecked on
            // rerun.
            scope.d = new VoiceEditorPanelBlock(voice, fx, statusText, isBusy, selectedIndex, presets, onVoiceChange, onVoiceCommit, onFxChange,
                    onFxCommit, onMasterGain, onSavePreset, onLoadPreset, onDeletePreset, onClose, changed, changed1);
        }
    }

    // Timbre shaping and pitch sections, separated by a 12dp spacer.
    public static final void VoiceShapingSection(VoiceSettings voice, K1.c_2 onVoiceChange, K1.c_2 onVoiceCommit, K.p_2 composer, int changed) {
        composer.X(-691390555);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(voice) : composer.i(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onVoiceChange) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.i(onVoiceCommit) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            j0.e_2 timbreIcon = m0.d_2.H();
            boolean timbreEnabled = voice.timbreEnabled;
            composer.V(1324961209);
            int voiceBits = dirtyAll & 0xe;
            int one = 1;
            // The voice counts as changed when its slot reads 4, or when bit 8 is set and
            // composer.i(voice) is true.
            int voiceChanged = voiceBits != 4 && ((dirtyAll & 8) == 0 || !composer.i(voice)) ? 0 : 1;
            int changeBits = dirtyAll & 0x70;
            int commitBits = dirtyAll & 0x380;
            // Any changed argument rebuilds the toggle handler, since it captures voice and both
            // callbacks.
            int invalid = voiceChanged | (changeBits == 32 ? 1 : 0) | (commitBits == 256 ? 1 : 0);
            Object stored = composer.L();
            W_2 empty = K.l_2.a;
            if (invalid != 0 || stored == empty) {
                // The trailing 0 and 1 on StyleToggleHandler and SettingsContent pair each handler
                // and content with its own card. Timbre uses 0 and pitch uses 1, so the indices
                // must stay matched within a card.
                stored = new StyleToggleHandler(voice, onVoiceChange, onVoiceCommit, 0);
                composer.f0(stored);
            }
            K1.c_2 onTimbreToggle = (K1.c_2) stored;
            composer.q(false);
            SectionCard("\u97f3\u8272\u5851\u5f62",
                    "\u5728\u4fdd\u7559\u539f\u59cb\u97f3\u8272\u7279\u5f81\u7684\u57fa\u7840\u4e0a\u5fae\u8c03\u3002",
                    timbreIcon, timbreEnabled, onTimbreToggle, S.f_2.b(2118610844, new SettingsContent(voice, onVoiceChange, onVoiceCommit, 0), composer), composer, 196662);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(W.n_2.a, 12));
            j0.e_2 pitchIcon = l2.d_2.A();
            composer.V(1325027287);
            int pitchVoiceChanged;
            if (voiceBits != 4 && ((dirtyAll & 8) == 0 || !composer.i(voice))) {
                pitchVoiceChanged = 0;
            } else {
                pitchVoiceChanged = 1;
            }
            int pitchInvalid = (changeBits == 32 ? 1 : 0) | pitchVoiceChanged | (commitBits != 256 ? 0 : one);
            Object pitchStored = composer.L();
            if (pitchInvalid != 0 || pitchStored == empty) {
                pitchStored = new StyleToggleHandler(voice, onVoiceChange, onVoiceCommit, 1);
                composer.f0(pitchStored);
            }
            K1.c_2 onPitchToggle = (K1.c_2) pitchStored;
            composer.q(false);
            S.a_2 pitchContent = S.f_2.b(-1599750445, new SettingsContent(voice, onVoiceChange, onVoiceCommit, 1), composer);
            SectionCard("\u97f3\u9ad8", "\u6574\u4f53\u97f3\u9ad8\u504f\u79fb\uff08\u534a\u97f3\uff09\u3002", pitchIcon, voice.pitchEnabled, onPitchToggle, pitchContent,
                    composer, 196662);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SliderSection(voice, onVoiceChange, onVoiceCommit, changed, 0);
        }
    }

    // Canvas drawing the voice waveform with theme-dependent fill and stroke colors.
    public static final void WaveformBackdrop(VoiceSettings voice, W.q_2 modifier, K.p_2 composer, int changed) {
        composer.X(-1477631475);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(voice) : composer.i(voice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            long white = v_2.c;
            boolean darkTheme = ThemeColors.isDark;
            // Fill alpha is 0.12 dark / 0.22 light and stroke alpha is 0.28 dark / 0.4 light. The
            // stroke stays more opaque than the fill in both themes.
            long fillColor = v_2.c(white, ThemeColors.isDark ? 0.12F : 0.22F);
            long strokeColor = v_2.c(white, ThemeColors.isDark ? 0.28F : 0.4F);
            long accent = ThemeColors.accentColor();
            W.q_2 canvasModifier = androidx.compose.foundation.a_2.b(m0.d_2.q(modifier, y.e_2.a(10)), v_2.c(v_2.b, 0.22F), d0.q_2.a_3);
            composer.V(1593582393);
            boolean colorsChanged = composer.f(fillColor) | composer.f(strokeColor);
            // The drawer captures the two colors, voice and accent. A change in any of them,
            // including a theme flip that changes the alphas, rebuilds it.
            boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.i(voice)) | colorsChanged | composer.f(accent);
            Object stored = composer.L();
            if (invalid || stored == K.l_2.a) {
                WaveformDrawer drawer = new WaveformDrawer(fillColor, strokeColor, voice, accent);
                composer.f0(drawer);
                stored = drawer;
            }
            K1.c_2 onDraw = (K1.c_2) stored;
            composer.q(false);
            g2.b_2.d(canvasModifier, onDraw, composer, 0);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new RecomposeRestarter(changed, 3, voice, modifier);
        }
    }
}
