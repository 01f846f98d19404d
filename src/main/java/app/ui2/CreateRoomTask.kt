/*
 * Creates a room by sending a join request and awaiting a Boolean outcome on a channel that is
 * exposed, with the room name, through roomState. A non-null roomState marks an attempt in
 * progress and is cleared in finally; any error text ends up in the lobby message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.AuthSession
import app.api.RemoteRoomClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class CreateRoomTask(
    private val roomName: String,
    private val client: RemoteRoomClient,
    private val accountId: String,
    private val region: String,
    private val authState: MutableState<String>,
    private val roomState: MutableState<Pair<String, Channel<Boolean>>?>,
    private val statusState: MutableState<String?>,
    private val fallbackName: MutableState<String>,
    private val titleState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val lobbyState: MutableState<Pair<String, Int>?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createRoom(roomName, client, accountId, region, authState,
        roomState, statusState, fallbackName, titleState, errorState, lobbyState)
}

private suspend fun createRoom(
    roomName: String,
    client: RemoteRoomClient,
    accountId: String,
    region: String,
    authState: MutableState<String>,
    roomState: MutableState<Pair<String, Channel<Boolean>>?>,
    statusState: MutableState<String?>,
    fallbackName: MutableState<String>,
    titleState: MutableState<String>,
    errorState: MutableState<String?>,
    lobbyState: MutableState<Pair<String, Int>?>,
) {
    // Not logged in: route to "auth" before any room state is set.
    if (!AuthSession.isLoggedIn()) {
        authState.value = "auth"
        return
    }
    // Another attempt is already in progress, so this one exits.
    if (roomState.value != null) return
    // CONFLATED keeps only the latest outcome, so whoever sends the result never suspends.
    val pending = Channel<Boolean>(Channel.CONFLATED)
    roomState.value = roomName to pending
    statusState.value = "正在创建房间…"
    val error: String? = try {
        if (!client.isConnected) {
            client.connectSocket(AuthSession.token)
            // Gives the socket 1.5 s to connect before the single recheck below.
            delay(1500)
        }
        if (!client.isConnected) {
            "网络未连接，请检查网络后重试"
        } else {
            val name = AuthSession.nickname ?: fallbackName.value
            client.joinRoom(roomName, name, accountId, titleState.value,
                AuthSession.token, region)
            // No answer within 10 s counts the same as false.
            val success = withTimeoutOrNull(10_000) { pending.receive() } ?: false
            // Prefers an error text that other code stored in errorState, else a timeout text;
            // errorState is then reset, on success too, for the next attempt.
            val message = if (!success) (errorState.value ?: "创建超时，请重试") else null
            errorState.value = null
            message
        }
    } finally {
        // Runs on success, failure or cancellation, so a later attempt is never blocked by a stale
        // roomState.
        roomState.value = null
        pending.cancel()
    }
    // The error is shown only if the UI is still in the lobby when the attempt ends.
    if (error != null && authState.value == "lobby") {
        lobbyState.value = error to 2
    }
}
