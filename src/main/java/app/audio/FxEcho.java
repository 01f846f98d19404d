/*
 * Immutable echo settings: an on flag, a delay in milliseconds, a feedback value and a dry/wet
 * value, which FxSettings.toJson writes under on, delay, fb and dw.
 */
package app.audio;

public final class FxEcho {
    public final boolean on;

    public final int delayMs;

    public final int feedback;

    public final int dryWet;


    /**
     * Defaults are a 250 ms delay, feedback 35 and dry/wet 30, switched off.
     */
    public FxEcho() {
        this(250, 35, 30, false);
    }

    public FxEcho(int i, int i2, int i3, boolean z) {
        this.on = z;
        this.delayMs = i;
        this.feedback = i2;
        this.dryWet = i3;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep on, delayMs, feedback and dryWet from the source instead of the
     * passed value; the flag comes first here but last in the constructor, and a null source
     * throws at getClass().
     */
    public static FxEcho copy(FxEcho fxEcho, boolean z, int i, int i2, int i3, int i4) {
        if ((i4 & 1) != 0) {
            z = fxEcho.on;
        }
        if ((i4 & 2) != 0) {
            i = fxEcho.delayMs;
        }
        if ((i4 & 4) != 0) {
            i2 = fxEcho.feedback;
        }
        if ((i4 & 8) != 0) {
            i3 = fxEcho.dryWet;
        }
        fxEcho.getClass();
        return new FxEcho(i, i2, i3, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FxEcho)) {
            return false;
        }
        FxEcho fxEcho = (FxEcho) obj;
        return this.on == fxEcho.on && this.delayMs == fxEcho.delayMs && this.feedback == fxEcho.feedback && this.dryWet == fxEcho.dryWet;
    }

    @Override
    public final int hashCode() {
        return ((((((this.on ? 1231 : 1237) * 31) + this.delayMs) * 31) + this.feedback) * 31) + this.dryWet;
    }

    @Override
    public final String toString() {
        return "FxEcho(on=" + this.on + ", delayMs=" + this.delayMs + ", feedback=" + this.feedback + ", dryWet=" + this.dryWet + ")";
    }
}
