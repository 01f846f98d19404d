/*
 * Registers a second account straight into a PianoServer's account and token maps and opens its
 * own websocket, so a test can act as another client. The constructor writes the account with a
 * random token; connect() must run before send() or close(), since the socket is set only there.
 * Each text frame received is parsed as a JSON array and kept in order in received.
 */
package app.account

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import standin.PianoServer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** A second user: an account on the server stand-in and its own websocket, as another phone would hold. */
internal class Peer(private val server: PianoServer, val username: String, nickname: String) {
    /**
     * Copy-on-write because OkHttp calls onMessage on its own thread while the test reads this
     * list.
     */
    val received = CopyOnWriteArrayList<JSONArray>()
    private val token = UUID.randomUUID().toString()
    private lateinit var socket: WebSocket

    init {
        // Both writes happen under the server object's monitor, so code locking the same object
        // never sees only one of them.
        synchronized(server) {
            server.accounts[username] = PianoServer.Account(username, "secret1", nickname, "")
            server.tokens[token] = username
        }
    }

    fun connect(): Peer {
        val url = server.baseUrl.replaceFirst("http", "ws") + "/ws?token=$token"
        socket = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { received.add(JSONArray(text)) }
        })
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s; on timeout it still returns, so the peer may not be
        // listed yet.
        while (server.conns.none { it.username == username } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return this
    }

    /**
     * Every frame is a two-element array: [type, data].
     */
    fun send(type: Int, data: JSONObject) = socket.send(JSONArray().put(type).put(data).toString())

    /**
     * 1000 is the websocket normal-closure code.
     */
    fun close() = socket.close(1000, null)
}
