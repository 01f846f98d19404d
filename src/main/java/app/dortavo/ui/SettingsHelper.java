package app.dortavo.ui;

import app.audio.FxDistortion;
import app.audio.FxEcho;
import app.audio.FxReverb;
import app.audio.FxSettings;

import org.json.JSONObject;

/** Settings read back from their stored form. */
public final class SettingsHelper {
    private SettingsHelper() {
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
