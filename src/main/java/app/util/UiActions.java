package app.util;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

/** Small actions the settings and screens share: saving a clamped setting and showing a message. */
public final class UiActions {
    private UiActions() {
    }

    /** Writes value, clamped to min..max, under key and applies the edit. */
    public static void putClampedInt(int value, int min, int max, SharedPreferences.Editor editor, String key) {
        editor.putInt(key, RangesKt.coerceIn(value, min, max)).apply();
    }

    /** Shows text in the screen's message slot as (text, level); level 0 info, 1 done, 2 error. */
    public static void showMessage(String text, Object level, MutableState state) {
        state.setValue(new Pair(text, level));
    }
}
