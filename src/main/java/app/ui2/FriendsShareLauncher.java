/*
 * Consumes a pending value held in NotificationHelper2.stateNullable and opens a chat for it.
 * invoke creates a fresh instance and runs invokeSuspend immediately; that body clears the pending
 * value, sets stateA's flag, moves statusState to "friends" and passes the context,
 * shareRepository, stateB, stateC, stateD and the value to PanelDefaults.openChat.
 */
package app.ui2;

import kotlin.ResultKt;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.api.RemoteRoomClient;
import app.dortavo.ui.AppIcons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FriendsShareLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateA;
    public final MutableState statusState;
    public final Context context;
    public final RemoteRoomClient shareRepository;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;

    public FriendsShareLauncher(MutableState stateA, MutableState statusState, Context context, RemoteRoomClient shareRepository, MutableState stateB, MutableState stateC, MutableState stateD, Continuation continuation) {
        super(2, continuation);
        this.stateA = stateA;
        this.statusState = statusState;
        this.context = context;
        this.shareRepository = shareRepository;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        MutableState mutableState = stateC;
        MutableState mutableState2 = stateD;
        // Arguments follow constructor order; stateC and stateD keep their places despite the
        // local names.
        return new FriendsShareLauncher(stateA, statusState, context, shareRepository, stateB, mutableState, mutableState2, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        FriendsShareLauncher friendsShareLauncher = (FriendsShareLauncher) create(coroutineScope, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        friendsShareLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        MutableState pending = NotificationHelper2.stateNullable;
        String str = (String) pending.getValue();
        Unit unit = Unit.INSTANCE;
        // With nothing pending the body returns without changing any state.
        if (str == null) {
            return unit;
        }
        // Clearing the pending value before openChat means each value is handled once; a second
        // run finds null and returns at the check above.
        pending.setValue(null);
        PanelDefaults.setFlag(stateA, true);
        // statusState is set before openChat is called, so it already reads "friends" when
        // openChat runs.
        statusState.setValue("friends");
        MutableState mutableState = stateD;
        PanelDefaults.openChat(context, shareRepository, stateB, stateC, mutableState, str);
        return unit;
    }
}
