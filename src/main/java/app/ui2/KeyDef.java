/*
 * Value type for one key: its MIDI number, whether it is black, and its horizontal position, with
 * field-wise equality, hashing and text form.
 */
package app.ui2;

public final class KeyDef {
    public final int midi;
    public final boolean black;
    public final float x;

    public KeyDef(int midi, boolean black, float x) {
        this.midi = midi;
        this.black = black;
        this.x = x;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeyDef) {
                KeyDef keyDef = (KeyDef) obj;
                // Float.compare treats two NaN x values as equal and treats 0.0 and -0.0 as
                // different, which matches the bit-based hash.
                if (this.midi == keyDef.midi && this.black == keyDef.black && Float.compare(this.x, keyDef.x) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int xBits;
        // 1231 and 1237 are the Boolean.hashCode values. For midi 60 and a white key, the prefix
        // is (60*31+1237)*31 = 96007 before the bits of x are added.
        int result = ((this.midi * 31) + (this.black ? 1231 : 1237)) * 31;
        xBits = Float.floatToIntBits(this.x);
        return result + xBits;
    }

    @Override
    public final String toString() {
        return "KeyDef(midi=" + this.midi + ", black=" + this.black + ", x=" + this.x + ')';
    }
}
