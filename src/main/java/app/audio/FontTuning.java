/*
 * Holds per-font playback adjustments as an immutable value: a release time in seconds, a gain
 * trim in decibels and a reverb flag. copy builds variants, and isNeutral tells whether the tuning
 * changes anything at all.
 */
package app.audio;

public final class FontTuning {
    public static final FontTuning DEFAULT = new FontTuning(0.0f, 0.0f, false);

    public final float releaseSec;

    public final float gainTrimDb;

    public final boolean engineReverb;


    public FontTuning(float f, float f2, boolean z) {
        this.releaseSec = f;
        this.gainTrimDb = f2;
        this.engineReverb = z;
    }

    /**
     * Mask bits 1, 2 and 4 keep releaseSec, gainTrimDb and engineReverb from the source and ignore
     * the passed value; a null source throws at getClass().
     */
    public static FontTuning copy(FontTuning fontTuning, float f, float f2, boolean z, int i) {
        if ((i & 1) != 0) {
            f = fontTuning.releaseSec;
        }
        if ((i & 2) != 0) {
            f2 = fontTuning.gainTrimDb;
        }
        if ((i & 4) != 0) {
            z = fontTuning.engineReverb;
        }
        fontTuning.getClass();
        return new FontTuning(f, f2, z);
    }

    /**
     * Neutral means no positive release, a trim under 0.05 dB either way and no reverb, so a trim
     * of 0.04 or -0.04 still counts as neutral; DEFAULT is neutral.
     */
    public final boolean isNeutral() {
        return this.releaseSec <= 0.0f && Math.abs(this.gainTrimDb) < 0.05f && !this.engineReverb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontTuning)) {
            return false;
        }
        FontTuning fontTuning = (FontTuning) obj;
        return Float.compare(this.releaseSec, fontTuning.releaseSec) == 0 && Float.compare(this.gainTrimDb, fontTuning.gainTrimDb) == 0 && this.engineReverb == fontTuning.engineReverb;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.releaseSec) * 31 + Float.hashCode(this.gainTrimDb)) * 31 + (this.engineReverb ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FontTuning(releaseSec=" + this.releaseSec + ", gainTrimDb=" + this.gainTrimDb + ", engineReverb=" + this.engineReverb + ")";
    }
}
