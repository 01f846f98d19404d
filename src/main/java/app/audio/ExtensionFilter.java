package app.audio;

import java.io.File;
import java.io.FileFilter;

public final class ExtensionFilter implements FileFilter {
    public final int format;

    /**
     * Format 0 matches regular files against "sf2", and every other value against "mid", ignoring
     * case. Directories are always rejected.
     */
    public ExtensionFilter(int i) {
        this.format = i;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.format) {
            case 0:
                if (file.isFile()) {
                    String name = file.getName();
                    L1.i_2.d(name, "getName(...)");
                    if (T1.e_2.D0(name, "").equalsIgnoreCase("sf2")) {
                        return true;
                    }
                }
                return false;
            default:
                if (file.isFile()) {
                    String name2 = file.getName();
                    L1.i_2.d(name2, "getName(...)");
                    if (T1.e_2.D0(name2, "").equalsIgnoreCase("mid")) {
                        return true;
                    }
                }
                return false;
        }
    }
}
