/*
 * Checks login, connects if needed with a 2 s grace, sends packet 0xC, waits 2.5 s, then reports
 * through resultState; code 2 marks failure and 0 success.
 */
package app.ui2

class RefreshRoomsTask(
    val client: app.api.RemoteRoomClient,
    val resultState: androidx.compose.runtime.MutableState<Pair<String, Int>?>,
    val roomsState: androidx.compose.runtime.MutableState<List<*>>,
) {
    suspend fun run() {
        if (!app.api.AuthSession.isLoggedIn()) {
            resultState.value = Pair("请先登录", 2)
            return
        }
        if (!client.isConnected()) {
            client.connectSocket(app.api.AuthSession.token)
            kotlinx.coroutines.delay(2000L)
        }
        if (!client.isConnected()) {
            resultState.value = Pair("刷新失败，请尝试重连", 2)
            return
        }
        client.sendPacket(0xC, null)
        kotlinx.coroutines.delay(2500L)
        // roomsState is read after a fixed wait rather than from a reply, so a slow answer shows
        // as no rooms.
        resultState.value = if (roomsState.value.isEmpty()) Pair("已刷新，暂无房间", 0) else Pair("已刷新", 0)
    }
}
