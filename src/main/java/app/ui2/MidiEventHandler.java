/*
 * Handles one incoming three-part MIDI message. Note-on and note-off update the pressed set, the
 * highlighted set and the velocity map held in Compose state. Every message is recorded by
 * PerfRecorder, and some are forwarded to a remote room, but only when session holds a non-null
 * NoteEvent and the flag read from muteState is true. Each state update replaces the collection
 * with a new one rather than changing it in place.
 */
package app.ui2;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.midi.player.PerfRecorder;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MidiEventHandler implements Function3 {

    public final MutableState pressedNotes;

    public final MutableState highlightedNotes;

    public final MutableState noteVelocities;

    public final MutableState session;

    public final MutableState muteState;

    public final RemoteRoomClient client;

    public MidiEventHandler(RemoteRoomClient client, MutableState pressedNotes, MutableState highlightedNotes, MutableState noteVelocities, MutableState session, MutableState muteState) {
        this.client = client;
        this.pressedNotes = pressedNotes;
        this.highlightedNotes = highlightedNotes;
        this.noteVelocities = noteVelocities;
        this.session = session;
        this.muteState = muteState;
    }

    @Override
    public final Object invoke(Object status, Object data1, Object data2) {
        // All three arguments arrive boxed as Number. Status is compared with exact values, so a
        // status such as 145 matches no branch and only reaches the recorder.
        int intValue = ((Number) status).intValue();
        int intValue2 = ((Number) data1).intValue();
        int intValue3 = ((Number) data2).intValue();
        MutableState mutableState = this.pressedNotes;
        MutableState mutableState2 = this.highlightedNotes;
        MutableState mutableState3 = this.noteVelocities;
        // MIDI status: 128 note off, 144 note on, 176 control change
        if (intValue != 128) {
            if (intValue == 144) {
                List list = PanelDefaults.accentColors;
                // A repeated note-on adds nothing new to the sets but overwrites that note's
                // velocity in the map.
                mutableState.setValue(SetsKt.plus((Set) mutableState.getValue(), Integer.valueOf(intValue2)));
                mutableState2.setValue(SetsKt.plus((Set) mutableState2.getValue(), Integer.valueOf(intValue2)));
                // Velocity is clamped to 1..127, so an incoming 0 is stored as 1 and 200 as 127.
                mutableState3.setValue(MapsKt.plus((Map) mutableState3.getValue(), new Pair(Integer.valueOf(intValue2), Integer.valueOf(RangesKt.coerceIn(intValue3, 1, 127)))));
            }
        } else {
            List list2 = PanelDefaults.accentColors;
            // Note-off removes the note from both sets and drops its velocity; releasing a note
            // that was never pressed leaves the collections equal to before.
            mutableState.setValue(SetsKt.minus((Set) mutableState.getValue(), Integer.valueOf(intValue2)));
            mutableState2.setValue(SetsKt.minus((Set) mutableState2.getValue(), Integer.valueOf(intValue2)));
            mutableState3.setValue(MapsKt.minus((Map) mutableState3.getValue(), Integer.valueOf(intValue2)));
        }
        List list3 = PanelDefaults.accentColors;
        // Recording runs for every status, including ones that changed no state, and happens
        // before the forwarding check.
        PerfRecorder.record(intValue, intValue2, intValue3);
        if (((NoteEvent) this.session.getValue()) != null && PanelDefaults.getFlag(this.muteState)) {
            RemoteRoomClient remoteRoomClient = this.client;
            if (intValue == 128) {
                // Note-off is sent with only the note number.
                remoteRoomClient.sendNoteEvent(intValue2);
            } else if (intValue == 144) {
                remoteRoomClient.getClass();
                // Note-on is sent as packet type 3 holding the note, the raw unclamped velocity
                // and the current wall-clock time in milliseconds.
                remoteRoomClient.sendPacket(3, new JSONArray().put(intValue2).put(intValue3).put(System.currentTimeMillis()));
            } else if (intValue == 176 && (intValue2 == 64 || intValue2 == 66)) {
                // only sustain (64) and sostenuto (66) pedals are forwarded
                remoteRoomClient.getClass();
                // Pedal messages go out as packet type 5 with the controller number and value; any
                // other control change or status is not sent.
                remoteRoomClient.sendPacket(5, new JSONArray().put(intValue2).put(intValue3));
            }
        }
        return Unit.INSTANCE;
    }
}
