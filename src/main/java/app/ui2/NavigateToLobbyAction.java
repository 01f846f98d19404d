/*
 * Start action for a lobby connection. It sets the lobby name to "lobby", turns the loading flag
 * on, and resets the screen state to an empty list. It then launches ConnectClientTask in the
 * given scope. Both switch branches run the same steps, so caseIndex does not change the outcome.
 */
package app.ui2;

import java.util.List;

import app.api.RemoteRoomClient;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class NavigateToLobbyAction implements Function0 {
    public final int caseIndex;
    public final MutableState lobbyNameState;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState screenState;
    public final RemoteRoomClient api;

    public NavigateToLobbyAction(MutableState lobbyNameState, CoroutineScope scope, MutableState loadingState, MutableState screenState, RemoteRoomClient api, int caseIndex) {
        this.caseIndex = caseIndex;
        this.lobbyNameState = lobbyNameState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.screenState = screenState;
        this.api = api;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        RemoteRoomClient api = this.api;
        MutableState screenState = this.screenState;
        // Kotlin's emptyList is an immutable list, so it is safe to publish as the screen state.
        Object idleState = CollectionsKt.emptyList();
        MutableState loadingState = this.loadingState;
        MutableState lobbyNameState = this.lobbyNameState;
        switch (caseIndex) {
            case 0:
                List list = PanelDefaults.accentColors;
                lobbyNameState.setValue("lobby");
                // Loading is switched on before the task is launched, so the UI can show progress
                // as soon as the connection attempt exists.
                PanelDefaults.setFlag(loadingState, true);
                screenState.setValue(idleState);
                // launch returns without waiting for the task. The lambda ignores the scope
                // argument and hands its continuation to ConnectClientTask.run, which receives the
                // API client and the lobby-name state.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ConnectClientTask(api, lobbyNameState).run(c));
                return unit;
            default:
                List list2 = PanelDefaults.accentColors;
                lobbyNameState.setValue("lobby");
                PanelDefaults.setFlag(loadingState, true);
                screenState.setValue(idleState);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ConnectClientTask(api, lobbyNameState).run(c));
                return unit;
        }
    }
}
