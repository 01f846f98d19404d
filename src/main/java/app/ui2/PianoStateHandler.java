/*
 * Dispatches on mode to one of six actions over three Compose states whose contents differ per
 * mode. The actions are: forwarding an index selection, recording an index only in certain
 * conditions, building a message LazyColumn, deleting a sound font, saving font tuning, and
 * loading a console preset. The states are read under the generic names first, second and third,
 * so their meaning comes only from the mode. Several modes also call into PanelDefaults and
 * AudioEngine, or write to SoundFontStore and its preferences.
 */
package app.ui2;

import android.content.SharedPreferences;

import com.rennera.piano.audio.AudioEngine;

import app.AppContextHolder;
import app.audio.FxSettings;
import app.audio.FontTuning;
import app.audio.DortaVoInfo;
import app.audio.VoiceSettings;
import app.dortavo.ui.SettingsHelper;
import sound.SoundFontStore;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PianoStateHandler implements Function1 {
    public final int mode;
    public final MutableState $selectedFontState;
    public final MutableState $presetPathState;
    public final MutableState $fontMessageState;

    public PianoStateHandler(MutableState selectedFontState, MutableState presetPathState, MutableState fontMessageState, int mode) {
        this.mode = mode;
        this.$selectedFontState = selectedFontState;
        this.$presetPathState = presetPathState;
        this.$fontMessageState = fontMessageState;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MutableState first = this.$selectedFontState;
        MutableState second = this.$presetPathState;
        MutableState third = this.$fontMessageState;
        switch (this.mode) {
            case 0:
                PanelDefaults.onIndexSelected(first, second, third, (Integer) value);
                return unit;
            case 1: {
                Integer index = (Integer) value;
                List entries = PanelDefaults.accentColors;
                // The index is stored only while the first state equals "waterfall" or the second
                // is non-null; otherwise the call has no effect.
                if (Intrinsics.areEqual(first.getValue(), "waterfall") || second.getValue() != null) {
                    third.setValue(index);
                }
                return unit;
            }
            case 2: {
                LazyListScope lazyScope = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                List entries = PanelDefaults.accentColors;
                // An empty list shows the single EMPTY_CONTENT item rather than zero rows.
                // Otherwise there is one position-keyed item per message, rendered by MessageItem
                // with the list and the second and third states.
                if (((List) first.getValue()).isEmpty()) {
                    Function3 emptyContent = PanelDefaults.EMPTY_CONTENT;
                    lazyScope.item(null, null, (Function3) emptyContent);
                } else {
                    List list = (List) first.getValue();
                    int size = list.size();
                    Function1 keyFactory = index -> null;
                    MessageItem content = new MessageItem(list, second, third);
                    ComposableLambdaImpl itemContent = new ComposableLambdaImpl(-632812321, true, content);
                    lazyScope.items(size, null, keyFactory, (Function4) itemContent);
                }
                return unit;
            }
            case 3: {
                DortaVoInfo font = (DortaVoInfo) value;
                Intrinsics.checkNotNullParameter(font, "it");
                List entries = PanelDefaults.accentColors;
                String current = (String) first.getValue();
                String fontName = font.name;
                // Deleting the selected font also clears the saved selection
                if (fontName.equals(current)) {
                    SoundFontStore.currentFont = null;
                    SharedPreferences prefs = SoundFontStore.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            // Putting null removes the key from SharedPreferences, and apply
                            // writes asynchronously. Each step is skipped when the preferences,
                            // the editor or the returned editor is null.
                            SharedPreferences.Editor cleared = editor.putString("currentFont", null);
                            if (cleared != null) {
                                cleared.apply();
                            }
                        }
                    }
                    // The selected font and the second state are both cleared only when the
                    // deleted font was the selected one.
                    first.setValue(null);
                    second.setValue(null);
                }
                // This is checked separately so that the store's current font is cleared when it
                // names the deleted font, even if the UI selection was different.
                if (Intrinsics.areEqual(SoundFontStore.currentFont, fontName)) {
                    SoundFontStore.currentFont = null;
                }
                // The file is deleted after the selection has been cleared, and then the third
                // state is reloaded from SoundFontStore.listFonts.
                font.file.delete();
                third.setValue(SoundFontStore.listFonts());
                return unit;
            }
            case 4: {
                FontTuning target = (FontTuning) value;
                Intrinsics.checkNotNullParameter(target, "t");
                List entries = PanelDefaults.accentColors;
                String current = (String) first.getValue();
                // Tuning is saved under the selected font name, or under a fixed built-in label
                // when nothing is selected, and then the three states go to applySoundSettings.
                app.util.AppHelpers.saveFontTuning(current == null ? "内置 TimGM6mb" : current, target);
                PanelDefaults.applySoundSettings(first, second, third);
                return unit;
            }
            default: {
                ConsolePreset p = (ConsolePreset) value;
                Intrinsics.checkNotNullParameter(p, "p");
                VoiceSettings defaultVoice = VoiceSettings.DEFAULT;
                VoiceSettings v = AppContextHolder.parseVoice(p.voice);
                FxSettings defaultFx = FxSettings.DEFAULT;
                FxSettings fx = SettingsHelper.parseFx(p.fx);
                List entries = PanelDefaults.accentColors;
                // Voice and effects each follow the same order: set the state, apply to the shared
                // AudioEngine, then persist. The message pair uses 1 as its second value.
                first.setValue(v);
                AudioEngine engine = AudioEngine.INSTANCE;
                engine.applyVoice(v);
                PanelDefaults.saveConsoleSettings(v);
                second.setValue(fx);
                engine.applyFx(fx);
                PanelDefaults.saveFxSettings(fx);
                String message = "已加载：" + p.name;
                third.setValue(new Pair(message, Integer.valueOf(1)));
                return unit;
            }
        }
    }
}
