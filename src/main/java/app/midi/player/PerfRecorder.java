package app.midi.player;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * All state is static, so every caller shares one events list, one startMs and one recording flag.
 */
public abstract class PerfRecorder {

    @NotNull
    public static final ArrayList<PerfEvent> events = new ArrayList<>();
    public static long startMs;
    public static boolean recording;

    /** Records an event relative to {@link #startMs}, only while recording is on. */
    public static void record(int type, int data1, int data2) {
        if (!recording) {
            return;
        }
        // Time is wall-clock milliseconds since startMs, so startMs has to be set before recording
        // is turned on.
        events.add(new PerfEvent(System.currentTimeMillis() - startMs, type, data1, data2));
    }
}
