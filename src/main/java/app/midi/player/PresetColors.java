package app.midi.player;

import java.util.List;

/**
 * The colour picker's preset swatches (ARGB ints, shown in rows of five), the same list as
 * app.util.presetColors().
 */
public final class PresetColors {
    public static final List<Integer> COLORS = app.util.PresetColorsKt.presetColors();

    private PresetColors() {
    }
}
