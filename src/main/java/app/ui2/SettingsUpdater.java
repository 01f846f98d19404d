/*
 * Single Function1 callback shared by many settings controls: selector chooses how the incoming
 * value is checked, stored in the setting MutableState, and often persisted to AppHelpers.prefs or
 * pushed into AudioEngine.INSTANCE. Text inputs are cut to a maximum length, numbers are clamped
 * to a range before saving, booleans and strings go straight to a preference key, and a few cases
 * only update state. Each branch casts obj to the type it expects, so a value of another type
 * fails with a ClassCastException. When prefs is null, the persisting branches throw, and most of
 * them do so after the state was already updated.
 */
package app.ui2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import app.util.UiActions;
import app.util.AppHelpers;
import com.rennera.piano.audio.AudioEngine;
import app.audio.FxSettings;
import app.audio.VoiceSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class SettingsUpdater implements Function1 {
    /**
     * selector is fixed at construction; values 0 to 28 have their own branch and every other
     * value falls to the default.
     */
    public final int selector;
    public final MutableState setting;

    public SettingsUpdater(MutableState setting, int selector) {
        this.selector = selector;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                String value = (String) obj;
                // A null string fails this check before anything is stored; otherwise the value is
                // kept whole.
                Intrinsics.checkNotNullParameter(value, "it");
                this.setting.setValue(value);
                return Unit.INSTANCE;
            case 1:
                String value2 = (String) obj;
                Intrinsics.checkNotNullParameter(value2, "it");
                // take keeps at most the first 64 characters: a 70-character entry is stored as
                // 64, while shorter text, including an empty one, is unchanged.
                String truncate = StringsKt.take(value2, 64);
                this.setting.setValue(truncate);
                return Unit.INSTANCE;
            case 2:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                String truncate2 = StringsKt.take(text, 64);
                this.setting.setValue(truncate2);
                return Unit.INSTANCE;
            case 3:
                String text2 = (String) obj;
                Intrinsics.checkNotNullParameter(text2, "it");
                // Cases 3 and 4 share a 12-character cap, so "abcdefghijklmno" becomes
                // "abcdefghijkl".
                String truncate3 = StringsKt.take(text2, 12);
                this.setting.setValue(truncate3);
                return Unit.INSTANCE;
            case 4:
                String value3 = (String) obj;
                Intrinsics.checkNotNullParameter(value3, "it");
                String truncate4 = StringsKt.take(value3, 12);
                this.setting.setValue(truncate4);
                return Unit.INSTANCE;
            case 5:
                String value4 = (String) obj;
                Intrinsics.checkNotNullParameter(value4, "it");
                // Limit of 20 characters; case 6 below uses 200.
                String truncate5 = StringsKt.take(value4, 20);
                this.setting.setValue(truncate5);
                return Unit.INSTANCE;
            case 6:
                String value5 = (String) obj;
                Intrinsics.checkNotNullParameter(value5, "it");
                String truncate6 = StringsKt.take(value5, 200);
                this.setting.setValue(truncate6);
                return Unit.INSTANCE;
            case 7:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                List options = PanelDefaults.accentColors;
                // Stored unchanged like case 0, with no length cap.
                this.setting.setValue(it);
                return Unit.INSTANCE;
            case 8:
                Integer volume = (Integer) obj;
                // intValue unboxes the argument, so a null Integer fails here before the state
                // changes.
                int it2 = volume.intValue();
                List options2 = PanelDefaults.accentColors;
                // The state keeps the raw number while the preference is written through
                // putClampedInt with the 0..100 range, so a value of 120 can sit in state as 120.
                // The gain is applied only after that write.
                this.setting.setValue(volume);
                SharedPreferences sharedPreferences = AppHelpers.prefs;
                if (sharedPreferences != null) {
                    UiActions.putClampedInt(it2, 0, 100, sharedPreferences.edit(), "volume");
                    AudioEngine.INSTANCE.applyGainFromSettings();
                    return Unit.INSTANCE;
                }
                // Reached only when prefs is null: the call throws, so the throw null after it
                // never runs and the state change above stays.
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 9:
                // Clamped before storing, so 10 becomes 21 and 120 becomes 97; the saved value is
                // then read back from the state just written, giving the same clamped number.
                int clamp = RangesKt.coerceIn(((Integer) obj).intValue(), 21, 97);
                List options3 = PanelDefaults.accentColors;
                this.setting.setValue(Integer.valueOf(clamp));
                int intValue = ((Number) this.setting.getValue()).intValue();
                SharedPreferences sharedPreferences2 = AppHelpers.prefs;
                if (sharedPreferences2 != null) {
                    UiActions.putClampedInt(intValue, 21, 97, sharedPreferences2.edit(), "defaultNote");
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 10:
                Boolean autoLoad = (Boolean) obj;
                boolean booleanValue = autoLoad.booleanValue();
                List options4 = PanelDefaults.accentColors;
                this.setting.setValue(autoLoad);
                SharedPreferences sharedPreferences3 = AppHelpers.prefs;
                if (sharedPreferences3 != null) {
                    // apply queues the write to storage and returns without waiting.
                    sharedPreferences3.edit().putBoolean("autoLoadFont", booleanValue).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 11:
                // maps the 0..100 slider onto an opacity of 30..100
                int opacity = ((Integer) obj).intValue() * 70 / 100 + 30;
                // Integer arithmetic: 50 gives 35+30 = 65, 1 gives 0+30 = 30, and 150 gives 135,
                // which is clamped to 100 for the saved value and for ThemeColors.bufferMs but
                // stored in the state unchanged. Here the state is set only after prefs is found,
                // so a null prefs leaves it untouched.
                SharedPreferences sharedPreferences4 = AppHelpers.prefs;
                if (sharedPreferences4 != null) {
                    UiActions.putClampedInt(opacity, 30, 100, sharedPreferences4.edit(), "panelOpacity");
                    boolean darkTheme = ThemeColors.darkTheme;
                    ThemeColors.bufferMs = RangesKt.coerceIn(opacity, 30, 100);
                    List options5 = PanelDefaults.accentColors;
                    this.setting.setValue(Integer.valueOf(opacity));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 12:
                Boolean keepOn = (Boolean) obj;
                boolean it3 = keepOn.booleanValue();
                List options6 = PanelDefaults.accentColors;
                this.setting.setValue(keepOn);
                SharedPreferences sharedPreferences5 = AppHelpers.prefs;
                if (sharedPreferences5 != null) {
                    // Only the preference is written; nothing in this branch changes the window
                    // itself.
                    sharedPreferences5.edit().putBoolean("keepScreenOn", it3).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 13:
                Integer fx = (Integer) obj;
                int it4 = fx.intValue();
                List options7 = PanelDefaults.accentColors;
                this.setting.setValue(fx);
                SharedPreferences sharedPreferences6 = AppHelpers.prefs;
                if (sharedPreferences6 != null) {
                    // The range 0..2 is passed to putClampedInt, while the state takes the value
                    // as given.
                    UiActions.putClampedInt(it4, 0, 2, sharedPreferences6.edit(), "waterfallFx");
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 14:
                Boolean split = (Boolean) obj;
                boolean booleanValue2 = split.booleanValue();
                List options8 = PanelDefaults.accentColors;
                this.setting.setValue(split);
                SharedPreferences sharedPreferences7 = AppHelpers.prefs;
                if (sharedPreferences7 != null) {
                    sharedPreferences7.edit().putBoolean("keyboardSplit", booleanValue2).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 15:
                Boolean forceEnabled = (Boolean) obj;
                boolean it5 = forceEnabled.booleanValue();
                List options9 = PanelDefaults.accentColors;
                this.setting.setValue(forceEnabled);
                SharedPreferences sharedPreferences8 = AppHelpers.prefs;
                if (sharedPreferences8 != null) {
                    sharedPreferences8.edit().putBoolean("touchForceEnabled", it5).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 16:
                String d = (String) obj;
                Intrinsics.checkNotNullParameter(d, "d");
                List options10 = PanelDefaults.accentColors;
                this.setting.setValue(d);
                SharedPreferences sharedPreferences9 = AppHelpers.prefs;
                if (sharedPreferences9 != null) {
                    // The direction string is stored and saved exactly as received, with no check
                    // against a list of allowed values.
                    sharedPreferences9.edit().putString("touchForceDirection", d).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 17:
                String m = (String) obj;
                Intrinsics.checkNotNullParameter(m, "m");
                List options11 = PanelDefaults.accentColors;
                this.setting.setValue(m);
                SharedPreferences sharedPreferences10 = AppHelpers.prefs;
                if (sharedPreferences10 != null) {
                    // Same unchecked string save as case 16, under the key showNoteNames.
                    sharedPreferences10.edit().putString("showNoteNames", m).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 18:
                Float duration = (Float) obj;
                float floatValue = duration.floatValue();
                List options12 = PanelDefaults.accentColors;
                this.setting.setValue(duration);
                SharedPreferences sharedPreferences11 = AppHelpers.prefs;
                if (sharedPreferences11 != null) {
                    // Only the saved float is clamped to 0.1..2.0: 3.5 is saved as 2.0 and 0.05 as
                    // 0.1, but the state keeps 3.5 or 0.05.
                    sharedPreferences11.edit().putFloat("touchSustainDuration", RangesKt.coerceIn(floatValue, 0.1f, 2.0f)).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 19:
                Boolean affectsMidi = (Boolean) obj;
                boolean it6 = affectsMidi.booleanValue();
                List options13 = PanelDefaults.accentColors;
                this.setting.setValue(affectsMidi);
                SharedPreferences sharedPreferences12 = AppHelpers.prefs;
                if (sharedPreferences12 != null) {
                    sharedPreferences12.edit().putBoolean("sustainAffectsMidi", it6).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 20:
                Boolean dark = (Boolean) obj;
                boolean it7 = dark.booleanValue();
                List options14 = PanelDefaults.accentColors;
                this.setting.setValue(dark);
                boolean previousDark = ThemeColors.darkTheme;
                // ThemeColors.darkTheme is set before prefs is checked, so the in-memory theme
                // changes even if saving then throws.
                ThemeColors.darkTheme = it7;
                SharedPreferences sharedPreferences13 = AppHelpers.prefs;
                if (sharedPreferences13 != null) {
                    sharedPreferences13.edit().putBoolean("darkMode", it7).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 21:
                LayoutCoordinates layout = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(layout, "it");
                // The packed size from the layout is boxed by IntSizeAdapter and stored; nothing
                // is persisted.
                long size = adapters.LayoutCoordinatesAdapter.size(layout);
                List options15 = PanelDefaults.accentColors;
                this.setting.setValue(adapters.IntSizeAdapter.box(size));
                return Unit.INSTANCE;
            case 22:
                Integer firstNote = (Integer) obj;
                int note = firstNote.intValue();
                List options16 = PanelDefaults.accentColors;
                this.setting.setValue(firstNote);
                SharedPreferences sharedPreferences14 = AppHelpers.prefs;
                if (sharedPreferences14 != null) {
                    // Unlike the 21..97 clamp in case 9, this key is saved with the range 21..108,
                    // and the state keeps the unclamped value.
                    UiActions.putClampedInt(note, 21, 108, sharedPreferences14.edit(), "firstNote");
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 23:
                String value7 = (String) obj;
                Intrinsics.checkNotNullParameter(value7, "it");
                // Same 200-character cap as case 6, with no persistence.
                String it9 = StringsKt.take(value7, 200);
                List options17 = PanelDefaults.accentColors;
                this.setting.setValue(it9);
                return Unit.INSTANCE;
            case 24:
                Offset offset = (Offset) obj;
                List options18 = PanelDefaults.accentColors;
                // The tap position is ignored; any Offset just sets the flag to true, and no
                // branch here sets it back.
                this.setting.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                VoiceSettings value8 = (VoiceSettings) obj;
                Intrinsics.checkNotNullParameter(value8, "it");
                List options19 = PanelDefaults.accentColors;
                this.setting.setValue(value8);
                // The voice is applied to the engine right after it is stored, and it is not
                // persisted.
                AudioEngine.INSTANCE.applyVoice(value8);
                return Unit.INSTANCE;
            case 26:
                FxSettings value9 = (FxSettings) obj;
                Intrinsics.checkNotNullParameter(value9, "it");
                List options20 = PanelDefaults.accentColors;
                this.setting.setValue(value9);
                // Same pattern as case 25, for effects settings.
                AudioEngine.INSTANCE.applyFx(value9);
                return Unit.INSTANCE;
            case 27:
                // The 0..127 clamp turns -5 into 0 and 200 into 127; the saved masterGain is read
                // back from state before applyGainFromSettings runs.
                int clamp3 = RangesKt.coerceIn(((Integer) obj).intValue(), 0, 127);
                List options21 = PanelDefaults.accentColors;
                this.setting.setValue(Integer.valueOf(clamp3));
                int intValue2 = ((Number) this.setting.getValue()).intValue();
                SharedPreferences sharedPreferences15 = AppHelpers.prefs;
                if (sharedPreferences15 != null) {
                    UiActions.putClampedInt(intValue2, 0, 127, sharedPreferences15.edit(), "masterGain");
                    AudioEngine.INSTANCE.applyGainFromSettings();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 28:
                ConsolePreset p = (ConsolePreset) obj;
                Intrinsics.checkNotNullParameter(p, "p");
                List options22 = PanelDefaults.accentColors;
                // Every preset whose name equals p.name is dropped, so all duplicates under one
                // name go. If none match, an equal new list is still stored and saved.
                Iterable iterable = (List) this.setting.getValue();
                ArrayList remaining = new ArrayList();
                for (Object item : iterable) {
                    // Names are compared with Intrinsics.areEqual, so a name differing only in
                    // case or whitespace keeps its preset.
                    if (!Intrinsics.areEqual(((ConsolePreset) item).name, p.name)) {
                        remaining.add(item);
                    }
                }
                this.setting.setValue(remaining);
                // The filtered list is serialized with PanelDefaults.toJson and replaces the whole
                // consolePresetsJson entry.
                String json = PanelDefaults.toJson(remaining);
                SharedPreferences sharedPreferences16 = AppHelpers.prefs;
                if (sharedPreferences16 != null) {
                    sharedPreferences16.edit().putString("consolePresetsJson", json).apply();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            default:
                String value10 = (String) obj;
                Intrinsics.checkNotNullParameter(value10, "it");
                // Any selector above 28 or below 0 lands here and stores the text cut to 500
                // characters.
                String it10 = StringsKt.take(value10, 500);
                List options23 = PanelDefaults.accentColors;
                this.setting.setValue(it10);
                return Unit.INSTANCE;
        }
    }
}
