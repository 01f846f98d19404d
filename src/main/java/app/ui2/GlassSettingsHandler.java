/*
 * Serves as a single Function1 callback whose kind, fixed at construction, picks one of eighteen
 * branches: cases 0 to 16 and a default for every other kind. Each branch reads the argument as a
 * String, LayoutCoordinates, Integer, Float or Boolean and writes results into inputState,
 * outputState or both. Cases 3 to 12 share one pattern: they mirror a glass setting into
 * inputState and a static SettingsHelper field, persist it to AppHelpers.prefs, then bump
 * SettingsHelper.stateVersion and publish it to outputState. Cases 1, 14 and 15 measure a node's
 * root position against an offset held in inputState.
 */
package app.ui2;

import androidx.compose.ui.layout.LayoutCoordinatesKt;

import androidx.compose.ui.layout.LayoutCoordinates;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.dortavo.ui.SettingsHelper;
import app.util.AppHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class GlassSettingsHandler implements Function1 {
    /**
     * Selects the branch in invoke; every branch except case 2 casts the argument, so an argument
     * of another type throws ClassCastException.
     */
    public final int kind;
    /**
     * Holds the branch's input or first output; its content type depends on kind, e.g. a mode
     * string for case 0 and a Float for case 2.
     */
    public final MutableState inputState;
    /**
     * Receives each branch's result; for cases 3 to 12 this is the new stateVersion value.
     */
    public final MutableState outputState;

    public GlassSettingsHandler(MutableState inputState, MutableState outputState, int kind) {
        this.kind = kind;
        this.inputState = inputState;
        this.outputState = outputState;
    }

    @Override
    public final Object invoke(Object o) {
        String truncate;
        int i = kind;
        MutableState mutableState = outputState;
        MutableState mutableState2 = inputState;
        switch (i) {
            case 0:
                String str = (String) o;
                // A null argument throws from checkNotNullParameter before any state is touched.
                Intrinsics.checkNotNullParameter(str, "it");
                // In "register" mode only letters and digits survive, then the first 20 are kept;
                // e.g. "ab c!d" becomes "abcd", while any other mode keeps "ab c!d" as typed, cut
                // to 20 characters.
                if (Intrinsics.areEqual((String) mutableState2.getValue(), "register")) {
                    StringBuilder sb = new StringBuilder();
                    int length = str.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        char charAt = str.charAt(i2);
                        if (Character.isLetterOrDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                    // take returns the whole string when it is shorter than 20 characters, so
                    // short input is never padded.
                    truncate = StringsKt.take(sb2, 20);
                } else {
                    truncate = StringsKt.take(str, 20);
                }
                mutableState.setValue(truncate);
                return Unit.INSTANCE;
            case 1:
                LayoutCoordinates coords = (LayoutCoordinates) o;
                Intrinsics.checkNotNullParameter(coords, "coords");
                // The long from inputState is unpacked with the same OffsetAdapter x and y
                // accessors as the root position, so both are read as packed offsets.
                long startTime = PanelDefaults.readLong(mutableState2);
                long position = LayoutCoordinatesKt.positionInRoot(coords);
                // Position relative to the start offset, then the packed width and height
                mutableState.setValue(new float[]{adapters.OffsetAdapter.x(position) - adapters.OffsetAdapter.x(startTime), adapters.OffsetAdapter.y(position) - adapters.OffsetAdapter.y(startTime), (int) (adapters.LayoutCoordinatesAdapter.size(coords) >> 32), (int) (adapters.LayoutCoordinatesAdapter.size(coords) & 4294967295L)});
                return Unit.INSTANCE;
            case 2:
                // Resets inputState to 1.0f and outputState to the offset packed as 0; the
                // argument is not read.
                mutableState2.setValue(Float.valueOf(1.0f));
                mutableState.setValue(adapters.OffsetAdapter.box(0L));
                return Unit.INSTANCE;
            case 3:
                int intValue = ((Integer) o).intValue();
                List list = PanelDefaults.accentColors;
                mutableState2.setValue(Integer.valueOf(intValue));
                // The raw value goes to state and SettingsHelper.glassOpacity before the prefs
                // check, so if prefs is uninitialized both are already updated when the exception
                // is thrown.
                SettingsHelper.glassOpacity = intValue;
                SharedPreferences sharedPreferences = AppHelpers.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The editor, the bounds 1 and 100 and the key glassOpacity go to
                // UiActions.putClampedInt; the state and the SettingsHelper field hold the value
                // as passed.
                app.util.UiActions.putClampedInt(intValue, 1, 100, sharedPreferences.edit(), "glassOpacity");
                // Incrementing the shared counter before publishing gives outputState a new number
                // on every settings change, e.g. 7 becomes 8, even when the setting's own value is
                // unchanged.
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 4:
                // Float cases 4 to 6 bound the stored value with coerceIn instead of
                // putClampedInt, so their bounds can be fractional.
                float floatValue = ((Float) o).floatValue();
                List list2 = PanelDefaults.accentColors;
                mutableState2.setValue(Float.valueOf(floatValue));
                SettingsHelper.glassAberration = floatValue;
                SharedPreferences sharedPreferences2 = AppHelpers.prefs;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // coerceIn bounds only the stored copy: 25f is saved as 20f and -1f as 0f, while
                // state and glassAberration keep the passed value.
                sharedPreferences2.edit().putFloat("glassAberration", RangesKt.coerceIn(floatValue, 0.0f, 20.0f)).apply();
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 5:
                float floatValue2 = ((Float) o).floatValue();
                List list3 = PanelDefaults.accentColors;
                mutableState2.setValue(Float.valueOf(floatValue2));
                SettingsHelper.glassBlur = floatValue2;
                SharedPreferences sharedPreferences3 = AppHelpers.prefs;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Stored blur is kept within 0 to 12; e.g. 15f is saved as 12f.
                sharedPreferences3.edit().putFloat("glassBlur", RangesKt.coerceIn(floatValue2, 0.0f, 12.0f)).apply();
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 6:
                float floatValue3 = ((Float) o).floatValue();
                List list4 = PanelDefaults.accentColors;
                mutableState2.setValue(Float.valueOf(floatValue3));
                SettingsHelper.glassRefraction = floatValue3;
                SharedPreferences sharedPreferences4 = AppHelpers.prefs;
                if (sharedPreferences4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The refraction bound is 0 to 0.25, so 0.4f is saved as 0.25f.
                sharedPreferences4.edit().putFloat("glassRefraction", RangesKt.coerceIn(floatValue3, 0.0f, 0.25f)).apply();
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 7:
                int intValue2 = ((Integer) o).intValue();
                List list5 = PanelDefaults.accentColors;
                mutableState2.setValue(Integer.valueOf(intValue2));
                SettingsHelper.glassSpecular = intValue2;
                SharedPreferences sharedPreferences5 = AppHelpers.prefs;
                if (sharedPreferences5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Same putClampedInt call as for glassOpacity, with lower bound 0 instead of 1 and
                // the key glassSpecular.
                app.util.UiActions.putClampedInt(intValue2, 0, 100, sharedPreferences5.edit(), "glassSpecular");
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 8:
                int intValue3 = ((Integer) o).intValue();
                List list6 = PanelDefaults.accentColors;
                mutableState2.setValue(Integer.valueOf(intValue3));
                SettingsHelper.glassDir = intValue3;
                SharedPreferences sharedPreferences6 = AppHelpers.prefs;
                if (sharedPreferences6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // glassDir uses bounds 0 and 100, like glassSpecular.
                app.util.UiActions.putClampedInt(intValue3, 0, 100, sharedPreferences6.edit(), "glassDir");
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 9:
                int intValue4 = ((Integer) o).intValue();
                List list7 = PanelDefaults.accentColors;
                mutableState2.setValue(Integer.valueOf(intValue4));
                SettingsHelper.glassEdge = intValue4;
                SharedPreferences sharedPreferences7 = AppHelpers.prefs;
                if (sharedPreferences7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // glassEdge gets the widest bounds passed in this class, 0 and 500.
                app.util.UiActions.putClampedInt(intValue4, 0, 500, sharedPreferences7.edit(), "glassEdge");
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 10:
                int intValue5 = ((Integer) o).intValue();
                List list8 = PanelDefaults.accentColors;
                mutableState2.setValue(Integer.valueOf(intValue5));
                SettingsHelper.glassBand = intValue5;
                SharedPreferences sharedPreferences8 = AppHelpers.prefs;
                if (sharedPreferences8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // glassBand and glassCorner below both use bounds 0 and 200.
                app.util.UiActions.putClampedInt(intValue5, 0, 200, sharedPreferences8.edit(), "glassBand");
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 11:
                int intValue6 = ((Integer) o).intValue();
                List list9 = PanelDefaults.accentColors;
                mutableState2.setValue(Integer.valueOf(intValue6));
                SettingsHelper.glassCorner = intValue6;
                SharedPreferences sharedPreferences9 = AppHelpers.prefs;
                if (sharedPreferences9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                app.util.UiActions.putClampedInt(intValue6, 0, 200, sharedPreferences9.edit(), "glassCorner");
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 12:
                boolean booleanValue = ((Boolean) o).booleanValue();
                List list10 = PanelDefaults.accentColors;
                mutableState2.setValue(Boolean.valueOf(booleanValue));
                SettingsHelper.glassRimDebug = booleanValue;
                SharedPreferences sharedPreferences10 = AppHelpers.prefs;
                if (sharedPreferences10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The Boolean is stored as is under the key glassRimDbg, which differs from the
                // SettingsHelper field name glassRimDebug.
                sharedPreferences10.edit().putBoolean("glassRimDbg", booleanValue).apply();
                SettingsHelper.stateVersion++;
                PanelDefaults.setIntState(mutableState, SettingsHelper.stateVersion);
                return Unit.INSTANCE;
            case 13:
                LayoutCoordinates coords2 = (LayoutCoordinates) o;
                Intrinsics.checkNotNullParameter(coords2, "it");
                // Size goes into inputState and root position into outputState, each boxed through
                // its adapter; no difference is taken here, unlike cases 1, 14 and 15.
                long size = adapters.LayoutCoordinatesAdapter.size(coords2);
                List list11 = PanelDefaults.accentColors;
                mutableState2.setValue(adapters.IntSizeAdapter.box(size));
                long position2 = LayoutCoordinatesKt.positionInRoot(coords2);
                mutableState.setValue(adapters.OffsetAdapter.box(position2));
                return Unit.INSTANCE;
            case 14:
                LayoutCoordinates coords3 = (LayoutCoordinates) o;
                Intrinsics.checkNotNullParameter(coords3, "coords");
                // Same computation as case 1 and case 15.
                long startTime2 = PanelDefaults.readLong(mutableState2);
                long position3 = LayoutCoordinatesKt.positionInRoot(coords3);
                // The size long holds width in the high 32 bits and height in the low 32; e.g.
                // width 300, height 120 packs as (300 << 32) | 120, giving 300 from >> 32 and 120
                // from the mask. With position (150, 90) and offset (50, 40) the array is {100,
                // 50, 300, 120}.
                mutableState.setValue(new float[]{adapters.OffsetAdapter.x(position3) - adapters.OffsetAdapter.x(startTime2), adapters.OffsetAdapter.y(position3) - adapters.OffsetAdapter.y(startTime2), (int) (adapters.LayoutCoordinatesAdapter.size(coords3) >> 32), (int) (adapters.LayoutCoordinatesAdapter.size(coords3) & 4294967295L)});
                return Unit.INSTANCE;
            case 15:
                LayoutCoordinates coords4 = (LayoutCoordinates) o;
                Intrinsics.checkNotNullParameter(coords4, "coords");
                long startTime3 = PanelDefaults.readLong(mutableState2);
                long position4 = LayoutCoordinatesKt.positionInRoot(coords4);
                mutableState.setValue(new float[]{adapters.OffsetAdapter.x(position4) - adapters.OffsetAdapter.x(startTime3), adapters.OffsetAdapter.y(position4) - adapters.OffsetAdapter.y(startTime3), (int) (adapters.LayoutCoordinatesAdapter.size(coords4) >> 32), (int) (adapters.LayoutCoordinatesAdapter.size(coords4) & 4294967295L)});
                return Unit.INSTANCE;
            case 16:
                String str3 = (String) o;
                Intrinsics.checkNotNullParameter(str3, "it");
                // Stores the string and sets outputState to false in the same call.
                mutableState2.setValue(str3);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String str2 = (String) o;
                Intrinsics.checkNotNullParameter(str2, "it");
                StringBuilder sb3 = new StringBuilder();
                int length2 = str2.length();
                for (int i3 = 0; i3 < length2; i3++) {
                    char charAt2 = str2.charAt(i3);
                    // Only digits are kept, at most 8 of them; e.g. "12-34 56ab789" gives
                    // "123456789" and then "12345678".
                    if (Character.isDigit(charAt2)) {
                        sb3.append(charAt2);
                    }
                }
                String sb4 = sb3.toString();
                Intrinsics.checkNotNullExpressionValue(sb4, "toString(...)");
                mutableState2.setValue(StringsKt.take(sb4, 8));
                // outputState is cleared to null on every edit handled by this branch.
                mutableState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
