/*
 * Reacts only to lifecycle resume events; all other events are ignored. On resume it resumes the
 * room client when a user event or the premium flag is set, restarts a loop update in the sync
 * scope, and launches a profile refresh in the main scope when enough time has passed. The
 * AtomicLong holds the time of the last refresh and is both read and updated here, so every
 * observer given the same instance shares that throttle.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.concurrent.atomic.AtomicLong;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;

public final class ResumeObserver implements LifecycleEventObserver {
    public final RemoteRoomClient client;
    public final AtomicLong lastResumeTime;
    public final CoroutineScope scope;
    public final MutableState userState;
    public final MutableState premiumState;
    public final CoroutineScope syncScope;
    public final MutableState settingsState;
    public final MutableState themeState;
    public final MutableState musicState;

    public ResumeObserver(RemoteRoomClient client, AtomicLong lastResumeTime, CoroutineScope scope, MutableState userState, MutableState premiumState, CoroutineScope syncScope, MutableState settingsState, MutableState themeState, MutableState musicState) {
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
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Either a non-null NoteEvent in userState or a true premiumState resumes the client.
            // premiumState is only unboxed when userState is null, and it must then hold a
            // non-null Boolean.
            if ((NoteEvent) this.userState.getValue() != null || (Boolean) this.premiumState.getValue()) {
                this.client.resume();
            }
            // Runs on every resume, independent of the time check below.
            PanelDefaults.launchLoopUpdate(this.syncScope, this.settingsState, this.themeState, true);
            long currentTimeMillis = System.currentTimeMillis();
            // Runs the refresh job at most once per minute
            if (currentTimeMillis - this.lastResumeTime.get() > 60000L) {
                // Stores the time before launching, so a resume that arrives while the job is
                // still running is already throttled.
                this.lastResumeTime.set(System.currentTimeMillis());
                ProfileLoader refreshJob = new ProfileLoader(this.musicState);
                // Runs in scope with the default context and start mode. refreshJob.run receives
                // the coroutine's continuation.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> refreshJob.run(c));
            }
        }
    }
}
