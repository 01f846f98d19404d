package app.dortavo.ui;

import app.audio.FxDistortion;
import app.audio.FxEcho;
import app.audio.FxReverb;
import app.audio.FxSettings;

import android.content.SharedPreferences;

import app.util.AppHelpers;

import org.json.JSONObject;

/** Settings read back from their stored form. */
public final class SettingsHelper {
    // Glass look (prefs in rennera_settings; the defaults are those GlassDefaultsReset restores).
    public static int glassOpacity = 10;
    public static float glassAberration = 11.0f;
    public static float glassBlur = 1.6f;
    public static float glassRefraction = 0.015f;
    public static int glassSpecular = 11;
    public static int glassDir = 100;
    public static int glassEdge = 43;
    public static int glassBand = 26;
    public static int glassCorner = 30;
    public static boolean glassRimDebug;
    /** Bumped on every glass change, so that what draws the glass can key on it. */
    public static int stateVersion;

    // Perf timers for the HUD and the diagnostics, in microseconds: waterfall, scene, keys.
    public static long lastUpdateTime;
    public static long startTime;
    public static long endTime;
    /** Waterfall blocks in the window and blocks drawn. */
    public static int mode;
    public static int layoutFlags;
    /** Running recomposition count. */
    public static int lastFrame;

    private SettingsHelper() {
    }

    /** Reads the glass settings from prefs, under the keys GlassSettingsHandler writes. */
    public static void loadGlassSettings() {
        SharedPreferences p = AppHelpers.prefs;
        glassOpacity = p.getInt("glassOpacity", 10);
        glassAberration = p.getFloat("glassAberration", 11.0f);
        glassBlur = p.getFloat("glassBlur", 1.6f);
        glassRefraction = p.getFloat("glassRefraction", 0.015f);
        glassSpecular = p.getInt("glassSpecular", 11);
        glassDir = p.getInt("glassDir", 100);
        glassEdge = p.getInt("glassEdge", 43);
        glassBand = p.getInt("glassBand", 26);
        glassCorner = p.getInt("glassCorner", 30);
        glassRimDebug = p.getBoolean("glassRimDbg", false);
    }

    /**
     * Reads the effects as FxSettings.toJson writes them ("dist", "rev", "echo"); an empty or
     * broken text, or a missing key, gives the default.
     */
    public static FxSettings parseFx(String json) {
        FxSettings d = FxSettings.DEFAULT;
        if (json.isEmpty()) {
            return d;
        }
        try {
            JSONObject o = new JSONObject(json);
            JSONObject dist = o.optJSONObject("dist");
            FxDistortion distortion = dist == null ? d.distortion : new FxDistortion(dist.optInt("band", d.distortion.bandWidth),
                    dist.optInt("low", d.distortion.lowPass), dist.optInt("inten", d.distortion.intensity), dist.optBoolean("on", d.distortion.on));
            JSONObject rev = o.optJSONObject("rev");
            FxReverb reverb = rev == null ? d.reverb : new FxReverb(rev.optInt("time", d.reverb.timeMs),
                    rev.optInt("hf", d.reverb.highFreq), rev.optInt("mix", d.reverb.mix), rev.optBoolean("on", d.reverb.on));
            JSONObject echo = o.optJSONObject("echo");
            FxEcho fxEcho = echo == null ? d.echo : new FxEcho(echo.optInt("delay", d.echo.delayMs),
                    echo.optInt("fb", d.echo.feedback), echo.optInt("dw", d.echo.dryWet), echo.optBoolean("on", d.echo.on));
            return new FxSettings(distortion, reverb, fxEcho);
        } catch (Exception e) {
            return d;
        }
    }
}
