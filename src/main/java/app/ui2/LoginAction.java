/*
 * Turns a username and password into a background login. Each invoke checks both strings, builds a
 * new LoginJob holding them plus the client, the context and the stored state holders, and
 * launches it on scope. Calls are not deduplicated, so two quick calls start two jobs that are
 * handed the same holders.
 */
package app.ui2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.api.RemoteRoomClient;
import android.content.Context;

/**
 * Two-argument callback that takes a username and a password. It starts a LoginJob in scope and
 * returns at once, without waiting for the result.
 */
public final class LoginAction implements Function2 {
    /**
     * Parent of the launched jobs. Cancelling this scope cancels running logins, and a job
     * launched on an already cancelled scope is cancelled before its block runs.
     */
    public final CoroutineScope scope;
    public final RemoteRoomClient session;
    /**
     * This class only stores and forwards the holders from here on; invoke reads none of them.
     */
    public final MutableState stepState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState rememberState;
    public final MutableState repository;
    /**
     * Held as long as this callback object lives and passed to each job.
     */
    public final Context context;
    public final MutableState usernameState;
    public final MutableState passwordState;
    public final MutableState roomState;
    public final MutableState rememberSessionState;
    public final MutableState showErrorState;
    public final MutableState sessionState;
    public final MutableState statusState;
    public final MutableState visibleState;
    public final MutableState connectingState;
    public final MutableState readyState;
    public final MutableState retryState;
    public final MutableState userListState;
    public final MutableState chatState;
    public final MutableState scrollState;
    public final MutableState focusState;
    public final MutableState keyboardState;
    public final MutableState sheetState;
    public final MutableState pendingState;
    public final MutableState dismissState;
    public final MutableState confirmState;
    public final MutableState layoutState;
    public final MutableState iconState;
    public final MutableState labelState;

    /**
     * Nearly every argument is the same holder type, so swapping two of them still compiles. The
     * order must match the LoginJob call below.
     */
    public LoginAction(CoroutineScope scope, RemoteRoomClient remoteRoomClient, MutableState stepState, MutableState loadingState, MutableState errorState, MutableState resultState, MutableState rememberState, MutableState repository, Context context, MutableState usernameState, MutableState passwordState, MutableState roomState, MutableState rememberSessionState, MutableState showErrorState, MutableState sessionState, MutableState statusState, MutableState visibleState, MutableState connectingState, MutableState readyState, MutableState retryState, MutableState userListState, MutableState chatState, MutableState scrollState, MutableState focusState, MutableState keyboardState, MutableState sheetState, MutableState pendingState, MutableState dismissState, MutableState confirmState, MutableState layoutState, MutableState iconState, MutableState labelState) {
        this.scope = scope;
        this.session = remoteRoomClient;
        this.stepState = stepState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.rememberState = rememberState;
        this.repository = repository;
        this.context = context;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.roomState = roomState;
        this.rememberSessionState = rememberSessionState;
        this.showErrorState = showErrorState;
        this.sessionState = sessionState;
        this.statusState = statusState;
        this.visibleState = visibleState;
        this.connectingState = connectingState;
        this.readyState = readyState;
        this.retryState = retryState;
        this.userListState = userListState;
        this.chatState = chatState;
        this.scrollState = scrollState;
        this.focusState = focusState;
        this.keyboardState = keyboardState;
        this.sheetState = sheetState;
        this.pendingState = pendingState;
        this.dismissState = dismissState;
        this.confirmState = confirmState;
        this.layoutState = layoutState;
        this.iconState = iconState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String username = (String) obj;
        String password = (String) obj2;
        // Each cast runs before its null check, so a non-String argument throws
        // ClassCastException, and a null one fails with an exception naming u or p.
        Intrinsics.checkNotNullParameter(username, "u");
        Intrinsics.checkNotNullParameter(password, "p");
        // A fresh job per call, given the same holder references this object stores, so concurrent
        // jobs target the same state.
        LoginJob loginTask = new LoginJob(username, password, session, stepState, loadingState, errorState, resultState, rememberState, repository, context, usernameState, passwordState, roomState, rememberSessionState, showErrorState, sessionState, statusState, visibleState, connectingState, readyState, retryState, userListState, chatState, scrollState, focusState, keyboardState, sheetState, pendingState, dismissState, confirmState, layoutState, iconState, labelState);
        // EmptyCoroutineContext adds nothing, so the job runs in the scope's own context, and
        // CoroutineStart.DEFAULT schedules it at once. The block ignores its scope argument and
        // hands only the continuation to loginTask.run.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> loginTask.run(c));
        // Returns Unit before the launched job finishes. The Job handle from launch is dropped, so
        // this caller cannot cancel or await that job directly.
        return Unit.INSTANCE;
    }
}
