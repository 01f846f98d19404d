package app.midi.player;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The colour picker's preset swatches (ARGB ints, shown in rows of five): the waterfall's default
 * key, glow and background colours, then the room player colours of PanelDefaults.accentColors.
 */
public final class PresetColors {
    public static final List<Integer> COLORS = Collections.unmodifiableList(Arrays.asList(
            -1, -16087809, -6456321, -10863655, -8526849,
            -16316404, 0xFF000000, 0xFF4FC3F7, 0xFFFFB74D, 0xFF81C784,
            0xFFE57373, 0xFFBA68C8, 0xFFFFF176, 0xFF4DB6AC, 0xFFF06292));

    private PresetColors() {
    }
}
