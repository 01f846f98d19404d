package midi

import android.media.midi.MidiDeviceInfo
import android.media.midi.MidiManager

/**
 * The connector's MidiManager device callback: a usable device that is plugged in is opened, one
 * that goes away is closed, and the device listener hears the new list either way.
 */
class MidiStateListener(private val connector: MidiConnector) : MidiManager.DeviceCallback() {
    override fun onDeviceAdded(info: MidiDeviceInfo) {
        if (MidiConnector.isUsableDevice(info)) connector.openDevice(info)
        connector.deviceStateListener?.invoke(connector.device?.let { MidiConnector.getDeviceName(it.info) }, connector.getDeviceNames())
    }

    override fun onDeviceRemoved(info: MidiDeviceInfo) {
        connector.openDevices.remove(info.id)?.let { entry ->
            runCatching { entry.port.close() }
            runCatching { entry.device.close() }
            if (connector.device === entry.device) connector.device = connector.openDevices.values.firstOrNull()?.device
        }
        if (connector.deviceId == info.id) connector.deviceId = null
        connector.deviceStateListener?.invoke(connector.device?.let { MidiConnector.getDeviceName(it.info) }, connector.getDeviceNames())
    }
}
