package app.util;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.audio.FontTuning;

import java.util.ArrayList;
import java.util.List;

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

    /** The recently picked colours, newest first, as PreferenceUpdater stores them ("recentColors"). */
    public static List recentColors() {
        ArrayList colors = new ArrayList();
        String text = prefs.getString("recentColors", "");
        for (String part : text.split(",")) {
            try {
                colors.add(Integer.valueOf(Integer.parseInt(part.trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        return colors;
    }

    /** Hides the system bars of a window (a dialog's) as MainActivity does for its own. */
    public static void setImmersiveWindow(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.systemBars());
            }
        } else {
            window.getDecorView().setSystemUiVisibility(5894);
        }
    }
}
