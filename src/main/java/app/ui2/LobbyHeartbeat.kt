/*
 * While lobbyState is "lobby" and the user is logged in, reconnects if needed and sends packet 12
 * with no payload every two seconds.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.api.AuthSession
import app.api.RemoteRoomClient

class LobbyHeartbeat(
    private val connection: RemoteRoomClient,
    private val lobbyState: MutableState<String>
) {
    suspend fun run() {
        while (lobbyState.value == "lobby") {
            if (AuthSession.isLoggedIn()) {
                if (!connection.isConnected()) {
                    connection.checkConnection()
                }
                connection.sendPacket(12, null)
            }
            // The state is checked only between delays, so the loop ends up to two seconds after
            // leaving the lobby.
            delay(2_000L)
        }
    }
}
