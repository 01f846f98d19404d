/*
 * Pairs a display name with a file as a value: two instances are equal only when both the name and
 * the file match, and hashCode combines the same two fields.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DortaVoInfo {
    public final String name;

    public final File file;

    /**
     * The file comes first here, although equals, hashCode and toString all treat the name first.
     */
    public DortaVoInfo(File file, String str) {
        this.name = str;
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DortaVoInfo)) {
            return false;
        }
        DortaVoInfo dortaVoInfo = (DortaVoInfo) obj;
        return Intrinsics.areEqual(this.name, dortaVoInfo.name) && Intrinsics.areEqual(this.file, dortaVoInfo.file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DortaVoInfo(name=" + this.name + ", file=" + this.file + ")";
    }
}
