package sound;

import android.content.SharedPreferences;

import java.io.File;

/**
 * The sound-font folder (filesDir/soundfonts), the prefs file rennera_dortavo and the name of the
 * current font, all set by MainActivity.
 */
public final class SoundFontStore {
    public static File fontsDir;
    public static SharedPreferences prefs;
    public static String currentFont;

    private SoundFontStore() {
    }
}
