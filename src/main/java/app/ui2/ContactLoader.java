package app.ui2;

import java.util.List;

import K1.Function2;
import app.api.RemoteRoomClient;
import app.device.DeviceStateListener;
import midi.MidiConnector;
import y1.Unit;

/**
 * Suspend body with no suspension points. It wires the connector's callbacks to the given states
 * and publishes the current device names.
 */
public final class ContactLoader extends E1.j_2 implements Function2 {
    public final MidiConnector connector;
    public final RemoteRoomClient roomClient;
    public final K.c0_2 connectionState;
    public final K.c0_2 deviceNames;
    public final K.c0_2 openState;
    public final K.c0_2 selectedDevice;
    public final K.c0_2 statusText;
    public final K.c0_2 lastEvent;
    public final K.c0_2 pressedKeys;
    public final K.c0_2 heldKeys;

    public ContactLoader(MidiConnector connector, RemoteRoomClient roomClient, K.c0_2 connectionState, K.c0_2 deviceNames, K.c0_2 openState, K.c0_2 selectedDevice, K.c0_2 statusText, K.c0_2 lastEvent, K.c0_2 pressedKeys, K.c0_2 heldKeys, C1.d_2 continuation) {
        super(2, continuation);
        this.connector = connector;
        this.roomClient = roomClient;
        this.connectionState = connectionState;
        this.deviceNames = deviceNames;
        this.openState = openState;
        this.selectedDevice = selectedDevice;
        this.statusText = statusText;
        this.lastEvent = lastEvent;
        this.pressedKeys = pressedKeys;
        this.heldKeys = heldKeys;
    }

    @Override
    public final C1.d_2 b(C1.d_2 continuation, Object value) {
        // Each run gets a fresh instance bound to the new continuation. The captured states are
        // shared, not copied.
        return new ContactLoader(this.connector, this.roomClient, this.connectionState, this.deviceNames, this.openState, this.selectedDevice, this.statusText, this.lastEvent, this.pressedKeys, this.heldKeys, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        U1.w_2 coroutineScope = (U1.w_2) scope;
        ContactLoader task = (ContactLoader) b((C1.d_2) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        g0.f_2.g0(result);
        MidiConnector midiConnector = this.connector;
        // With a null connector no callbacks are installed, and the names state gets the fallback
        // list instead of a device query.
        if (midiConnector != null) {
            midiConnector.deviceStateListener = new DeviceStateListener(this.roomClient, this.connectionState, this.deviceNames);
        }
        if (midiConnector != null) {
            midiConnector.openCallback = new PreferenceUpdater(this.openState, 0);
        }
        if (midiConnector != null) {
            midiConnector.deviceCallback = new MidiEventHandler(this.roomClient, this.selectedDevice, this.statusText, this.lastEvent, this.pressedKeys, this.heldKeys);
        }
        K.c0_2 names = this.deviceNames;
        MidiConnector midiConnector2 = this.connector;
        List list = midiConnector2 != null ? midiConnector2.getDeviceNames() : z1.s_2.d;
        List sharedItems = PanelDefaults.sharedItems;
        // Written even when unchanged, replacing whatever list the state held.
        names.setValue(list);
        return Unit.INSTANCE;
    }
}
