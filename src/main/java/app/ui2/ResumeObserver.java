package app.ui2;

import java.util.concurrent.atomic.AtomicLong;

import K.c0_2;
import U1.w_2;
import app.api.NoteEvent;
import app.api.RemoteRoomClient;

/**
 * Reacts only to ON_RESUME. Every other lifecycle event is ignored.
 */
public final class ResumeObserver implements androidx.lifecycle.r_2 {
    public final RemoteRoomClient client;
    public final AtomicLong lastResumeTime;
    public final w_2 scope;
    public final c0_2 userState;
    public final c0_2 premiumState;
    public final w_2 syncScope;
    public final c0_2 settingsState;
    public final c0_2 themeState;
    public final c0_2 musicState;

    public ResumeObserver(RemoteRoomClient client, AtomicLong lastResumeTime, w_2 scope, c0_2 userState, c0_2 premiumState, w_2 syncScope, c0_2 settingsState, c0_2 themeState, c0_2 musicState) {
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
    public final void e(androidx.lifecycle.t_2 owner, androidx.lifecycle.n_2 event) {
        if (event == androidx.lifecycle.n_2.ON_RESUME) {
            // The check short-circuits, so premiumState is unboxed only when userState holds null.
            // In that case it must hold a non-null Boolean.
            if ((NoteEvent) this.userState.getValue() != null || (Boolean) this.premiumState.getValue()) {
                this.client.resume();
            }
            // This refresh runs on every resume, outside the time limit below.
            PanelDefaults.refresh(this.syncScope, this.settingsState, this.themeState, true);
            long currentTimeMillis = System.currentTimeMillis();
            // Runs the refresh job at most once per minute
            if (currentTimeMillis - this.lastResumeTime.get() > 60000L) {
                this.lastResumeTime.set(System.currentTimeMillis());
                RefreshJob refreshJob = new RefreshJob(this.musicState, null);
                U1.x_2.q(this.scope, null, 0, refreshJob, 3);
            }
        }
    }
}
