/*
 * Without a login it sets authState to "auth"; otherwise it constructs a SessionFetcher on the IO
 * dispatcher, then opens the socket with the session token and a ConnectCallback.
 */
package app.ui2

import app.api.SessionFetcher
import kotlinx.coroutines.withContext

class ConnectClientTask(
    val client: app.api.RemoteRoomClient,
    val authState: androidx.compose.runtime.MutableState<String?>,
) {
    suspend fun run() {
        if (!app.api.AuthSession.isLoggedIn()) {
            authState.value = "auth"
            return
        }
        withContext(kotlinx.coroutines.Dispatchers.IO) { SessionFetcher() }
        client.connectSocket(app.api.AuthSession.token, ConnectCallback(client, 4))
    }
}
