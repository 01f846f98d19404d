package display;

import android.view.WindowManager;

/** Lets the full-screen window draw into the display cutout (API 28 and above). */
public final class DisplayCutoutHelper {
    private DisplayCutoutHelper() {
    }

    public static void apply(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
