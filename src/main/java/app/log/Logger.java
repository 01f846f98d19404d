package app.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's run log: each line goes to logcat, to the in-memory list that the run-log screen shows
 * and copies, and to logFile (filesDir/app.log, set by MainActivity) when that is set.
 */
public final class Logger {
    public static final CopyOnWriteArrayList<String> entries = new CopyOnWriteArrayList<>();
    public static File logFile;
    private static final int MAX_ENTRIES = 1000;

    private Logger() {
    }

    public static void log(String tag, String msg) {
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " [" + tag + "] " + msg;
        Log.i(tag, msg);
        entries.add(line);
        while (entries.size() > MAX_ENTRIES) {
            entries.remove(0);
        }
        File file = logFile;
        if (file != null) {
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line + "\n");
            } catch (Exception ignored) {
            }
        }
    }
}
