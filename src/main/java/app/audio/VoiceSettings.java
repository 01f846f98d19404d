/*
 * Holds a voice's velocity curve, envelope and pitch options as one immutable value. applyCurve
 * maps an incoming MIDI velocity through the selected curve and always returns a value from 1 to
 * 127. For the custom curve it orders the points with SortComparator mode 1. copy builds variants
 * from a bit mask, and toJson writes every field under its own name.
 */
package app.audio;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.Pair;
import kotlin.ranges.RangesKt;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VoiceSettings {
    public static final VoiceSettings DEFAULT;
    public final boolean curveOn;
    /**
     * applyCurve recognises custom, linear, s, fixed, heavy and light, and any other text leaves
     * the velocity unchanged.
     */
    public final String curveType;
    /**
     * Read as a percentage; values outside 0 to 100 are clamped before use.
     */
    public final int curveStrength;
    /**
     * Used only by the fixed curve, which clamps it to 1..127.
     */
    public final int fixedVelocity;
    /**
     * Pairs of input and output numbers on the 0 to 1 velocity scale; the first elements must be
     * Float for the sort. applyCurve sorts the points by input, so their order does not matter
     * there, but equals compares them in list order.
     */
    public final List customPoints;
    public final boolean shapingOn;
    public final int brightness;
    public final float attack;
    public final float decay;
    public final float release;
    public final int lidOpen;
    public final boolean pitchOn;
    public final int pitchSemis;

    static {
        Pair point = new Pair(Float.valueOf(0.0f), Float.valueOf(0.0f));
        Pair point2 = new Pair(Float.valueOf(0.5f), Float.valueOf(0.5f));
        Pair point3 = new Pair(Float.valueOf(1.0f), Float.valueOf(1.0f));
        // DEFAULT leaves the curve off but preselects the s curve at strength 50, and its custom
        // points lie on the identity line, so switching to custom alone changes nothing.
        DEFAULT = new VoiceSettings(false, "s", 50, 100, CollectionsKt.listOf(new Pair[]{point, point2, point3}), false, 0, 1.0f, 1.0f, 1.0f, 100, false, 0);
    }

    public VoiceSettings(boolean z, String str, int i, int i2, List list, boolean z2, int i3, float f, float f2, float f3, int i4, boolean z3, int i5) {
        Intrinsics.checkNotNullParameter(str, "curveType");
        Intrinsics.checkNotNullParameter(list, "customPoints");
        this.curveOn = z;
        this.curveType = str;
        this.curveStrength = i;
        this.fixedVelocity = i2;
        this.customPoints = list;
        this.shapingOn = z2;
        this.brightness = i3;
        this.attack = f;
        this.decay = f2;
        this.release = f3;
        this.lidOpen = i4;
        this.pitchOn = z3;
        this.pitchSemis = i5;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep the first four fields, and bits 32 up to 4096 keep shaping,
     * brightness, attack, decay, release, lidOpen, pitchOn and pitchSemis in that order;
     * customPoints always comes from the source, so bit 16 has no effect.
     */
    public static VoiceSettings copy(VoiceSettings voiceSettings, boolean z, String str, int i, int i2, boolean z2, int i3, float f, float f2, float f3, int i4, boolean z3, int i5, int i6) {
        if ((i6 & 1) != 0) {
            z = voiceSettings.curveOn;
        }
        if ((i6 & 2) != 0) {
            str = voiceSettings.curveType;
        }
        if ((i6 & 4) != 0) {
            i = voiceSettings.curveStrength;
        }
        if ((i6 & 8) != 0) {
            i2 = voiceSettings.fixedVelocity;
        }
        if ((i6 & 32) != 0) {
            z2 = voiceSettings.shapingOn;
        }
        if ((i6 & 64) != 0) {
            i3 = voiceSettings.brightness;
        }
        if ((i6 & 128) != 0) {
            f = voiceSettings.attack;
        }
        if ((i6 & 256) != 0) {
            f2 = voiceSettings.decay;
        }
        if ((i6 & 512) != 0) {
            f3 = voiceSettings.release;
        }
        if ((i6 & 1024) != 0) {
            i4 = voiceSettings.lidOpen;
        }
        if ((i6 & 2048) != 0) {
            z3 = voiceSettings.pitchOn;
        }
        if ((i6 & 4096) != 0) {
            i5 = voiceSettings.pitchSemis;
        }
        voiceSettings.getClass();
        Intrinsics.checkNotNullParameter(str, "curveType");
        List list = voiceSettings.customPoints;
        Intrinsics.checkNotNullParameter(list, "customPoints");
        return new VoiceSettings(z, str, i, i2, list, z2, i3, f, f2, f3, i4, z3, i5);
    }

    public final int applyCurve(int i) {
        float point;
        // The input is clamped to 1..127 and scaled to 0..1, so 0 acts like 1 and 200 like 127;
        // with the curve off the result is that clamped velocity.
        float f = RangesKt.coerceIn(i, 1, 127) / 127.0f;
        if (!this.curveOn) {
            return RangesKt.coerceIn(MathKt.roundToInt(f * 127.0f), 1, 127);
        }
        float strength = RangesKt.coerceIn(this.curveStrength, 0, 100) / 100.0f;
        String str = this.curveType;
        // Cases are chosen by the string's hash and then confirmed with equals, so a different
        // string that shares a hash falls back to the unchanged velocity.
        switch (str.hashCode()) {
            case -1349088399:
                if (!str.equals("custom")) {
                    point = f;
                    break;
                }
                List sortedPoints = CollectionsKt.sortedWith(this.customPoints, new SortComparator(1));
                // An empty list leaves the velocity unchanged; below the first input or above the
                // last, the output of the nearest end point is used.
                if (sortedPoints.isEmpty()) {
                    point = f;
                } else if (f <= ((Number) ((Pair) CollectionsKt.first(sortedPoints)).getFirst()).floatValue()) {
                    point = ((Number) ((Pair) CollectionsKt.first(sortedPoints)).getSecond()).floatValue();
                } else if (f >= ((Number) ((Pair) CollectionsKt.last(sortedPoints)).getFirst()).floatValue()) {
                    point = ((Number) ((Pair) CollectionsKt.last(sortedPoints)).getSecond()).floatValue();
                } else {
                    // Interpolate linearly within the segment that contains f
                    point = f;
                    int i2 = 0;
                    int size = sortedPoints.size() - 1;
                    while (i2 < size) {
                        int i3 = i2 + 1;
                        float floatValue = ((Number) ((Pair) sortedPoints.get(i2)).getFirst()).floatValue();
                        float floatValue2 = ((Number) ((Pair) sortedPoints.get(i2)).getSecond()).floatValue();
                        float floatValue3 = ((Number) ((Pair) sortedPoints.get(i3)).getFirst()).floatValue();
                        float floatValue4 = ((Number) ((Pair) sortedPoints.get(i3)).getSecond()).floatValue();
                        if (f >= floatValue && f <= floatValue3) {
                            float f2 = floatValue3 - floatValue;
                            // With points (0,0), (0.5,0.8), (1,1) and f = 0.25, the first segment
                            // matches: halfway from 0 to 0.8 gives 0.4, which becomes 51. A
                            // segment narrower than 0.0001 returns its left output so the division
                            // never uses a near-zero width.
                            point = ((f2 <= 1.0E-4f ? 0.0f : (f - floatValue) / f2) * (floatValue4 - floatValue2)) + floatValue2;
                            break;
                        }
                        i2 = i3;
                    }
                }
                break;
            case -1102672091:
                str.equals("linear");
                point = f;
                break;
            case 115:
                if (str.equals("s")) {
                    float f3 = 2;
                    // Blends the identity line toward smoothstep 3f²−2f³ by strength: at f = 0.25
                    // and strength 0.5 the result is 0.203, and the ends 0 and 1 stay where they
                    // are.
                    point = f + ((((3.0f - (f3 * f)) * (f * f)) - f) * strength);
                    break;
                }
                point = f;
                break;
            case 97445748:
                if (str.equals("fixed")) {
                    // Ignores the incoming velocity entirely, and a fixedVelocity of 0 gives 1.
                    point = RangesKt.coerceIn(this.fixedVelocity, 1, 127) / 127.0f;
                    break;
                }
                point = f;
                break;
            case 99152071:
                if (str.equals("heavy")) {
                    // Raises soft notes with exponent 2·strength+1: strength 100 at f = 0.5 gives
                    // 1 − 0.125 = 0.875, which is output 111; strength 0 is the identity.
                    point = 1.0f - ((float) Math.pow(1.0f - f, (strength * 2.0f) + 1.0f));
                    break;
                }
                point = f;
                break;
            case 102970646:
                if (str.equals("light")) {
                    // Lowers soft notes with the same exponent: strength 100 at f = 0.5 gives
                    // 0.125, which is output 16.
                    point = (float) Math.pow(f, (strength * 2.0f) + 1.0f);
                    break;
                }
                point = f;
                break;
            default:
                point = f;
                break;
        }
        // Outputs outside 0..1 from custom points are clipped before scaling, and the final clamp
        // means 0 is never returned.
        return RangesKt.coerceIn(MathKt.roundToInt(RangesKt.coerceIn(point, 0.0f, 1.0f) * 127.0f), 1, 127);
    }

    public final JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("curveOn", this.curveOn);
            jSONObject.put("curveType", this.curveType);
            jSONObject.put("curveStrength", this.curveStrength);
            jSONObject.put("fixedVelocity", this.fixedVelocity);
            JSONArray jSONArray = new JSONArray();
            // Each point is written as a two-number array such as [0.5, 0.8]; float values widen
            // to double, so 0.8f appears as 0.800000011920929, and the same applies to attack,
            // decay and release.
            List<Pair> list = this.customPoints;
            for (Pair point : list) {
                float floatValue = ((Number) point.getFirst()).floatValue();
                float floatValue2 = ((Number) point.getSecond()).floatValue();
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put((double) floatValue);
                jSONArray2.put((double) floatValue2);
                jSONArray.put(jSONArray2);
            }
            jSONObject.put("customPoints", jSONArray);
            jSONObject.put("shapingOn", this.shapingOn);
            jSONObject.put("brightness", this.brightness);
            jSONObject.put("attack", (double) this.attack);
            jSONObject.put("decay", (double) this.decay);
            jSONObject.put("release", (double) this.release);
            jSONObject.put("lidOpen", this.lidOpen);
            jSONObject.put("pitchOn", this.pitchOn);
            jSONObject.put("pitchSemis", this.pitchSemis);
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
        if (!(obj instanceof VoiceSettings)) {
            return false;
        }
        VoiceSettings voiceSettings = (VoiceSettings) obj;
        // Float fields use Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return this.curveOn == voiceSettings.curveOn && Intrinsics.areEqual(this.curveType, voiceSettings.curveType) && this.curveStrength == voiceSettings.curveStrength && this.fixedVelocity == voiceSettings.fixedVelocity && Intrinsics.areEqual(this.customPoints, voiceSettings.customPoints) && this.shapingOn == voiceSettings.shapingOn && this.brightness == voiceSettings.brightness && Float.compare(this.attack, voiceSettings.attack) == 0 && Float.compare(this.decay, voiceSettings.decay) == 0 && Float.compare(this.release, voiceSettings.release) == 0 && this.lidOpen == voiceSettings.lidOpen && this.pitchOn == voiceSettings.pitchOn && this.pitchSemis == voiceSettings.pitchSemis;
    }

    @Override
    public final int hashCode() {
        int i = ((((this.curveOn ? 1231 : 1237) * 31 + this.curveType.hashCode()) * 31 + this.curveStrength) * 31 + this.fixedVelocity) * 31;
        int i2 = (((this.customPoints.hashCode() + i) * 31 + (this.shapingOn ? 1231 : 1237)) * 31 + this.brightness) * 31;
        int u = (i2 + Float.hashCode(this.attack)) * 31;
        int u2 = (u + Float.hashCode(this.decay)) * 31;
        return (((u2 + Float.hashCode(this.release)) * 31 + this.lidOpen) * 31 + (this.pitchOn ? 1231 : 1237)) * 31 + this.pitchSemis;
    }

    @Override
    public final String toString() {
        return "VoiceSettings(curveOn=" + this.curveOn + ", curveType=" + this.curveType + ", curveStrength=" + this.curveStrength + ", fixedVelocity=" + this.fixedVelocity + ", customPoints=" + this.customPoints + ", shapingOn=" + this.shapingOn + ", brightness=" + this.brightness + ", attack=" + this.attack + ", decay=" + this.decay + ", release=" + this.release + ", lidOpen=" + this.lidOpen + ", pitchOn=" + this.pitchOn + ", pitchSemis=" + this.pitchSemis + ")";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
