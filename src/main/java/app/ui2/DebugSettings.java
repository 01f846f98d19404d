/*
 * Holds the app's debug options as Compose snapshot states, so composables that read them
 * recompose when they change. Each setter writes one state and then calls saveDebugSettings, which
 * writes every option except label to shared preferences and refreshes the two effect flags in
 * AppContextHolder. AppHelpers.prefs must be assigned before any setter runs. Otherwise saving
 * throws after the state has already changed. The states themselves keep whatever value a setter
 * received; only the saved copies are bounded, and setBufferMs also pushes its value to the audio
 * engine.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;
import app.util.UiActions;
import kotlin.ranges.RangesKt;
import app.AppContextHolder;
import app.audio.FontTuning;
import com.rennera.piano.audio.AudioEngine;
import sound.SoundFontStore;
import app.util.AppHelpers;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DebugSettings {
    public static final MutableState hudMode;
    public static final MutableState polyOverride;
    public static final MutableState bufferMs;
    public static final MutableState perfMode;
    public static final MutableState glassQuality;
    public static final MutableState noSceneLayer;
    public static final MutableState flatPanels;
    public static final MutableState<String> label;

    static {
        Integer zero = 0;
        // Structural equality means that writing a value equal to the current one, such as 0 over
        // 0, does not notify readers.
        SnapshotMutationPolicy marker = SnapshotStateKt.structuralEqualityPolicy();
        hudMode = SnapshotStateKt.mutableStateOf(zero, marker);
        polyOverride = SnapshotStateKt.mutableStateOf(zero, marker);
        bufferMs = SnapshotStateKt.mutableStateOf(zero, marker);
        Boolean off = Boolean.FALSE;
        perfMode = SnapshotStateKt.mutableStateOf(off, marker);
        glassQuality = SnapshotStateKt.mutableStateOf(zero, marker);
        noSceneLayer = SnapshotStateKt.mutableStateOf(off, marker);
        flatPanels = SnapshotStateKt.mutableStateOf(off, marker);
        label = SnapshotStateKt.mutableStateOf("", marker);
    }

    /**
     * The fields are raw MutableState, so each getter casts; a value of another type written
     * elsewhere fails here with ClassCastException.
     */
    public static boolean getFlatPanels() {
        return ((Boolean) flatPanels.getValue()).booleanValue();
    }

    public static int getGlassQuality() {
        return ((Number) glassQuality.getValue()).intValue();
    }

    public static int getHudMode() {
        return ((Number) hudMode.getValue()).intValue();
    }

    public static boolean getNoSceneLayer() {
        return ((Boolean) noSceneLayer.getValue()).booleanValue();
    }

    /** Performance mode: no glass refraction and light waterfall effects (MainActivity, at start). */
    public static boolean isLiteMode() {
        return ((Boolean) perfMode.getValue()).booleanValue();
    }

    /** Applies the overrides read at start that take effect outside the engine. */
    public static void applyOverrides() {
        // Only the panel flag is refreshed here; AppContextHolder.effectsEnabled is set only by
        // saveDebugSettings.
        AppContextHolder.panelEffectsEnabled = !getFlatPanels();
    }

    public static void setHudMode(int mode) {
        hudMode.setValue(Integer.valueOf(mode));
        saveDebugSettings();
    }

    /** Takes effect at the next start, when MainActivity hands it to the engine. */
    public static void setPolyphony(int voices) {
        polyOverride.setValue(Integer.valueOf(voices));
        saveDebugSettings();
    }

    /** Takes effect at once; 0 goes back to automatic buffering. */
    public static void setBufferMs(int ms) {
        bufferMs.setValue(Integer.valueOf(ms));
        saveDebugSettings();
        // The engine gets the raw value while the saved copy is bounded to 0..200, so 500 is sent
        // as 500 but saved as 200.
        AudioEngine.INSTANCE.statSetBufferMs(ms);
    }

    public static void setGlassRefractionMode(int mode) {
        glassQuality.setValue(Integer.valueOf(mode));
        saveDebugSettings();
    }

    public static void setOffscreenDisabled(boolean disabled) {
        noSceneLayer.setValue(Boolean.valueOf(disabled));
        saveDebugSettings();
    }

    public static void setGlassDecorDisabled(boolean disabled) {
        flatPanels.setValue(Boolean.valueOf(disabled));
        saveDebugSettings();
    }

    public static void setPerformanceMode(boolean on) {
        perfMode.setValue(Boolean.valueOf(on));
        saveDebugSettings();
    }

    // Persists every debug option to the shared preferences, clamping numeric values
    public static void saveDebugSettings() {
        int hudModeVal = getHudMode();
        SharedPreferences prefs = AppHelpers.prefs;
        // Each step re-reads AppHelpers.prefs and fails if it is null, so a call made before prefs
        // is assigned leaves the changed state unsaved.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Each option gets its own editor and apply(), so the seven writes are separate
        // asynchronous commits, not one atomic save.
        UiActions.putClampedInt(hudModeVal, 0, 2, prefs.edit(), "debugHudMode");
        int polyVal = ((Number) polyOverride.getValue()).intValue();
        prefs = AppHelpers.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Polyphony is passed the bounds 0 and 4096, and 0 is the initial value from the static
        // block.
        UiActions.putClampedInt(polyVal, 0, 4096, prefs.edit(), "debugPolyOverride");
        int bufVal = ((Number) bufferMs.getValue()).intValue();
        prefs = AppHelpers.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        UiActions.putClampedInt(bufVal, 0, 200, prefs.edit(), "debugBufferMs");
        boolean perfVal = ((Boolean) perfMode.getValue()).booleanValue();
        prefs = AppHelpers.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        prefs.edit().putBoolean("debugPerfMode", perfVal).apply();
        int glassVal = getGlassQuality();
        prefs = AppHelpers.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        SharedPreferences.Editor glassEdit = prefs.edit();
        // coerceIn keeps the mode in 0..3, so 7 is saved as 3 and -2 as 0.
        glassEdit.putInt("debugGlassQuality", RangesKt.coerceIn(glassVal, 0, 3)).apply();
        boolean sceneVal = getNoSceneLayer();
        prefs = AppHelpers.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        prefs.edit().putBoolean("debugNoSceneLayer", sceneVal).apply();
        boolean flatVal = getFlatPanels();
        prefs = AppHelpers.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        prefs.edit().putBoolean("debugFlatPanels", flatVal).apply();
        // panelEffectsEnabled is the inverse of flatPanels, and effectsEnabled of perfMode. They
        // change only when settings are saved, not when the state values change.
        AppContextHolder.panelEffectsEnabled = !getFlatPanels();
        AppContextHolder.effectsEnabled = !isLiteMode();
        boolean sceneVal2 = getNoSceneLayer();
    }
}
