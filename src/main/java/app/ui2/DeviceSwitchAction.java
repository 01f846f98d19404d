/*
 * Switches MIDI input to one named device. It clears the busy flag and asks the connector to
 * select the device. Only if that succeeds does it report the name to the remote room client and
 * set a status message, the fixed prefix plus the name, at level 0. Both kinds run the same steps.
 */
package app.ui2;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import midi.MidiConnector;
import app.api.RemoteRoomClient;

public final class DeviceSwitchAction implements Function0 {
    public final int $kind;
    public final MidiConnector connector;
    public final String deviceName;
    public final RemoteRoomClient client;
    public final MutableState busyState;
    public final MutableState messageState;

    public DeviceSwitchAction(MidiConnector midiConnector, String str, RemoteRoomClient remoteRoomClient, MutableState mutableState, MutableState mutableState2, int i) {
        this.$kind = i;
        this.connector = midiConnector;
        this.deviceName = str;
        this.client = remoteRoomClient;
        this.busyState = mutableState;
        this.messageState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$kind) {
            case 0: {
                List entries = PanelDefaults.accentColors;
                // Busy is cleared before the attempt, so it ends up false whether or not the
                // switch succeeds.
                this.busyState.setValue(Boolean.FALSE);
                // A null connector, or a false result from selectDevice, leaves the client and the
                // message untouched, so a failed switch shows nothing.
                if (this.connector != null && this.connector.selectDevice(this.deviceName)) {
                    this.client.sendDevice(this.deviceName);
                    String message = "已切换：".concat(this.deviceName);
                    Integer level = 0;
                    // The message state holds a Pair of text and level, written directly rather
                    // than through UiActions.showMessage.
                    this.messageState.setValue(new Pair(message, level));
                }
                return unit;
            }
            default: {
                List entries = PanelDefaults.accentColors;
                this.busyState.setValue(Boolean.FALSE);
                if (this.connector != null && this.connector.selectDevice(this.deviceName)) {
                    this.client.sendDevice(this.deviceName);
                    String message = "已切换：".concat(this.deviceName);
                    Integer level = 0;
                    this.messageState.setValue(new Pair(message, level));
                }
                return unit;
            }
        }
    }
}
