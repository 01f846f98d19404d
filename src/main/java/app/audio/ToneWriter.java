/*
 * Keeps static sound-loading state for the app and builds WAV data for a synthetic decaying tone.
 * writeDecayWav renders the samples and passes them to toWavBytes, which adds a 44-byte PCM
 * header, then writes the result to the file. It skips the work when a file of the expected size
 * already exists. LoadCompleteListener sets soundsReady once two SoundPool loads complete.
 */
package app.audio;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.Job;

import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public abstract class ToneWriter {
    public static SoundPool soundPool;
    public static boolean soundsReady;
    public static boolean initialized;
    public static Job pendingSound;
    public static int loadedSounds;
    public static int pendingLoads;
    public static int defaultLimit = 100;
    public static final MutableState loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static int playCount;

    /**
     * Writes mono 16-bit little-endian PCM at 44100 Hz: the byte rate 88200 is 44100 samples times
     * 2 bytes, and the block align is 2. For 100 samples the data chunk is 200 bytes, the RIFF
     * size field is 236 and the array is 244 bytes.
     */
    public static byte[] toWavBytes(short[] sArr) {
        int length = sArr.length * 2;
        ByteBuffer order = ByteBuffer.allocate(length + 44).order(ByteOrder.LITTLE_ENDIAN);
        Charset charset = Charsets.UTF_8;
        byte[] bytes = "RIFF".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        order.put(bytes);
        order.putInt(length + 36);
        byte[] bytes2 = "WAVE".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        order.put(bytes2);
        byte[] bytes3 = "fmt ".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
        order.put(bytes3);
        order.putInt(16);
        order.putShort((short) 1);
        order.putShort((short) 1);
        order.putInt(44100);
        order.putInt(88200);
        order.putShort((short) 2);
        order.putShort((short) 16);
        byte[] bytes4 = "data".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes4, "getBytes(...)");
        order.put(bytes4);
        order.putInt(length);
        for (short s : sArr) {
            order.putShort(s);
        }
        byte[] array = order.array();
        Intrinsics.checkNotNullExpressionValue(array, "array(...)");
        return array;
    }

    /**
     * d is the tone frequency in hertz and i the length in milliseconds; i * 44100 must fit in an
     * int, which holds for i up to 48695.
     */
    public static void writeDecayWav(File file, double d, int i) {
        try {
            int i2 = (i * 44100) / 1000;
            // An existing file is reused on its length alone: 100 ms is 4410 samples, so the
            // expected length is 8864 bytes.
            if (file.exists() && file.length() == (i2 * 2) + 44) {
                return;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                int i3 = (i * 44100) / 1000;
                short[] sArr = new short[i3];
                double d2 = 44100 / d;
                double d3 = 1.0d / i3;
                // The per-sample factor makes the amplitude fall to 0.001 of its start, about -60
                // dB, by the end of the tone.
                double pow = Math.pow(0.001d, d3);
                double d4 = 0.0d;
                for (int i4 = 0; i4 < i3; i4++) {
                    // A square wave: the phase advances by d/44100 each sample and the sample is
                    // positive for the first half of each cycle, so 441 Hz gives 50 high and 50
                    // low samples per cycle.
                    double d5 = d4 < 0.5d ? 8191.75d : -8191.75d;
                    sArr[i4] = (short) (Math.pow(pow, i4) * d5);
                    d4 += 1.0d / d2;
                    if (d4 >= 1.0d) {
                        d4 -= 1.0d;
                    }
                }
                fileOutputStream.write(toWavBytes(sArr));
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
