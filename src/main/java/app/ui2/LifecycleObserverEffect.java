/*
 * Forms the body of a DisposableEffect that ties a ResumeObserver to a lifecycle owner. Each time
 * the effect runs, it builds a fresh observer from the stored client, scopes and states and
 * registers it. The returned result unregisters that same instance on dispose, so an observer from
 * one run does not outlive its effect.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import app.api.RemoteRoomClient;
import java.util.concurrent.atomic.AtomicLong;

/**
 * DisposableEffect body. It keeps a ResumeObserver attached to the owner's lifecycle while
 * the effect stays in composition.
 */
public final class LifecycleObserverEffect implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final RemoteRoomClient client;
    /**
     * The same AtomicLong is handed to every observer this effect creates, so its value is shared
     * across observers when the effect is re-run.
     */
    public final AtomicLong lastResumeTime;
    public final CoroutineScope scope;
    public final MutableState userState;
    public final MutableState premiumState;
    public final CoroutineScope syncScope;
    public final MutableState settingsState;
    public final MutableState themeState;
    public final MutableState musicState;

    public LifecycleObserverEffect(LifecycleOwner lifecycleOwner, RemoteRoomClient client, AtomicLong lastResumeTime, CoroutineScope scope, MutableState userState, MutableState premiumState, CoroutineScope syncScope, MutableState settingsState, MutableState themeState, MutableState musicState) {
        this.lifecycleOwner = lifecycleOwner;
        this.client = client;
        this.lastResumeTime = lastResumeTime;
        this.scope = scope;
        this.userState = userState;
        this.premiumState = premiumState;
        this.syncScope = syncScope;
        this.settingsState = settingsState;
        this.themeState = themeState;
        this.musicState = musicState;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        // A new observer is created per run, with the fields passed through unchanged in
        // constructor order.
        ResumeObserver observer = new ResumeObserver(this.client, this.lastResumeTime, this.scope, this.userState, this.premiumState, this.syncScope, this.settingsState, this.themeState, this.musicState);
        // Captured as a local so that dispose removes the observer from the same lifecycle it was
        // added to.
        LifecycleOwner owner = this.lifecycleOwner;
        owner.getLifecycle().addObserver(observer);
        // Removes the observer again when the effect is disposed
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                owner.getLifecycle().removeObserver(observer);
            }
        };
    }
}
