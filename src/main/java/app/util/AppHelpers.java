package app.util;

import android.content.SharedPreferences;

import app.audio.FontTuning;

import org.json.JSONObject;

/** The app's settings (prefs file rennera_settings, set by MainActivity) and what is kept in it. */
public final class AppHelpers {
    public static SharedPreferences prefs;

    private AppHelpers() {
    }

    /** The tuning saved for a sound font (key "fontTuning:" + its name), else the neutral one. */
    public static FontTuning fontTuning(String fontName) {
        String json = prefs.getString("fontTuning:" + fontName, null);
        if (json == null) {
            return FontTuning.DEFAULT;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new FontTuning((float) o.optDouble("releaseSec", 0.0d), (float) o.optDouble("gainTrimDb", 0.0d), o.optBoolean("engineReverb", false));
        } catch (Exception e) {
            return FontTuning.DEFAULT;
        }
    }

    public static void saveFontTuning(String fontName, FontTuning tuning) {
        try {
            JSONObject o = new JSONObject();
            o.put("releaseSec", (double) tuning.releaseSec);
            o.put("gainTrimDb", (double) tuning.gainTrimDb);
            o.put("engineReverb", tuning.engineReverb);
            prefs.edit().putString("fontTuning:" + fontName, o.toString()).apply();
        } catch (Exception ignored) {
        }
    }
}
