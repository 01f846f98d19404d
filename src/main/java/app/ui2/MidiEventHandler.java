package app.ui2;

import app.api.RemoteRoomClient;
import app.api.RoomSession;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Updates pressed, highlighted and velocity state from one MIDI message. It then forwards the
 * event to the room only when a session exists and isMuted returns true.
 */
public final class MidiEventHandler implements K1.f_2 {

    public final K.c0_2 pressedNotes;

    public final K.c0_2 highlightedNotes;

    public final K.c0_2 noteVelocities;

    public final K.c0_2 session;

    public final K.c0_2 muteState;

    public final RemoteRoomClient client;

    public MidiEventHandler(RemoteRoomClient client, K.c0_2 pressedNotes, K.c0_2 highlightedNotes, K.c0_2 noteVelocities, K.c0_2 session, K.c0_2 muteState) {
        this.client = client;
        this.pressedNotes = pressedNotes;
        this.highlightedNotes = highlightedNotes;
        this.noteVelocities = noteVelocities;
        this.session = session;
        this.muteState = muteState;
    }

    @Override
    public final Object h(Object status, Object data1, Object data2) {
        int intValue = ((Number) status).intValue();
        int intValue2 = ((Number) data1).intValue();
        int intValue3 = ((Number) data2).intValue();
        K.c0_2 mutableState = this.pressedNotes;
        K.c0_2 mutableState2 = this.highlightedNotes;
        K.c0_2 mutableState3 = this.noteVelocities;
        // MIDI status: 128 note off, 144 note on, 176 control change
        if (intValue != 128) {
            // The whole status byte is compared, so note messages on channels other than the first
            // (for example 145) change no local state. Other statuses such as 176 also leave local
            // state untouched.
            if (intValue == 144) {
                List list = PanelDefaults.accentColors;
                mutableState.setValue(z1.y_2.I((Set) mutableState.getValue(), Integer.valueOf(intValue2)));
                mutableState2.setValue(z1.y_2.I((Set) mutableState2.getValue(), Integer.valueOf(intValue2)));
                mutableState3.setValue(z1.v_2.b0((Map) mutableState3.getValue(), new y1.f_2(Integer.valueOf(intValue2), Integer.valueOf(m0.d_2.x(intValue3, 1, 127)))));
            }
        } else {
            List list2 = PanelDefaults.accentColors;
            mutableState.setValue(z1.y_2.F((Set) mutableState.getValue(), Integer.valueOf(intValue2)));
            mutableState2.setValue(z1.y_2.F((Set) mutableState2.getValue(), Integer.valueOf(intValue2)));
            mutableState3.setValue(z1.v_2.Y(Integer.valueOf(intValue2), (Map) mutableState3.getValue()));
        }
        List list3 = PanelDefaults.accentColors;
        // Forwarding runs after the local update. It can also send control changes, which never
        // altered local state above.
        if (((RoomSession) this.session.getValue()) != null && PanelDefaults.isMuted(this.muteState)) {
            RemoteRoomClient remoteRoomClient = this.client;
            if (intValue == 128) {
                // Note off sends only the note number.
                remoteRoomClient.sendNoteEvent(intValue2);
            } else if (intValue == 144) {
                remoteRoomClient.getClass();
                // Sends the raw data2 value as received plus the current wall-clock time, not the
                // value stored in noteVelocities.
                remoteRoomClient.sendPacket(3, new JSONArray().put(intValue2).put(intValue3).put(System.currentTimeMillis()));
            } else if (intValue == 176 && (intValue2 == 64 || intValue2 == 66)) {
                // only sustain (64) and sostenuto (66) pedals are forwarded
                remoteRoomClient.getClass();
                remoteRoomClient.sendPacket(5, new JSONArray().put(intValue2).put(intValue3));
            }
        }
        return y1.m_2.a;
    }
}
