/*
 * Holds a pulse's start position and start time, plus a scale that starts at 1.0 and is the only
 * field that can change.
 */
package app.ui2;

public final class PulseState {
    public final float startX;
    public final float startY;
    public float scale;
    public final long startTime;

    public PulseState(float startX, float startY, long startTime) {
        this.startX = startX;
        this.startY = startY;
        this.scale = 1.0f;
        this.startTime = startTime;
    }
}
