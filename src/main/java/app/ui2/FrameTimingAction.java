/*
 * Acts as one Function1 whose behaviour depends on kind. Kinds 0 and 1 take a StoredSong and pass
 * it, with the captured engine, client and states, to PanelDefaults.deleteSong. The
 * twelve-argument constructor sets kind 2, which measures intervals between successive frame
 * timestamps. In that mode the Object fields hold refs and an array shared with the caller, and
 * the Compose states receive the derived figures. Because those fields change type with kind, each
 * branch casts them to what its constructor stored.
 */
package app.ui2;

import app.api.RemoteRoomClient;
import app.midi.player.StoredSong;
import com.rennera.piano.audio.AudioEngine;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.Unit;

public final class FrameTimingAction implements Function1 {

    /**
     * 0 and 1 delete; every other value measures frames. Only the second constructor sets 2.
     */
    public final int kind;

    /**
     * In timing mode this is an Integer count of accepted intervals, and its value mod 120 picks
     * the ring slot.
     */
    public final MutableState frameIndexState;

    /**
     * An AudioEngine in delete mode. In timing mode it is a LongRef that sums the microsecond
     * interval of every frame after the first, whether accepted or not.
     */
    public final Object engineOrTotalTime;

    /**
     * A RemoteRoomClient in delete mode. In timing mode it is an IntRef that counts the same
     * frames as the total time.
     */
    public final Object clientOrFrameCount;

    public final MutableState lastFrameState;

    /**
     * Holds the largest last-frame time seen; nothing here ever lowers it.
     */
    public final MutableState maxFrameState;

    public final MutableState slowFrameState;

    public final MutableState fpsState;

    /**
     * Increases by one each time the frame rate is recomputed.
     */
    public final MutableState fpsUpdateState;

    /**
     * In timing mode, the previous timestamp; 0 means no frame has been seen yet.
     */
    public final Object lastTimeOrState;

    /**
     * In timing mode, a long array that must hold at least 120 entries.
     */
    public final Object frameTimesOrState;

    public final Object windowCountOrState;

    /**
     * In timing mode, a LongRef with the window start in nanoseconds; 0 means the window has not
     * started.
     */
    public final Object windowStartOrState;

    /**
     * Used for the delete kinds, where the last argument picks 0 or 1.
     */
    public FrameTimingAction(MutableState mutableState, AudioEngine audioEngine, RemoteRoomClient remoteRoomClient, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, int i) {
        this.kind = i;
        this.frameIndexState = mutableState;
        this.engineOrTotalTime = audioEngine;
        this.clientOrFrameCount = remoteRoomClient;
        this.lastFrameState = mutableState2;
        this.maxFrameState = mutableState3;
        this.slowFrameState = mutableState4;
        this.fpsState = mutableState5;
        this.fpsUpdateState = mutableState6;
        this.lastTimeOrState = mutableState7;
        this.frameTimesOrState = mutableState8;
        this.windowCountOrState = mutableState9;
        this.windowStartOrState = mutableState10;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StoredSong storedSong = (StoredSong) obj;
                Intrinsics.checkNotNullParameter(storedSong, "it");
                PanelDefaults.deleteSong(this.frameIndexState, (AudioEngine) this.engineOrTotalTime, (RemoteRoomClient) this.clientOrFrameCount, this.lastFrameState, this.maxFrameState, this.slowFrameState, this.fpsState, this.fpsUpdateState, (MutableState) this.lastTimeOrState, (MutableState) this.frameTimesOrState, (MutableState) this.windowCountOrState, (MutableState) this.windowStartOrState, storedSong);
                return Unit.INSTANCE;
            case 1:
                StoredSong storedSong2 = (StoredSong) obj;
                Intrinsics.checkNotNullParameter(storedSong2, "it");
                PanelDefaults.deleteSong(this.frameIndexState, (AudioEngine) this.engineOrTotalTime, (RemoteRoomClient) this.clientOrFrameCount, this.lastFrameState, this.maxFrameState, this.slowFrameState, this.fpsState, this.fpsUpdateState, (MutableState) this.lastTimeOrState, (MutableState) this.frameTimesOrState, (MutableState) this.windowCountOrState, (MutableState) this.windowStartOrState, storedSong2);
                return Unit.INSTANCE;
            default:
                // frame callback timestamp in nanoseconds
                long longValue = ((Long) obj).longValue();
                LongRef longRef = (LongRef) this.lastTimeOrState;
                long j = longRef.element;
                // The first call only records the timestamp, since there is no earlier one to
                // subtract.
                if (j != 0) {
                    // interval since the previous frame in microseconds
                    long j2 = (longValue - j) / 1000;
                    IntRef counterState = (IntRef) this.windowCountOrState;
                    LongRef longRef2 = (LongRef) this.windowStartOrState;
                    // One million forms both limits: 2,000,000 µs, or 2 s, for a frame, and
                    // 500,000,000 ns, or 0.5 s, for a rate window.
                    long j3 = 1000000;
                    // Only intervals from 1 µs to 2 s are accepted. Zero, a backwards timestamp or
                    // a longer gap resets the window instead.
                    if (1 <= j2 && j2 <= j3 * 2) {
                        // Ring of the last 120 intervals; for example, count 250 writes slot 10
                        // and then becomes 251.
                        MutableState mutableState = this.frameIndexState;
                        ((long[]) this.frameTimesOrState)[((Number) mutableState.getValue()).intValue() % 120] = j2;
                        mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                        counterState.element++;
                        MutableState mutableState2 = this.lastFrameState;
                        // Microseconds to milliseconds; 16,667 µs shows as 16.667.
                        mutableState2.setValue(Float.valueOf(((float) j2) / 1000.0f));
                        MutableState mutableState3 = this.maxFrameState;
                        if (((Number) mutableState2.getValue()).floatValue() > ((Number) mutableState3.getValue()).floatValue()) {
                            mutableState3.setValue(Float.valueOf(((Number) mutableState2.getValue()).floatValue()));
                        }
                        // Intervals over 33 ms, about two 60 Hz frames, count as slow.
                        if (j2 > 33000) {
                            MutableState mutableState4 = this.slowFrameState;
                            mutableState4.setValue(Integer.valueOf(((Number) mutableState4.getValue()).intValue() + 1));
                        }
                        long j4 = longRef2.element;
                        // The window starts at the first accepted frame.
                        if (j4 == 0) {
                            longRef2.element = longValue;
                        }
                        long j5 = longValue - longRef2.element;
                        // recompute the frame rate every half second
                        if (j5 >= j3 * 500) {
                            // Frames times 1e9 over elapsed nanoseconds; for example, 30 frames in
                            // 500,000,000 ns gives 60.0.
                            double d = counterState.element * 1.0E9d / j5;
                            MutableState mutableState5 = this.fpsState;
                            if (Double.isNaN(d)) {
                                throw new IllegalArgumentException("Cannot round NaN value.");
                            }
                            // Clamped to the int range, then rounded, so 59.6 becomes 60.
                            mutableState5.setValue(Integer.valueOf(d > 2.147483647E9d ? Integer.MAX_VALUE : d < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d)));
                            counterState.element = 0;
                            longRef2.element = longValue;
                            MutableState mutableState6 = this.fpsUpdateState;
                            mutableState6.setValue(Integer.valueOf(((Number) mutableState6.getValue()).intValue() + 1));
                        }
                    } else {
                        // A gap discards the partial window and restarts it at this frame, so the
                        // pause does not drag the rate down.
                        counterState.element = 0;
                        longRef2.element = longValue;
                    }
                    ((LongRef) this.engineOrTotalTime).element += j2;
                    ((IntRef) this.clientOrFrameCount).element++;
                }
                // Always stored, so the next call measures from this frame even after a rejected
                // interval.
                longRef.element = longValue;
                return Unit.INSTANCE;
        }
    }

    /**
     * Timing constructor: refs and the array come first and the six states after, unlike the
     * delete constructor's order.
     */
    public FrameTimingAction(LongRef longRef, long[] jArr, IntRef intRef, LongRef longRef2, LongRef longRef3, IntRef intRef2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 2;
        this.lastTimeOrState = longRef;
        this.frameTimesOrState = jArr;
        this.windowCountOrState = intRef;
        this.windowStartOrState = longRef2;
        this.engineOrTotalTime = longRef3;
        this.clientOrFrameCount = intRef2;
        this.frameIndexState = mutableState;
        this.lastFrameState = mutableState2;
        this.maxFrameState = mutableState3;
        this.slowFrameState = mutableState4;
        this.fpsState = mutableState5;
        this.fpsUpdateState = mutableState6;
    }
}
