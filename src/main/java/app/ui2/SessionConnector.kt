/*
 * When already logged in, opens the socket with the stored token and then fetches session data on
 * the IO dispatcher; otherwise does nothing.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.AuthSession
import app.api.RemoteRoomClient

class SessionConnector(private val connection: RemoteRoomClient) {
    suspend fun run() {
        if (AuthSession.isLoggedIn()) {
            connection.connectSocket(AuthSession.token)
            withContext(Dispatchers.IO) { AuthSession.fetchSession() }
        }
    }
}
