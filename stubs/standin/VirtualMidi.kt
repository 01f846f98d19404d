// Stand-in for Android's MIDI service (Context.MIDI_SERVICE), a device Robolectric doesn't provide: the
// service side of MidiManager, in process. ShadowMidiServiceManager hands it to getSystemService, so the
// app gets a real MidiManager; a test or the start command plugs in a virtual keyboard with a name
// (TYPE_VIRTUAL, one output port), sends note and pedal bytes out of it and unplugs it. The bytes reach
// the receivers connected to the ports the app opened (MidiManager.openDevice → MidiDevice.openOutputPort,
// see ShadowMidiOutputPort), and registered device callbacks hear onDeviceAdded/Removed.
package standin

import android.media.midi.IMidiDeviceListener
import android.media.midi.IMidiDeviceOpenCallback
import android.media.midi.IMidiDeviceServer
import android.media.midi.IMidiManager
import android.media.midi.MidiDeviceInfo
import android.media.midi.MidiManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.android.internal.midi.MidiDispatcher
import org.robolectric.util.ReflectionHelpers
import java.io.FileDescriptor
import java.util.concurrent.CopyOnWriteArrayList

object VirtualMidi {
    /** One plugged-in keyboard; [ports] are the output ports opened on it. */
    class Keyboard(@JvmField val info: MidiDeviceInfo) {
        @JvmField val ports = CopyOnWriteArrayList<MidiDispatcher>()
        internal val fd = FileDescriptor()
        internal val server: IMidiDeviceServer = ReflectionHelpers.createDelegatingProxy(IMidiDeviceServer::class.java, Server(this))

        /** Sends raw MIDI bytes out of the keyboard's output port. */
        fun send(vararg bytes: Int) {
            val msg = ByteArray(bytes.size) { bytes[it].toByte() }
            for (port in ports) port.send(msg, 0, msg.size, System.nanoTime())
        }

        @JvmOverloads
        fun noteOn(note: Int, velocity: Int = 100) = send(0x90, note, velocity)

        fun noteOff(note: Int) = send(0x80, note, 0)

        /** Sustain pedal (controller 64). */
        fun pedal(down: Boolean) = send(0xB0, 64, if (down) 127 else 0)
    }

    /** The device server side of a keyboard (IMidiDeviceServer), as MidiDevice calls it. */
    class Server(private val keyboard: Keyboard) {
        private val binder = Binder()
        fun asBinder(): IBinder = binder
        fun openOutputPort(token: IBinder, portNumber: Int): FileDescriptor? = if (portNumber == 0) keyboard.fd else null
    }

    /** The service side of MidiManager (IMidiManager). */
    class Service {
        fun getDevices(): Array<MidiDeviceInfo> = keyboards.map { it.info }.toTypedArray()
        fun getDevicesForTransport(transport: Int): Array<MidiDeviceInfo> =
            if (transport == MidiManager.TRANSPORT_MIDI_BYTE_STREAM) getDevices() else emptyArray()
        fun registerListener(token: IBinder, listener: IMidiDeviceListener) { listeners += listener }
        fun unregisterListener(token: IBinder, listener: IMidiDeviceListener) { listeners -= listener }
        fun openDevice(token: IBinder, info: MidiDeviceInfo, callback: IMidiDeviceOpenCallback) {
            callback.onDeviceOpened(keyboards.firstOrNull { it.info.id == info.id }?.server, Binder())
        }
    }

    private val keyboards = CopyOnWriteArrayList<Keyboard>()
    private val listeners = CopyOnWriteArrayList<IMidiDeviceListener>()
    private var nextId = 1

    @JvmStatic
    val binder: IBinder = Binder().apply {
        attachInterface(ReflectionHelpers.createDelegatingProxy(IMidiManager::class.java, Service()), "android.media.midi.IMidiManager")
    }

    @JvmStatic
    fun plug(name: String): Keyboard {
        val info = MidiDeviceInfo(MidiDeviceInfo.TYPE_VIRTUAL, nextId++, 0, 1, emptyArray(), arrayOf(name),
            Bundle().apply { putString(MidiDeviceInfo.PROPERTY_NAME, name) }, false, MidiDeviceInfo.PROTOCOL_UNKNOWN)
        val keyboard = Keyboard(info)
        keyboards += keyboard
        for (listener in listeners) listener.onDeviceAdded(info)
        return keyboard
    }

    @JvmStatic
    fun unplug(keyboard: Keyboard) {
        if (!keyboards.remove(keyboard)) return
        keyboard.ports.clear()
        for (listener in listeners) listener.onDeviceRemoved(keyboard.info)
    }

    /** The keyboard whose output port [fd] stands for (see ShadowMidiOutputPort). */
    @JvmStatic
    fun keyboardFor(fd: FileDescriptor): Keyboard? = keyboards.firstOrNull { it.fd === fd }
}
