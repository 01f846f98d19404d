/*
 * Joins a remote room once the user is logged in and the socket is connected, then waits up to ten
 * seconds for a Boolean on a conflated channel that it publishes in joinState next to the user
 * name. That channel is the only way the wait can end with true. Any failure message comes from
 * errorState or the timeout text, and is posted to resultState with code 2 only while authState is
 * still "lobby".
 */
package app.ui2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class JoinRoomTask(
    val userName: String,
    val client: app.api.RemoteRoomClient,
    val roomCode: String,
    val authState: androidx.compose.runtime.MutableState<String?>,
    val joinState: androidx.compose.runtime.MutableState<Pair<String, Channel<Boolean>>?>,
    val statusMessage: androidx.compose.runtime.MutableState<String?>,
    val nameState: androidx.compose.runtime.MutableState<String>,
    val codeState: androidx.compose.runtime.MutableState<String>,
    val errorState: androidx.compose.runtime.MutableState<String?>,
    val resultState: androidx.compose.runtime.MutableState<Pair<String, Int>?>,
) {
    suspend fun run() {
        if (!app.api.AuthSession.isLoggedIn()) {
            authState.value = "auth"
            return
        }
        // A non-null joinState means a join is already under way, so a second call returns without
        // doing anything.
        if (joinState.value != null) return
        // Conflated, so a send never suspends and only the latest result is kept for the single
        // receive below.
        val job = Channel<Boolean>(Channel.CONFLATED)
        joinState.value = Pair(userName, job)
        statusMessage.value = "正在进入房间…"
        // Message shown when joining fails; null on success
        var failure: String? = null
        try {
            if (!client.isConnected()) {
                client.connectSocket(app.api.AuthSession.token)
                // The connect is given a fixed 1.5 s, and the second isConnected check decides the
                // outcome.
                kotlinx.coroutines.delay(1500L)
            }
            if (!client.isConnected()) {
                failure = "网络未连接，请检查网络后重试"
            } else {
                // The session nickname wins; the typed name is used only when it is null.
                val nick = app.api.AuthSession.nickname ?: nameState.value
                client.joinRoom(userName, nick, roomCode, codeState.value, app.api.AuthSession.token, null)
                // A timeout yields null, which counts the same as a received false.
                val ok = withTimeoutOrNull(10_000L) {
                    job.receive()
                } ?: false
                if (!ok) {
                    failure = errorState.value ?: "加入超时，请检查房间码后重试"
                }
                // Cleared after every attempt so a stale error never labels the next join.
                errorState.value = null
            }
        } finally {
            // Runs even on cancellation, so the busy guard is always released and the closed
            // channel refuses later sends.
            joinState.value = null
            job.close()
        }
        if (failure != null && authState.value == "lobby") {
            resultState.value = Pair(failure, 2)
        }
    }
}
