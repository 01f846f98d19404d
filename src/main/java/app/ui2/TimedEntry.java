/*
 * Holds two long values, an int and a boxed Compose Color, all fixed at construction and with no
 * null check on the Color. It defines no equals or hashCode, so two entries with the same values
 * are still distinct objects.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;

public final class TimedEntry {
    public final long timeMillis;
    public final int index;
    public final long durationMillis;
    public final Color payload;

    public TimedEntry(final long timeMillis, final int index, final long durationMillis, final Color payload) {
        this.timeMillis = timeMillis;
        this.index = index;
        this.durationMillis = durationMillis;
        this.payload = payload;
    }
}
