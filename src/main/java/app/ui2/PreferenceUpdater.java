/*
 * One-argument callback whose behaviour depends on mode. It either computes a value from the
 * VoiceSettings held in state, or converts the incoming value and writes it into state; one branch
 * also saves a recent-colors list to SharedPreferences. Mode 0 returns whatever applyCurve
 * returns, and every other branch returns Unit. The cast applied to value depends on mode, so a
 * mismatched argument throws ClassCastException.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import app.audio.VoiceSettings;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PreferenceUpdater implements Function1 {

    public final MutableState state;

    public final int mode;

    /**
     * The constructor takes state first and mode second.
     */
    public PreferenceUpdater(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        List mutableList;
        SharedPreferences sharedPreferences;
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Mode 0 reads state but never writes it; the result of applyCurve becomes the
                // return value.
                int intValue = ((Number) value).intValue();
                List list = PanelDefaults.accentColors;
                return ((VoiceSettings) mutableState.getValue()).applyCurve(intValue);
            case 1:
                Integer num = (Integer) value;
                // Mode 1 logs the progress under the tag ExampleUpdate before storing the same
                // Integer; a null value throws on unboxing.
                Log.i("ExampleUpdate", "progress=" + num.intValue());
                List list2 = PanelDefaults.accentColors;
                mutableState.setValue(num);
                return unit;
            case 2:
                Boolean it = (Boolean) value;
                it.booleanValue();
                // Mode 2 stores the Boolean as it is.
                mutableState.setValue(it);
                return unit;
            case 3:
                Integer colorInt = (Integer) value;
                // move the color to the front of the recent list, keeping at most 12 entries
                mutableList = CollectionsKt.toMutableList(app.util.AppHelpers.recentColors());
                // Because colorInt is an Integer, the remove(Object) overload is chosen, so the
                // first equal entry is dropped rather than an index. A duplicate is therefore
                // moved instead of copied: [5, 7, 9] with 7 becomes [7, 5, 9].
                mutableList.remove(colorInt);
                mutableList.add(0, colorInt);
                // Trimming drops entries from the end, so when a new color arrives with 12 already
                // stored, the last one goes.
                while (mutableList.size() > 12) {
                    mutableList.remove(mutableList.size() - 1);
                }
                sharedPreferences = app.util.AppHelpers.prefs;
                if (sharedPreferences != null) {
                    // Colors are saved as a single comma-joined string with no prefix, postfix or
                    // limit, and apply writes asynchronously. After saving, state is set to null.
                    sharedPreferences.edit().putString("recentColors", CollectionsKt.joinToString(mutableList, ",", "", "", -1, "...", null)).apply();
                    mutableState.setValue(null);
                    return unit;
                }
                // If prefs has not been assigned, this throws UninitializedPropertyAccessException
                // naming prefs; the reordered list then existed only in memory and nothing is
                // saved.
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 4:
                String it2 = (String) value;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Mode 4 keeps at most the first 20 characters.
                mutableState.setValue(StringsKt.take(it2, 20));
                return unit;
            case 5:
                String it3 = (String) value;
                Intrinsics.checkNotNullParameter(it3, "it");
                StringBuilder sb = new StringBuilder();
                // Mode 5 keeps only characters that Character.isDigit accepts, then the first 8 of
                // those, so "12-34 ab567890" becomes "12345678". isDigit also accepts non-ASCII
                // digits.
                int length = it3.length();
                for (int i = 0; i < length; i++) {
                    char charAt = it3.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                mutableState.setValue(StringsKt.take(sb2, 8));
                return unit;
            case 6:
                LayoutCoordinates it4 = (LayoutCoordinates) value;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Mode 6 stores the measured size of the layout coordinates, boxed, so observers
                // see each new size.
                mutableState.setValue(adapters.IntSizeAdapter.box(adapters.LayoutCoordinatesAdapter.size(it4)));
                return unit;
            case 7:
                String it5 = (String) value;
                Intrinsics.checkNotNullParameter(it5, "it");
                StringBuilder sb3 = new StringBuilder();
                // Mode 7 filters the same way as mode 5 but keeps at most 6 digits.
                int length2 = it5.length();
                for (int i3 = 0; i3 < length2; i3++) {
                    char charAt2 = it5.charAt(i3);
                    if (Character.isDigit(charAt2)) {
                        sb3.append(charAt2);
                    }
                }
                String sb4 = sb3.toString();
                Intrinsics.checkNotNullExpressionValue(sb4, "toString(...)");
                mutableState.setValue(StringsKt.take(sb4, 6));
                return unit;
            case 8:
                String it6 = (String) value;
                Intrinsics.checkNotNullParameter(it6, "it");
                // Modes 8 to 13 each store the string unchanged after the null check.
                mutableState.setValue(it6);
                return unit;
            case 9:
                String it7 = (String) value;
                Intrinsics.checkNotNullParameter(it7, "it");
                mutableState.setValue(it7);
                return unit;
            case 10:
                String it8 = (String) value;
                Intrinsics.checkNotNullParameter(it8, "it");
                mutableState.setValue(it8);
                return unit;
            case 11:
                String it9 = (String) value;
                Intrinsics.checkNotNullParameter(it9, "it");
                mutableState.setValue(it9);
                return unit;
            case 12:
                String it10 = (String) value;
                Intrinsics.checkNotNullParameter(it10, "it");
                mutableState.setValue(it10);
                return unit;
            case 13:
                String it11 = (String) value;
                Intrinsics.checkNotNullParameter(it11, "it");
                mutableState.setValue(it11);
                return unit;
            default:
                ((Number) value).longValue();
                // Any other mode expects a Long. A different Number, such as an Integer, passes
                // the longValue call but then fails the cast to Long.
                mutableState.setValue((Long) value);
                return unit;
        }
    }
}
