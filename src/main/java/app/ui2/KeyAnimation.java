/*
 * Holds a from and to value with a duration in milliseconds, plus mutable scale starting at 1 and
 * current at 0.
 */
package app.ui2;

public final class KeyAnimation {
    public final float from;
    public final float to;
    public final long durationMs;

    public float scale = 1f;
    public float current = 0f;

    public KeyAnimation(float from, float to, long durationMs) {
        this.from = from;
        this.to = to;
        this.durationMs = durationMs;
    }
}
