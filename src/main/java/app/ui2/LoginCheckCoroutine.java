/*
 * Coroutine body that sets loginState to true when AuthSession reports a logged-in user whose
 * avatar is null or empty. It never writes false, so in every other case the state keeps its
 * current value. invoke creates a fresh instance and runs it straight through, because nothing
 * inside suspends.
 */
package app.ui2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import app.api.AuthSession;
import app.dortavo.ui.AppIcons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LoginCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loginState;

    public LoginCheckCoroutine(MutableState loginState, Continuation $completion) {
        super(2, $completion);
        this.loginState = loginState;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        LoginCheckCoroutine loginCheckCoroutine = new LoginCheckCoroutine(this.loginState, $completion);
        return (Continuation) loginCheckCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoginCheckCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        AuthSession authSession = AuthSession.INSTANCE;
        if (AuthSession.isLoggedIn()) {
            String str = AuthSession.avatar;
            // Example: a logged-in user with avatar "" sets the state to true; a logged-in user
            // with a non-empty avatar changes nothing.
            if (str == null || str.length() == 0) {
                List accentColors = PanelDefaults.accentColors;
                this.loginState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
