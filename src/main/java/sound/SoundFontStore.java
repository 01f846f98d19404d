package sound;

import android.content.SharedPreferences;

import app.audio.DortaVoInfo;
import app.audio.ExtensionFilter;
import app.audio.SortComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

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

    /**
     * fontsDir must be assigned before this is called, otherwise an IllegalStateException is
     * thrown.
     */
    public static List listFonts() {
        File dir = fontsDir;
        if (dir == null) {
            throw new IllegalStateException("DortaVoStore not initialized");
        }

        File[] files = dir.listFiles(new ExtensionFilter(0));
        List result;
        // File.listFiles returns null when the directory cannot be listed. In that case the empty list
        // is returned instead of a built list.
        if (files != null) {
            Iterable sorted = ArraysKt.sortedWith(files, new SortComparator(0));
            int size = CollectionsKt.collectionSizeOrDefault(sorted, 10);
            ArrayList infos = new ArrayList<>(size);
            result = infos;
            for (File file : (Iterable<File>) sorted) {
                String name = file.getName();
                String title = StringsKt.removeSuffix(name, ".sf2");
                infos.add(new DortaVoInfo(file, title));
            }
        } else {
            result = CollectionsKt.emptyList();
        }

        return result;
    }
}
