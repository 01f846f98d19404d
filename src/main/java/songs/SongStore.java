package songs;

import java.io.File;

/** The song folder (filesDir/songs), set by MainActivity; the library lists its .mid files. */
public final class SongStore {
    public static File songsDir;

    private SongStore() {
    }
}
