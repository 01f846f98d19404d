/*
 * Connects a MidiConnector to UI state inside a coroutine body, then fills the device-name state.
 * When it runs, it installs three handlers on the connector, each built from the room client and
 * some of the MutableState holders. It then writes the connector's device list into deviceNames,
 * or an empty list if there is no connector. The body has no suspension point, so it finishes
 * within one invokeSuspend call.
 */
package app.ui2;

import java.util.List;

import app.api.RemoteRoomClient;
import app.device.DeviceStateListener;
import midi.MidiConnector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContactLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MidiConnector connector;
    public final RemoteRoomClient roomClient;
    public final MutableState connectionState;
    public final MutableState deviceNames;
    public final MutableState openState;
    public final MutableState selectedDevice;
    public final MutableState statusText;
    public final MutableState lastEvent;
    public final MutableState pressedKeys;
    public final MutableState heldKeys;

    public ContactLoader(MidiConnector connector, RemoteRoomClient roomClient, MutableState connectionState, MutableState deviceNames, MutableState openState, MutableState selectedDevice, MutableState statusText, MutableState lastEvent, MutableState pressedKeys, MutableState heldKeys, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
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
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance that shares the same connector, client and state holders. The
        // scope passed as value is not stored.
        return new ContactLoader(this.connector, this.roomClient, this.connectionState, this.deviceNames, this.openState, this.selectedDevice, this.statusText, this.lastEvent, this.pressedKeys, this.heldKeys, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ContactLoader task = (ContactLoader) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the new instance and returns Unit, not the body's own result.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any handler is installed.
        ResultKt.throwOnFailure(result);
        MidiConnector midiConnector = this.connector;
        // Each assignment is guarded on its own. With a null connector none of the three handlers
        // is set, and only the empty device list below is written.
        if (midiConnector != null) {
            midiConnector.deviceStateListener = new DeviceStateListener(this.roomClient, this.connectionState, this.deviceNames);
        }
        if (midiConnector != null) {
            midiConnector.openCallback = new PreferenceUpdater(this.openState, 0);
        }
        if (midiConnector != null) {
            midiConnector.deviceCallback = new MidiEventHandler(this.roomClient, this.selectedDevice, this.statusText, this.lastEvent, this.pressedKeys, this.heldKeys);
        }
        MutableState names = this.deviceNames;
        MidiConnector midiConnector2 = this.connector;
        List list = midiConnector2 != null ? midiConnector2.getDeviceNames() : CollectionsKt.emptyList();
        List sharedItems = PanelDefaults.accentColors;
        names.setValue(list);
        return Unit.INSTANCE;
    }
}
