package app.rooms

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import java.util.concurrent.CopyOnWriteArrayList

/** A second room member for the tests: a plain websocket to the server stand-in that keeps every frame it gets. */
class RoomPeer(baseUrl: String, token: String) : WebSocketListener() {
    val frames = CopyOnWriteArrayList<JSONArray>()
    private val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url("$baseUrl/ws?token=$token").build(), this)

    override fun onMessage(webSocket: WebSocket, text: String) {
        frames.add(JSONArray(text))
    }

    fun send(type: Int, data: Any? = null) {
        socket.send((if (data == null) JSONArray().put(type) else JSONArray().put(type).put(data)).toString())
    }

    fun received(type: Int) = frames.filter { it.optInt(0) == type }

    fun close() = socket.close(1000, null)
}
