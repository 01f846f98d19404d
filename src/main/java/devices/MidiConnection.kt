package devices

import android.media.midi.MidiDevice
import android.media.midi.MidiOutputPort

/** One opened MIDI device and the output port its notes arrive on. */
class MidiConnection(
    @JvmField val device: MidiDevice,
    @JvmField val port: MidiOutputPort,
)
