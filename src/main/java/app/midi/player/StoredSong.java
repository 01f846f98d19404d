/*
 * Describes one saved song by id, title, save time and backing file, with value equality over
 * those four fields. Duration and modification time are not stored; they are read from the file
 * each time a caller asks.
 */
package app.midi.player;

import java.io.File;

import app.midi.MidiParser;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class StoredSong {

    @NotNull
    public final File file;

    @NotNull
    public final String id;
    public final long savedAt;

    @NotNull
    public final String title;

    public StoredSong(@NotNull String id, @NotNull String title, long savedAt, @NotNull File file) {
        this.id = id;
        this.title = title;
        this.savedAt = savedAt;
        this.file = file;
    }

    /**
     * Reads and parses the whole file on every call, so the cost grows with file size. A null
     * result from MidiParser.parse gives 0, and any read error reaches the caller.
     */
    public final long getDurationMs() {
        ParsedSong song = MidiParser.parse(FilesKt.readBytes(this.file));
        return song != null ? song.durationMs : 0L;
    }

    /**
     * Returns the file's current timestamp, which File.lastModified gives as 0 when the file is
     * missing. This can differ from the stored savedAt.
     */
    public final long getLastModified() {
        return this.file.lastModified();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredSong)) {
            return false;
        }
        StoredSong storedSong = (StoredSong) obj;
        // File equality compares abstract paths, not file contents.
        if (!Intrinsics.areEqual(this.id, storedSong.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, storedSong.title)) {
            return false;
        }
        if (this.savedAt != storedSong.savedAt) {
            return false;
        }
        return Intrinsics.areEqual(this.file, storedSong.file);
    }

    @Override
    public final int hashCode() {
        // Folds id, title, savedAt (as XOR of its halves) and file with the multiplier 31.
        int hash = ((this.id.hashCode() * 31) + this.title.hashCode()) * 31;
        long saved = this.savedAt;
        return this.file.hashCode() + ((hash + ((int) (saved ^ (saved >>> 32)))) * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        return "StoredSong(id=" + this.id + ", title=" + this.title + ", savedAt=" + this.savedAt + ", file=" + this.file + ')';
    }
}
