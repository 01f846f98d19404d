// Stand-in for the data path of MidiOutputPort: on a device it reads packets from a socket that the MIDI
// service hands over; here the port is fed in process by the VirtualMidi keyboard it was opened on, and
// passes the bytes to the receivers connected to it. Registered in robolectric.properties (shadows=).
package standin;

import android.media.midi.IMidiDeviceServer;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.IBinder;
import com.android.internal.midi.MidiDispatcher;
import java.io.FileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MidiOutputPort.class, isInAndroidSdk = false)
public class ShadowMidiOutputPort {
    private final MidiDispatcher dispatcher = new MidiDispatcher();
    private VirtualMidi.Keyboard keyboard;

    @Implementation
    protected void __constructor__(IMidiDeviceServer server, IBinder token, FileDescriptor fd, int portNumber) {
        keyboard = VirtualMidi.keyboardFor(fd);
        if (keyboard != null) keyboard.ports.add(dispatcher);
    }

    @Implementation
    protected void onConnect(MidiReceiver receiver) {
        dispatcher.getSender().connect(receiver);
    }

    @Implementation
    protected void onDisconnect(MidiReceiver receiver) {
        dispatcher.getSender().disconnect(receiver);
    }

    @Implementation
    protected void close() {
        if (keyboard != null) keyboard.ports.remove(dispatcher);
    }
}
