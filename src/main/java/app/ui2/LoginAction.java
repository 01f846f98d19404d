package app.ui2;

import app.api.RemoteRoomClient;
import android.content.Context;

/**
 * Two-argument callback that takes a username and a password. It starts a LoginTask in scope and
 * returns at once, without waiting for the result.
 */
public final class LoginAction implements K1.e_2 {
    public final U1.w_2 scope;
    public final RemoteRoomClient session;
    public final K.c0_2 stepState;
    public final K.c0_2 loadingState;
    public final K.c0_2 errorState;
    public final K.c0_2 resultState;
    public final K.c0_2 rememberState;
    public final K.c0_2 repository;
    public final Context context;
    public final K.c0_2 usernameState;
    public final K.c0_2 passwordState;
    public final K.c0_2 roomState;
    public final K.c0_2 rememberSessionState;
    public final K.c0_2 showErrorState;
    public final K.c0_2 sessionState;
    public final K.c0_2 statusState;
    public final K.c0_2 visibleState;
    public final K.c0_2 connectingState;
    public final K.c0_2 readyState;
    public final K.c0_2 retryState;
    public final K.c0_2 userListState;
    public final K.c0_2 chatState;
    public final K.c0_2 scrollState;
    public final K.c0_2 focusState;
    public final K.c0_2 keyboardState;
    public final K.c0_2 sheetState;
    public final K.c0_2 pendingState;
    public final K.c0_2 dismissState;
    public final K.c0_2 confirmState;
    public final K.c0_2 layoutState;
    public final K.c0_2 iconState;
    public final K.c0_2 labelState;

    /**
     * Nearly every argument is the same holder type, so swapping two of them still compiles. The
     * order must match the LoginTask call below.
     */
    public LoginAction(U1.w_2 scope, RemoteRoomClient remoteRoomClient, K.c0_2 stepState, K.c0_2 loadingState, K.c0_2 errorState, K.c0_2 resultState, K.c0_2 rememberState, K.c0_2 repository, Context context, K.c0_2 usernameState, K.c0_2 passwordState, K.c0_2 roomState, K.c0_2 rememberSessionState, K.c0_2 showErrorState, K.c0_2 sessionState, K.c0_2 statusState, K.c0_2 visibleState, K.c0_2 connectingState, K.c0_2 readyState, K.c0_2 retryState, K.c0_2 userListState, K.c0_2 chatState, K.c0_2 scrollState, K.c0_2 focusState, K.c0_2 keyboardState, K.c0_2 sheetState, K.c0_2 pendingState, K.c0_2 dismissState, K.c0_2 confirmState, K.c0_2 layoutState, K.c0_2 iconState, K.c0_2 labelState) {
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
    public final Object i(Object obj, Object obj2) {
        // Both arguments must be Strings or the casts throw ClassCastException.
        String username = (String) obj;
        String password = (String) obj2;
        L1.i_2.e(username, "u");
        L1.i_2.e(password, "p");
        // A new task is built on each call. It receives the same holder objects this action was
        // created with, in constructor order, plus a trailing null.
        LoginTask loginTask = new LoginTask(username, password, session, stepState, loadingState, errorState, resultState, rememberState, repository, context, usernameState, passwordState, roomState, rememberSessionState, showErrorState, sessionState, statusState, visibleState, connectingState, readyState, retryState, userListState, chatState, scrollState, focusState, keyboardState, sheetState, pendingState, dismissState, confirmState, layoutState, iconState, labelState, null);
        // Calling this twice starts two tasks. Nothing here cancels or waits for an earlier one.
        U1.x_2.q(scope, null, 0, loginTask, 3);
        return y1.m_2.a;
    }
}
