/*
 * Acts as a FileFilter for directory listings by extension: format 0 keeps SoundFont files ending
 * in sf2, and every other format value keeps files ending in mid.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

public final class ExtensionFilter implements FileFilter {
    public final int format;

    public ExtensionFilter(int i) {
        this.format = i;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.format) {
            case 0:
                // Only regular files pass, and the text after the last dot is compared without
                // case, so bank.SF2 matches while a name with no dot gives an empty extension and
                // is rejected.
                if (file.isFile()) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (StringsKt.substringAfterLast(name, '.', "").equalsIgnoreCase("sf2")) {
                        return true;
                    }
                }
                return false;
            default:
                if (file.isFile()) {
                    String name2 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    if (StringsKt.substringAfterLast(name2, '.', "").equalsIgnoreCase("mid")) {
                        return true;
                    }
                }
                return false;
        }
    }
}
