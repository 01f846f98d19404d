/*
 * Bundles the distortion, reverb and echo settings into one immutable value and turns it into
 * nested JSON. The constructor rejects a null part, so every instance holds all three effects.
 * DEFAULT is built from each effect's default constructor, so all three start switched off. copy
 * swaps out selected parts, and toJson reads the flat fields of each part into its own sub-object.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FxSettings {
    public static final FxSettings DEFAULT = new FxSettings(new FxDistortion(), new FxReverb(), new FxEcho());

    public final FxDistortion distortion;

    public final FxReverb reverb;

    public final FxEcho echo;


    public FxSettings(FxDistortion fxDistortion, FxReverb fxReverb, FxEcho fxEcho) {
        Intrinsics.checkNotNullParameter(fxDistortion, "distortion");
        Intrinsics.checkNotNullParameter(fxReverb, "reverb");
        Intrinsics.checkNotNullParameter(fxEcho, "echo");
        this.distortion = fxDistortion;
        this.reverb = fxReverb;
        this.echo = fxEcho;
    }

    /**
     * Mask bit 1 keeps distortion, 2 keeps reverb and 4 keeps echo; the null checks run after the
     * mask, so passing null for a part the mask does not keep is rejected.
     */
    public static FxSettings copy(FxSettings fxSettings, FxDistortion fxDistortion, FxReverb fxReverb, FxEcho fxEcho, int i) {
        if ((i & 1) != 0) {
            fxDistortion = fxSettings.distortion;
        }
        if ((i & 2) != 0) {
            fxReverb = fxSettings.reverb;
        }
        if ((i & 4) != 0) {
            fxEcho = fxSettings.echo;
        }
        fxSettings.getClass();
        Intrinsics.checkNotNullParameter(fxDistortion, "distortion");
        Intrinsics.checkNotNullParameter(fxReverb, "reverb");
        Intrinsics.checkNotNullParameter(fxEcho, "echo");
        return new FxSettings(fxDistortion, fxReverb, fxEcho);
    }

    /**
     * DEFAULT produces
     * {"dist":{"on":false,"band":40,"low":70,"inten":30},"rev":{"on":false,"time":1200,"hf":60,"mix":20},"echo":{"on":false,"delay":250,"fb":35,"dw":30}};
     * the keys are short forms rather than field names. JSONObject.put declares the checked
     * JSONException, which the catch passes on through rethrow without a throws clause.
     */
    public final JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            FxDistortion fxDistortion = this.distortion;
            fxDistortion.getClass();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("on", fxDistortion.on);
            jSONObject2.put("band", fxDistortion.bandWidth);
            jSONObject2.put("low", fxDistortion.lowPass);
            jSONObject2.put("inten", fxDistortion.intensity);
            jSONObject.put("dist", jSONObject2);
            FxReverb fxReverb = this.reverb;
            fxReverb.getClass();
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("on", fxReverb.on);
            jSONObject3.put("time", fxReverb.timeMs);
            jSONObject3.put("hf", fxReverb.highFreq);
            jSONObject3.put("mix", fxReverb.mix);
            jSONObject.put("rev", jSONObject3);
            FxEcho fxEcho = this.echo;
            fxEcho.getClass();
            JSONObject jSONObject4 = new JSONObject();
            jSONObject4.put("on", fxEcho.on);
            jSONObject4.put("delay", fxEcho.delayMs);
            jSONObject4.put("fb", fxEcho.feedback);
            jSONObject4.put("dw", fxEcho.dryWet);
            jSONObject.put("echo", jSONObject4);
            return jSONObject;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FxSettings)) {
            return false;
        }
        FxSettings fxSettings = (FxSettings) obj;
        return Intrinsics.areEqual(this.distortion, fxSettings.distortion) && Intrinsics.areEqual(this.reverb, fxSettings.reverb) && Intrinsics.areEqual(this.echo, fxSettings.echo);
    }

    @Override
    public final int hashCode() {
        // Combines the parts as (distortion * 31 + reverb) * 31 + echo, over the same three fields
        // that equals compares.
        return this.echo.hashCode() + ((this.reverb.hashCode() + (this.distortion.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FxSettings(distortion=" + this.distortion + ", reverb=" + this.reverb + ", echo=" + this.echo + ")";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
