/*
 * Holds the numbers and flags for one animated slider: mutable value and target plus an animating
 * flag, alongside fixed settings such as minValue, gesture, velocity, onValueChange and a Color.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;

public final class SliderState {
    public final int key;
    public final float minValue;
    public float target;
    public final long gesture;
    public final boolean velocity;
    public final Color onComplete;
    public final float onValueChange;

    public float value;
    public boolean animating;

    public SliderState(int key, float minValue, float value, float target, long gesture, float onValueChange, boolean velocity, Color onComplete) {
        this.key = key;
        this.minValue = minValue;
        this.value = value;
        this.target = target;
        // Every new instance starts with animating true; the constructor takes no argument for it.
        this.animating = true;
        this.gesture = gesture;
        this.onValueChange = onValueChange;
        this.velocity = velocity;
        this.onComplete = onComplete;
    }

    public final boolean getVelocity() {
        return this.velocity;
    }

    public final float getTarget() {
        return this.target;
    }

    public final float getOnValueChange() {
        return this.onValueChange;
    }

    public final float getMinValue() {
        return this.minValue;
    }
}
