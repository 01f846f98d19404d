/*
 * Immutable reverb settings: an on flag, a time in milliseconds, a high-frequency value and a mix,
 * which FxSettings.toJson writes under on, time, hf and mix.
 */
package app.audio;

public final class FxReverb {
    public final boolean on;

    public final int timeMs;

    public final int highFreq;

    public final int mix;


    /**
     * Defaults are 1200 ms, high frequency 60 and mix 20, switched off.
     */
    public FxReverb() {
        this(1200, 60, 20, false);
    }

    public FxReverb(int i, int i2, int i3, boolean z) {
        this.on = z;
        this.timeMs = i;
        this.highFreq = i2;
        this.mix = i3;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep on, timeMs, highFreq and mix from the source; for example mask
     * 14 with z true yields a copy that only turns the effect on.
     */
    public static FxReverb copy(FxReverb fxReverb, boolean z, int i, int i2, int i3, int i4) {
        if ((i4 & 1) != 0) {
            z = fxReverb.on;
        }
        if ((i4 & 2) != 0) {
            i = fxReverb.timeMs;
        }
        if ((i4 & 4) != 0) {
            i2 = fxReverb.highFreq;
        }
        if ((i4 & 8) != 0) {
            i3 = fxReverb.mix;
        }
        fxReverb.getClass();
        return new FxReverb(i, i2, i3, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FxReverb)) {
            return false;
        }
        FxReverb fxReverb = (FxReverb) obj;
        return this.on == fxReverb.on && this.timeMs == fxReverb.timeMs && this.highFreq == fxReverb.highFreq && this.mix == fxReverb.mix;
    }

    @Override
    public final int hashCode() {
        return ((((((this.on ? 1231 : 1237) * 31) + this.timeMs) * 31) + this.highFreq) * 31) + this.mix;
    }

    @Override
    public final String toString() {
        return "FxReverb(on=" + this.on + ", timeMs=" + this.timeMs + ", highFreq=" + this.highFreq + ", mix=" + this.mix + ")";
    }
}
