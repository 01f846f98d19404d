/*
 * Lists the platform MIDI service's devices, keeps only USB, virtual and Bluetooth ones, and opens
 * them by display name. selectDevice first checks the connections already recorded in openDevices
 * for that name. If none match, it asks the MidiManager to open the first usable device with that
 * name, and the result is delivered on the main looper to a MidiDeviceOpenListener. It then sets
 * deviceId to the matching device's id, without waiting for the open to finish.
 */
package midi

import android.content.Context
import android.media.midi.MidiDevice
import android.media.midi.MidiDeviceInfo
import android.media.midi.MidiManager
import android.os.Handler
import android.os.Looper
import app.device.DeviceStateListener
import app.ui2.MidiEventHandler
import app.ui2.PreferenceUpdater
import com.rennera.piano.MainActivity
import devices.MidiConnection

@Suppress("unused")
class MidiConnector(activity: MainActivity) {
    @Volatile
    @JvmField
    var deviceId: Int? = null

    @Volatile
    @JvmField
    var deviceCallback: MidiEventHandler? = null

    @JvmField
    var openCallback: PreferenceUpdater? = null


    @JvmField
    val manager =
        activity.getSystemService(Context.MIDI_SERVICE) as MidiManager
    @JvmField
    var device: MidiDevice? = null
    @JvmField
    var deviceStateListener: DeviceStateListener? = null
    var isOpening = false

    @JvmField
    var callbackRegistered = false

    @JvmField
    val openDevices = HashMap<Int, MidiConnection>()

    @Volatile
    @JvmField
    var connected = true

    @JvmField
    val stateListener =
        MidiStateListener(this)

    companion object {
        // Uses the name property, then the manufacturer, else "MIDI <id>"; for example, an unnamed
        // device with id 3 becomes "MIDI 3".
        fun getDeviceName(info: MidiDeviceInfo): String {
            val name = info.properties?.getString("name")
                ?: info.properties?.getString("manufacturer")

            return name ?: "MIDI ${info.id}"
        }

        @JvmStatic
        fun isUsableDevice(info: MidiDeviceInfo): Boolean {
            val isType =
                info.type == MidiDeviceInfo.TYPE_USB
                        || info.type == MidiDeviceInfo.TYPE_VIRTUAL
                        || info.type == MidiDeviceInfo.TYPE_BLUETOOTH

            // Also rejects any device whose resolved name is exactly "MidiManager".
            return isType
                    && getDeviceName(info) != "MidiManager"
        }
    }

    /**
     * Names pass through a set, so several devices sharing one name appear only once.
     */
    fun getDeviceNames(): List<String> {
        return manager.devices
            .filter {
                isUsableDevice(it)
            }
            .map {
                getDeviceName(it)
            }
            .toSet()
            .toList()
    }

    fun openDevice(info: MidiDeviceInfo) {
        // Returns early when a connection for this id is already recorded.
        if (openDevices.containsKey(info.id)) return

        val openCallback =
            MidiDeviceOpenListener(
                this,
                info
            )

        // The open callback runs on the main thread's looper.
        val handler = Handler(Looper.getMainLooper())

        manager.openDevice(info, openCallback, handler)
    }

    fun selectDevice(name: String): Boolean {
        val alreadyOpen =
            openDevices.values.any {
                getDeviceName(it.device.info) == name
            }

        if (!alreadyOpen) {
            manager.devices
                .firstOrNull {
                    isUsableDevice(it)
                            && getDeviceName(it) == name
                }
                ?.let { openDevice(it) }
        }

        val matchingDevice =
            manager.devices
                .firstOrNull {
                    isUsableDevice(it)
                            && getDeviceName(it) == name
                }
                ?: return false

        // Set right away, even while an open started above is still pending.
        deviceId = matchingDevice.id

        return true
    }
}
