package core;

import android.content.Context;

import app.AppContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Writes an uncaught exception to filesDir/crash.log (where the crash-log copy in the settings
 * reads it after a restart), then hands it on to the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Context context = AppContextHolder.context;
        if (context != null) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "crash.log"))) {
                writer.write(new Date() + " 线程 " + thread.getName() + "\n" + trace);
            } catch (Exception ignored) {
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
