// Stand-in hook: Robolectric's ServiceManager shadow, plus the MIDI service (Context.MIDI_SERVICE), which
// Robolectric doesn't provide, so getSystemService gives a working MidiManager backed by VirtualMidi.
// Registered in src/test/resources/robolectric.properties (shadows=).
package standin;

import android.content.Context;
import android.os.IBinder;
import android.os.ServiceManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowMidiServiceManager extends ShadowServiceManager {
    @Implementation
    protected static IBinder getService(String name) {
        return Context.MIDI_SERVICE.equals(name) ? VirtualMidi.getBinder() : ShadowServiceManager.getService(name);
    }
}
