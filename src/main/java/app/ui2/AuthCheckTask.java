/*
 * Runs one of two click actions, chosen by mode, on the captured state. Mode 0 writes a screen key
 * string into state based on login status. Every other mode treats state as a Boolean flag and
 * starts a SyncCoroutine in scope only while that flag is false.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import app.api.AuthSession;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthCheckTask implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState state;

    public AuthCheckTask(CoroutineScope scope, MutableState state, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        MutableState state = this.state;
        // The value in state must match the mode. Mode 0 writes a String, while any other mode
        // casts the current value to Boolean, so a null or String value there throws.
        switch (mode) {
            case 0:
                {
                    // Opens the profile when logged in, the login screen otherwise
                    AuthSession session = AuthSession.INSTANCE;
                    if (AuthSession.isLoggedIn()) {
                        List accentColors = PanelDefaults.accentColors;
                        state.setValue("profile");
                    } else {
                        List accentColors = PanelDefaults.accentColors;
                        state.setValue("auth");
                    }
                    return unit;
                }
            default:
                if (!((Boolean) state.getValue())) {
                    // The flag is set before the launch, so a second invoke while it stays true
                    // launches nothing. The coroutine receives the same state.
                    state.setValue(Boolean.TRUE);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(state, null));
                }
                return unit;
        }
    }
}
