package app.ui2;

import android.content.SharedPreferences;

import com.rennera.piano.audio.AudioEngine;

import core.AppContextHolder;
import app.audio.FxSettings;
import model.PresetTarget;
import model.SoundFontFile;
import app.audio.VoiceSettings;
import app.dortavo.ui.SettingsHelper;
import settings.SoundFontStore;

import java.util.List;

/**
 * Mode 0 selects an index. Mode 1 conditionally stores an index, and mode 2 builds a list. Mode 3
 * deletes a font, mode 4 applies a preset target, and the default mode loads a preset. The three
 * states mean different things in each mode.
 */
public final class PianoStateHandler implements K1.c_2 {
    public final int mode;
    public final K.c0_2 $selectedFontState;
    public final K.c0_2 $presetPathState;
    public final K.c0_2 $fontMessageState;

    public PianoStateHandler(K.c0_2 selectedFontState, K.c0_2 presetPathState, K.c0_2 fontMessageState, int mode) {
        this.mode = mode;
        this.$selectedFontState = selectedFontState;
        this.$presetPathState = presetPathState;
        this.$fontMessageState = fontMessageState;
    }

    @Override
    public final Object j(Object value) {
        y1.m_2 unit = y1.m_2.a;
        K.c0_2 first = this.$selectedFontState;
        K.c0_2 second = this.$presetPathState;
        K.c0_2 third = this.$fontMessageState;
        switch (this.mode) {
            case 0:
                PanelDefaults.onIndexSelected(first, second, third, (Integer) value);
                return unit;
            case 1: {
                Integer index = (Integer) value;
                List entries = PanelDefaults.ENTRIES;
                // The index is stored only in the "waterfall" view or when the second state is
                // set; otherwise it is dropped.
                if (L1.i_2.a(first.getValue(), "waterfall") || second.getValue() != null) {
                    third.setValue(index);
                }
                return unit;
            }
            case 2: {
                u.i_2 lazyScope = (u.i_2) value;
                L1.i_2.e(lazyScope, "$this$LazyColumn");
                List entries = PanelDefaults.ENTRIES;
                // An empty list yields one placeholder item rather than zero items.
                if (((List) first.getValue()).isEmpty()) {
                    S.a_2 emptyContent = PanelSingletons.EMPTY_CONTENT;
                    U.a_2 itemType = new U.a_2(2, null);
                    u.h_2 emptyLambda = new u.h_2(4);
                    S.a_2 itemContent = new S.a_2(-1010194746, emptyLambda, true);
                    u.g_2 interval = new u.g_2(null, itemType, itemContent);
                    lazyScope.b.a(1, interval);
                } else {
                    List list = (List) first.getValue();
                    int size = list.size();
                    q.s1_2 keyFactory = new q.s1_2(12, list);
                    ListItemContent content = new ListItemContent(list, second, third);
                    S.a_2 itemContent = new S.a_2(-632812321, content, true);
                    u.g_2 interval = new u.g_2(null, keyFactory, itemContent);
                    lazyScope.b.a(size, interval);
                }
                return unit;
            }
            case 3: {
                SoundFontFile font = (SoundFontFile) value;
                L1.i_2.e(font, "it");
                List entries = PanelDefaults.ENTRIES;
                String current = (String) first.getValue();
                String fontName = font.name;
                // Deleting the selected font also clears the saved selection
                if (fontName.equals(current)) {
                    // Both the in-memory selection and the saved preference are cleared, and each
                    // step tolerates a missing store or editor.
                    SoundFontStore.currentFont = null;
                    SharedPreferences prefs = SoundFontStore.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            // In SharedPreferences, putting a null string removes the key.
                            SharedPreferences.Editor cleared = editor.putString("currentFont", null);
                            if (cleared != null) {
                                cleared.apply();
                            }
                        }
                    }
                    first.setValue(null);
                    second.setValue(null);
                }
                // Also clears the store's selection when it points at this font, even if the UI
                // state showed a different font.
                if (L1.i_2.a(SoundFontStore.currentFont, fontName)) {
                    SoundFontStore.currentFont = null;
                }
                // The listing is rebuilt from the store after the delete, whether or not the
                // delete succeeded.
                font.file.delete();
                third.setValue(SoundFontStore.listFonts());
                return unit;
            }
            case 4: {
                PresetTarget target = (PresetTarget) value;
                L1.i_2.e(target, "t");
                List entries = PanelDefaults.ENTRIES;
                String current = (String) first.getValue();
                // A null selection falls back to the built-in font's label.
                z1.y_2.L(current == null ? "内置 TimGM6mb" : current, target);
                PanelDefaults.reloadState(first, second, third);
                return unit;
            }
            default: {
                Preset p = (Preset) value;
                L1.i_2.e(p, "p");
                VoiceSettings defaultVoice = VoiceSettings.DEFAULT;
                VoiceSettings v = AppContextHolder.parseVoice(p.voice);
                FxSettings defaultFx = FxSettings.DEFAULT;
                FxSettings fx = SettingsHelper.parseSettingsJson(p.fx);
                List entries = PanelDefaults.ENTRIES;
                // Voice, then effects: each is set in UI state, applied to the engine, then saved,
                // in that order.
                first.setValue(v);
                AudioEngine engine = AudioEngine.INSTANCE;
                engine.applyVoice(v);
                PanelDefaults.saveConsoleSettings(v);
                second.setValue(fx);
                engine.applyFx(fx);
                PanelDefaults.saveFxSettings(fx);
                String message = "已加载：" + p.name;
                third.setValue(new y1.f_2(message, Integer.valueOf(1)));
                return unit;
            }
        }
    }
}
