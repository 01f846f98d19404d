/*
 * Immutable distortion settings: an on flag and three integer parameters, band width, low pass and
 * intensity, which FxSettings.toJson writes under the keys on, band, low and inten.
 */
package app.audio;

public final class FxDistortion {
    public final boolean on;

    public final int bandWidth;

    public final int lowPass;

    public final int intensity;


    /**
     * Defaults are band width 40, low pass 70 and intensity 30, switched off, and
     * FxSettings.DEFAULT starts from these.
     */
    public FxDistortion() {
        this(40, 70, 30, false);
    }

    /**
     * Values are stored as given with no range check, so any int reaches FxSettings.toJson
     * unchanged.
     */
    public FxDistortion(int i, int i2, int i3, boolean z) {
        this.on = z;
        this.bandWidth = i;
        this.lowPass = i2;
        this.intensity = i3;
    }

    /**
     * Mask bits: 1 keeps on, 2 keeps bandWidth, 4 keeps lowPass, 8 keeps intensity. A set bit
     * ignores the passed value. Here the flag comes first, while the constructor takes it last.
     */
    public static FxDistortion copy(FxDistortion fxDistortion, boolean z, int i, int i2, int i3, int i4) {
        if ((i4 & 1) != 0) {
            z = fxDistortion.on;
        }
        if ((i4 & 2) != 0) {
            i = fxDistortion.bandWidth;
        }
        if ((i4 & 4) != 0) {
            i2 = fxDistortion.lowPass;
        }
        if ((i4 & 8) != 0) {
            i3 = fxDistortion.intensity;
        }
        return new FxDistortion(i, i2, i3, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FxDistortion)) {
            return false;
        }
        FxDistortion fxDistortion = (FxDistortion) obj;
        // Equality compares all four fields, and hashCode folds the same four in the same order,
        // using 1231 or 1237 for the flag, so equal objects hash alike.
        return this.on == fxDistortion.on && this.bandWidth == fxDistortion.bandWidth && this.lowPass == fxDistortion.lowPass && this.intensity == fxDistortion.intensity;
    }

    @Override
    public final int hashCode() {
        return ((((((this.on ? 1231 : 1237) * 31) + this.bandWidth) * 31) + this.lowPass) * 31) + this.intensity;
    }

    @Override
    public final String toString() {
        return "FxDistortion(on=" + this.on + ", bandWidth=" + this.bandWidth + ", lowPass=" + this.lowPass + ", intensity=" + this.intensity + ")";
    }
}
