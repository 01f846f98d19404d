/*
 * Resets device selection to all devices when a menu item is chosen. It closes the menu, clears
 * the connector's chosen device id, sends the selection held in state to the remote room client,
 * and posts a fixed status message. Both kinds run the same steps.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import midi.MidiConnector;
import app.api.RemoteRoomClient;
import app.util.UiActions;

public final class DeviceDisconnectAction implements Function0 {
    public final int $kind;
    public final MidiConnector $connector;
    public final RemoteRoomClient $client;
    public final MutableState $menuExpanded;
    public final MutableState $selectedFile$delegate;
    public final MutableState $message$delegate;

    public DeviceDisconnectAction(MidiConnector midiConnector, RemoteRoomClient remoteRoomClient, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.$kind = i;
        this.$connector = midiConnector;
        this.$client = remoteRoomClient;
        this.$menuExpanded = mutableState;
        this.$selectedFile$delegate = mutableState2;
        this.$message$delegate = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$kind) {
            case 0: {
                MidiConnector connector = this.$connector;
                State selectedFile = this.$selectedFile$delegate;
                List entries = PanelDefaults.accentColors;
                // The menu is closed first, so it is already closed even if a later call throws.
                this.$menuExpanded.setValue(Boolean.FALSE);
                if (connector != null) {
                    // A null connector skips only this reset; the client call and the message
                    // still run.
                    connector.deviceId = null;
                }
                // The String is read from the state when the action runs, not when it was built.
                this.$client.sendDevice((String) selectedFile.getValue());
                // Level 0 is the same level DeviceSwitchAction gives its success message.
                UiActions.showMessage("已切换：全部设备", 0, this.$message$delegate);
                return unit;
            }
            default: {
                MidiConnector connector = this.$connector;
                State selectedFile = this.$selectedFile$delegate;
                List entries = PanelDefaults.accentColors;
                this.$menuExpanded.setValue(Boolean.FALSE);
                if (connector != null) {
                    connector.deviceId = null;
                }
                this.$client.sendDevice((String) selectedFile.getValue());
                UiActions.showMessage("已切换：全部设备", 0, this.$message$delegate);
                return unit;
            }
        }
    }
}
