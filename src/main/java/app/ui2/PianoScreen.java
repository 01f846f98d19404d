package app.ui2;

import androidx.compose.runtime.State;

import java.util.List;

/**
 * Touch geometry of the on-screen keyboard, matching how KeyboardLayout draws it: white keys share
 * the width evenly in list order, black keys sit at their own x (a fraction of the width), are 80%
 * of a white key wide and 62% of the height tall. Slots are MIDI numbers.
 */
public final class PianoScreen {

    private PianoScreen() {
    }

    /**
     * The MIDI number of the key under (x, y), or null off the keyboard. With the split layout
     * (keyboardSplit) the upper zone, as tall as the black keys, plays only black keys and the lower
     * zone only white keys.
     */
    public static Integer findSlotIndex(float width, float height, List slots, boolean layoutFlag, float x, float y) {
        if (width <= 0.0F || height <= 0.0F || x < 0.0F || x >= width || y < 0.0F || y >= height) {
            return null;
        }
        int whiteCount = 0;
        for (Object item : slots) {
            if (!((KeyDef) item).black) {
                whiteCount++;
            }
        }
        if (whiteCount == 0) {
            return null;
        }
        float whiteWidth = width / whiteCount;
        float blackHeight = height * 0.62F;
        if (y < blackHeight) {
            float blackWidth = whiteWidth * 0.8F;
            for (Object item : slots) {
                KeyDef key = (KeyDef) item;
                float left = key.x * width;
                if (key.black && x >= left && x < left + blackWidth) {
                    return key.midi;
                }
            }
            if (layoutFlag) {
                return null;
            }
        }
        int whiteIndex = Math.min((int) (x / whiteWidth), whiteCount - 1);
        for (Object item : slots) {
            KeyDef key = (KeyDef) item;
            if (!key.black && whiteIndex-- == 0) {
                return key.midi;
            }
        }
        return null;
    }

    /** Whether the slot is a black key; a slot missing from the list counts as white. */
    public static boolean isSlotActive(int slot, List slots) {
        for (Object item : slots) {
            KeyDef key = (KeyDef) item;
            if (key.midi == slot) {
                return key.black;
            }
        }
        return false;
    }

    /**
     * Touch velocity (1..127). With touch force off it is a fixed 100. Otherwise it follows where the
     * key was touched along its length (black keys are blackHeight long, white keys height): "normal"
     * is heavier toward the key's bottom, "invert" toward its top, and "auto" treats white keys as
     * "normal" and black keys as "invert".
     */
    public static int calcVolumeLevel(float blackHeight, float height, State forceEnabled, State direction, float y, boolean black) {
        if (!(Boolean) forceEnabled.getValue()) {
            return 100;
        }
        float length = black ? blackHeight : height;
        float position = length > 0.0F ? Math.max(0.0F, Math.min(1.0F, y / length)) : 1.0F;
        String mode = (String) direction.getValue();
        boolean bottomHeavy = "normal".equals(mode) || (!"invert".equals(mode) && !black);
        float weight = bottomHeavy ? position : 1.0F - position;
        return Math.max(1, Math.min(127, Math.round(30.0F + 97.0F * weight)));
    }
}
