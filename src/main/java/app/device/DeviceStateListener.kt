package app.device

import androidx.compose.runtime.MutableState
import app.api.RemoteRoomClient

/**
 * Told by the MIDI connector whenever its devices change: [device] is the name of the device now in
 * use (null when none is open) and [names] the usable devices. The room hears the device name.
 */
class DeviceStateListener(
    private val roomClient: RemoteRoomClient,
    private val connectionState: MutableState<String?>,
    private val deviceNames: MutableState<List<String>>,
) : (String?, List<String>) -> Unit {
    override fun invoke(device: String?, names: List<String>) {
        connectionState.value = device
        deviceNames.value = names
        roomClient.sendDevice(device)
    }
}
