package app;

import android.content.Context;

import app.audio.VoiceSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/** The application context and the app-wide effect switches, set by MainActivity and DebugSettings. */
public final class AppContextHolder {
    public static Context context;
    public static boolean effectsEnabled = true;
    /** Glass panel decoration on; DebugSettings sets it to the inverse of flatPanels. */
    public static boolean panelEffectsEnabled = true;

    private AppContextHolder() {
    }

    /**
     * Reads the console's voice settings as VoiceSettings.toJson writes them; an empty or broken
     * text, or a missing key, gives the default.
     */
    public static VoiceSettings parseVoice(String json) {
        VoiceSettings d = VoiceSettings.DEFAULT;
        if (json.isEmpty()) {
            return d;
        }
        try {
            JSONObject o = new JSONObject(json);
            List points = d.customPoints;
            JSONArray array = o.optJSONArray("customPoints");
            if (array != null) {
                points = new ArrayList();
                for (int i = 0; i < array.length(); i++) {
                    JSONArray point = array.getJSONArray(i);
                    points.add(new Pair(Float.valueOf((float) point.getDouble(0)), Float.valueOf((float) point.getDouble(1))));
                }
            }
            return new VoiceSettings(o.optBoolean("curveOn", d.curveOn), o.optString("curveType", d.curveType),
                    o.optInt("curveStrength", d.curveStrength), o.optInt("fixedVelocity", d.fixedVelocity), points,
                    o.optBoolean("shapingOn", d.shapingOn), o.optInt("brightness", d.brightness),
                    (float) o.optDouble("attack", d.attack), (float) o.optDouble("decay", d.decay),
                    (float) o.optDouble("release", d.release), o.optInt("lidOpen", d.lidOpen),
                    o.optBoolean("pitchOn", d.pitchOn), o.optInt("pitchSemis", d.pitchSemis));
        } catch (Exception e) {
            return d;
        }
    }
}
