package midi

import android.media.midi.MidiDevice
import android.media.midi.MidiDeviceInfo
import android.media.midi.MidiManager
import android.media.midi.MidiReceiver
import android.os.Handler
import android.os.Looper
import app.log.Logger
import com.rennera.piano.audio.AudioEngine
import devices.MidiConnection

/**
 * Called back once MidiManager has opened [info]. Its first output port is connected to a receiver
 * that plays note on/off and control changes on the AudioEngine and hands them to the connector's
 * event callback on the main thread. Only messages from the selected device (any device while none
 * is selected) are taken, and only while the connector is connected.
 */
class MidiDeviceOpenListener(
    private val connector: MidiConnector,
    private val info: MidiDeviceInfo,
) : MidiManager.OnDeviceOpenedListener {
    override fun onDeviceOpened(device: MidiDevice?) {
        val name = MidiConnector.getDeviceName(info)
        if (device == null) {
            Logger.log("MIDI", "无法打开：$name")
            return
        }
        val port = if (info.outputPortCount > 0) device.openOutputPort(0) else null
        if (port == null) {
            Logger.log("MIDI", "没有输出端口：$name")
            runCatching { device.close() }
            return
        }
        val main = Handler(Looper.getMainLooper())
        port.connect(object : MidiReceiver() {
            // Running status: a data byte without a status byte reuses the last status.
            private var status = 0
            private val data = IntArray(2)
            private var count = 0

            override fun onSend(msg: ByteArray, offset: Int, count: Int, timestamp: Long) {
                for (i in offset until offset + count) {
                    val b = msg[i].toInt() and 0xFF
                    if (b >= 0xF8) continue
                    if (b >= 0x80) {
                        status = if (b < 0xF0) b else 0
                        this.count = 0
                        continue
                    }
                    val kind = status and 0xF0
                    if (kind != 0x80 && kind != 0x90 && kind != 0xB0) continue
                    data[this.count++] = b
                    if (this.count == 2) {
                        this.count = 0
                        handle(kind, data[0], data[1])
                    }
                }
            }

            private fun handle(kind: Int, data1: Int, data2: Int) {
                if (!connector.connected) return
                val selected = connector.deviceId
                if (selected != null && selected != info.id) return
                val event: Int
                val value: Int
                when {
                    kind == 0x90 && data2 > 0 -> {
                        event = 144
                        value = (connector.openCallback?.invoke(data2) as? Number)?.toInt() ?: data2
                        AudioEngine.noteOn(data1, value)
                    }
                    kind == 0xB0 -> {
                        event = 176
                        value = data2
                        AudioEngine.cc(data1, data2)
                    }
                    else -> {
                        event = 128
                        value = 0
                        AudioEngine.noteOff(data1)
                    }
                }
                val callback = connector.deviceCallback ?: return
                main.post { callback.invoke(event, data1, value) }
            }
        })
        connector.openDevices[info.id] = MidiConnection(device, port)
        connector.device = device
        Logger.log("MIDI", "已连接：$name")
        connector.deviceStateListener?.invoke(name, connector.getDeviceNames())
    }
}
