/*
 * Plugs a keyboard in through VirtualMidi and checks, through the platform MidiManager, that it
 * shows up as a virtual device with one output port, that an opened port passes on its note and
 * pedal messages, and that unplugging removes it. Device callbacks and the openDevice result are
 * posted to the main looper, so each step that waits for them idles that looper first. The
 * assertions right after noteOn and pedal show that messages reach the receiver without idling.
 */
package standin

import android.content.Context
import android.media.midi.MidiDevice
import android.media.midi.MidiDeviceInfo
import android.media.midi.MidiManager
import android.media.midi.MidiReceiver
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VirtualMidiTest {
    @Test
    fun pluggedKeyboardSendsThroughOpenedPort() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.MIDI_SERVICE) as MidiManager
        val main = Handler(Looper.getMainLooper())
        val added = mutableListOf<String?>()
        val removed = mutableListOf<String?>()
        manager.registerDeviceCallback(object : MidiManager.DeviceCallback() {
            override fun onDeviceAdded(info: MidiDeviceInfo) { added += info.properties.getString(MidiDeviceInfo.PROPERTY_NAME) }
            override fun onDeviceRemoved(info: MidiDeviceInfo) { removed += info.properties.getString(MidiDeviceInfo.PROPERTY_NAME) }
        }, main)

        val keys = VirtualMidi.plug("Test Keys")
        // Runs the onDeviceAdded callback posted to the main handler, so added is filled before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Test Keys"), added)
        val info = manager.devices.single { it.properties.getString(MidiDeviceInfo.PROPERTY_NAME) == "Test Keys" }
        assertEquals(MidiDeviceInfo.TYPE_VIRTUAL, info.type)
        assertEquals(1, info.outputPortCount)

        var device: MidiDevice? = null
        manager.openDevice(info, { device = it }, main)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(device)
        val port = device!!.openOutputPort(0)
        val got = mutableListOf<ByteArray>()
        port.connect(object : MidiReceiver() {
            override fun onSend(msg: ByteArray, offset: Int, count: Int, timestamp: Long) {
                // Keeps only the count bytes from offset, so each entry holds exactly one message.
                got += msg.copyOfRange(offset, offset + count)
            }
        })

        keys.noteOn(60, 100)
        keys.pedal(true)
        assertEquals(2, got.size)
        // Note-on for channel 1 (status 0x90), key 60, velocity 100.
        assertArrayEquals(byteArrayOf(0x90.toByte(), 60, 100), got[0])
        // pedal(true) arrives as a control change (0xB0) on controller 64, the sustain pedal, with
        // value 127.
        assertArrayEquals(byteArrayOf(0xB0.toByte(), 64, 127), got[1])

        VirtualMidi.unplug(keys)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Test Keys"), removed)
        // No device is left registered once the keyboard is unplugged.
        assertEquals(0, manager.devices.size)
        port.close()
        device!!.close()
    }
}
