// Stand-in for the app's server (api./auth./piano.example), which can't be had: an in-process HTTP and
// websocket server on 127.0.0.1 (OkHttp's MockWebServer) that serves every endpoint and packet the
// client uses from its own in-memory state: accounts, tokens, profiles, friends, direct messages, rooms
// that relay notes, pedal, chat and shared songs, invites, notices, reports, bans, update manifests and
// files. The start command and the tests start it and point the app at it (app.api.ServerConfig).
package standin

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps every account, token, room and message in plain in-memory collections and guards them with
 * this object's monitor: the dispatcher installed by start routes each HTTP request by path
 * through serve, which finds the caller from a token in the query or the JSON body, and the
 * websocket listener Conn hands each [type, data] frame to handle under the same lock. start must
 * run before baseUrl is read, since the update manifests build their apk links from it. A room's
 * host is its first member, a member's id is its index in the member list, a fifth member is
 * refused, and the room is dropped once its last member leaves.
 */
class PianoServer {
    class Account(val username: String, var password: String, var nickname: String, var avatar: String) {
        var level = 1
        var xp = 0
        var onlineSeconds = 0L
        var banReason: String? = null
        var banUntil = 0L
        val friends = LinkedHashSet<String>()
        val requests = LinkedHashSet<String>()   // incoming friend requests
        val blocks = LinkedHashSet<String>()
        val invites = LinkedHashMap<String, JSONObject>()  // room code -> invite
    }

    class Release(val versionCode: Int, val versionName: String, val notes: String, val apk: ByteArray, val force: Boolean = false, var sha256: String? = null)

    inner class Conn(val username: String?, val token: String?) : WebSocketListener() {
        lateinit var socket: WebSocket
        var room: Room? = null
        val pid get() = room?.members?.indexOf(this) ?: 0   // a member's id is its seat, counted from 0
        var name = "琴友"
        var midiDevice: String? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            synchronized(this@PianoServer) {
                conns.add(this)
                if (username != null) {
                    sendFriends(username)
                    notifyFriendsOf(username)
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(this@PianoServer) { handle(this, JSONArray(text)) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            closed()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed()

        private fun closed() = synchronized(this@PianoServer) {
            if (conns.remove(this)) {
                leaveRoom(this)
                if (username != null) notifyFriendsOf(username)
            }
        }

        fun send(type: Int, data: Any? = null) {
            socket.send((if (data == null) JSONArray().put(type) else JSONArray().put(type).put(data)).toString())
        }
    }

    class Room(val code: String, var title: String, val pass: String) {
        val members = ArrayList<Conn>()
        val chat = ArrayList<JSONObject>()
        var song: JSONObject? = null
        var songSpeed = 1.0
    }

    val accounts = LinkedHashMap<String, Account>()
    val tokens = LinkedHashMap<String, String>()
    val rooms = LinkedHashMap<String, Room>()
    val conns = CopyOnWriteArrayList<Conn>()
    val reports = ArrayList<JSONObject>()
    val dms = LinkedHashMap<String, ArrayList<JSONObject>>()
    var noticeText = ""
    var noticeEnabled = false
    var release: Release? = null
    var testRelease: Release? = null
    var testPassword = ""

    private val server = MockWebServer()
    lateinit var baseUrl: String
        private set

    fun start(): String {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@PianoServer) { serve(request) }
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}"
        return baseUrl
    }

    fun stop() {
        conns.forEach { runCatching { it.socket.close(1001, "server stop") } }
        server.shutdown()
    }

    // ---- what a test or the start command may change ----

    @Synchronized
    fun ban(username: String, reason: String, until: Long) {
        accounts[username]?.apply { banReason = reason; banUntil = until }
    }

    @Synchronized
    fun setNotice(text: String, enabled: Boolean) {
        noticeText = text
        noticeEnabled = enabled
    }

    /** Packet 34: a banner to every connected client; null takes it down. */
    @Synchronized
    fun broadcastBanner(text: String?) {
        conns.forEach { it.send(34, JSONObject().put("text", text ?: "").put("enabled", text != null)) }
    }

    // ---- HTTP ----

    private fun json(code: Int, body: JSONObject) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, text: String) = json(code, JSONObject().put("error", text))

    private fun userJson(a: Account) = JSONObject().put("username", a.username).put("nickname", a.nickname).put("avatar", a.avatar)

    private fun login(a: Account): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = a.username
        return json(200, JSONObject().put("token", token).put("user", userJson(a)))
    }

    private fun serve(req: RecordedRequest): MockResponse {
        val url = req.requestUrl!!
        val path = url.encodedPath
        val body = if (req.method == "POST") runCatching { JSONObject(req.body.readUtf8()) }.getOrElse { JSONObject() } else JSONObject()
        val token = url.queryParameter("token") ?: body.optString("token", "")
        val me = tokens[token]?.let { accounts[it] }
        return when (path) {
            "/ws" -> MockResponse().withWebSocketUpgrade(Conn(me?.username, token))
            "/api/register" -> {
                val username = body.optString("username")
                val password = body.optString("password")
                when {
                    !username.matches(Regex("[A-Za-z0-9]{2,20}")) -> error(400, "用户名需为 2-20 位字母或数字")
                    password.length < 6 -> error(400, "密码至少 6 位")
                    accounts.containsKey(username) -> error(409, "用户名已存在")
                    else -> {
                        val a = Account(username, password, body.optString("nickname").ifEmpty { username }, body.optString("avatar"))
                        accounts[username] = a
                        login(a)
                    }
                }
            }
            "/api/login" -> {
                val a = accounts[body.optString("username")]
                if (a == null || a.password != body.optString("password")) error(401, "用户名或密码错误") else login(a)
            }
            "/api/logout" -> {
                // A login that ends ends the connections made with it.
                if (tokens.remove(token) != null) conns.filter { it.token == token }.forEach { it.socket.close(1000, "logout") }
                json(200, JSONObject().put("ok", true))
            }
            "/api/me" -> if (me == null) error(401, "未登录") else {
                val o = JSONObject().put("user", userJson(me))
                    .put("progress", JSONObject().put("level", me.level).put("xp", me.xp).put("onlineSeconds", me.onlineSeconds))
                if (me.banReason != null && (me.banUntil == 0L || me.banUntil > System.currentTimeMillis())) {
                    o.put("banned", JSONObject().put("reason", me.banReason).put("until", me.banUntil))
                }
                json(200, o)
            }
            "/api/profile" -> if (me == null) error(401, "未登录") else {
                body.optString("nickname").takeIf { it.isNotEmpty() }?.let { me.nickname = it }
                body.optString("avatar").takeIf { it.isNotEmpty() }?.let { me.avatar = it }
                json(200, JSONObject().put("user", userJson(me)))
            }
            "/api/change-password" -> when {
                me == null -> error(401, "未登录")
                me.password != body.optString("oldPassword") -> json(400, JSONObject().put("ok", false).put("error", "原密码错误"))
                body.optString("newPassword").length < 6 -> json(400, JSONObject().put("ok", false).put("error", "新密码至少 6 位"))
                else -> {
                    me.password = body.optString("newPassword")
                    json(200, JSONObject().put("ok", true))
                }
            }
            "/api/search-user" -> if (me == null) error(401, "未登录") else {
                val q = url.queryParameter("q").orEmpty().lowercase()
                val users = JSONArray()
                accounts.values.filter { it !== me && q.isNotEmpty() && (q in it.username.lowercase() || q in it.nickname.lowercase()) }
                    .forEach { users.put(userJson(it)) }
                json(200, JSONObject().put("users", users))
            }
            "/api/report" -> if (me == null) error(401, "未登录") else {
                reports.add(JSONObject().put("from", me.username).put("target", body.optString("target"))
                    .put("reason", body.optString("reason")).put("detail", body.optString("detail")))
                json(200, JSONObject().put("ok", true))
            }
            "/api/notice" -> json(200, JSONObject().put("notice", JSONObject().put("text", noticeText).put("enabled", noticeEnabled)))
            "/update/release.json" -> manifest(release, "release")
            "/update/test.json" -> if (url.queryParameter("password") != testPassword) error(403, "密码不对") else manifest(testRelease, "test")
            "/update/release.apk" -> release?.let { MockResponse().setBody(Buffer().write(it.apk)) } ?: error(404, "无")
            "/update/test.apk" -> testRelease?.let { MockResponse().setBody(Buffer().write(it.apk)) } ?: error(404, "无")
            else -> error(404, "未知接口")
        }
    }

    private fun manifest(r: Release?, name: String): MockResponse {
        if (r == null) return error(404, "无更新")
        val sha = r.sha256 ?: MessageDigest.getInstance("SHA-256").digest(r.apk).joinToString("") { "%02x".format(it) }
        return json(200, JSONObject().put("versionCode", r.versionCode).put("versionName", r.versionName)
            .put("apkUrl", "$baseUrl/update/$name.apk").put("sha256", sha).put("size", r.apk.size.toLong())
            .put("notes", r.notes).put("force", r.force))
    }

    // ---- websocket ----

    private fun connsOf(username: String) = conns.filter { it.username == username }

    private fun friendUser(a: Account, text: String? = null) = userJson(a).put("online", connsOf(a.username).isNotEmpty())
        .put("level", a.level).apply { if (text != null) put("text", text) }

    private fun sendFriends(username: String) {
        val a = accounts[username] ?: return
        val pending = accounts.values.filter { username in it.requests }
        val o = JSONObject()
            .put("friends", JSONArray(a.friends.mapNotNull { accounts[it]?.let { f -> friendUser(f) } }))
            .put("requests", JSONArray(a.requests.mapNotNull { accounts[it]?.let { f -> friendUser(f) } }))
            .put("pending", JSONArray(pending.map { friendUser(it) }))
            .put("blocks", JSONArray(a.blocks.mapNotNull { accounts[it]?.let { f -> friendUser(f) } }))
        connsOf(username).forEach { it.send(19, o) }
    }

    private fun notifyFriendsOf(username: String) {
        accounts[username]?.friends?.forEach { sendFriends(it) }
    }

    private fun roomState(room: Room) = JSONObject().put("room", room.code).put("locked", room.pass.isNotEmpty())
        .put("players", JSONArray(room.members.mapIndexed { i, m ->
            val a = m.username?.let { accounts[it] }
            JSONObject().put("id", m.pid).put("name", m.name).put("isHost", i == 0).put("username", m.username ?: "")
                .put("midiDevice", m.midiDevice ?: "").put("avatar", a?.avatar ?: "").put("level", a?.level ?: 1)
        }))

    private fun roomList() = JSONArray(rooms.values.map { r ->
        JSONObject().put("code", r.code).put("title", r.title).put("host", r.members.firstOrNull()?.name ?: "")
            .put("count", r.members.size).put("locked", r.pass.isNotEmpty()).put("hasPass", r.pass.isNotEmpty())
            .put("players", JSONArray(r.members.map { m ->
                JSONObject().put("nickname", m.name).put("avatar", m.username?.let { accounts[it]?.avatar } ?: "")
            }))
    })

    private fun broadcast(room: Room, type: Int, data: Any?, except: Conn? = null) =
        room.members.filter { it !== except }.forEach { it.send(type, data) }

    private fun leaveRoom(c: Conn) {
        val room = c.room ?: return
        room.members.remove(c)
        c.room = null
        if (room.members.isEmpty()) rooms.remove(room.code) else broadcast(room, 2, roomState(room))
    }

    private fun handle(c: Conn, frame: JSONArray) {
        val type = frame.optInt(0)
        val obj = frame.optJSONObject(1) ?: JSONObject()
        val arr = frame.optJSONArray(1)
        val me = c.username?.let { accounts[it] }
        val room = c.room
        when (type) {
            1 -> join(c, obj)
            3 -> if (room != null && arr != null) broadcast(room, 3, JSONArray().put(c.pid).put(arr.optInt(0)).put(arr.optInt(1)).put(arr.optLong(2)), c)
            4 -> if (room != null && arr != null) broadcast(room, 4, JSONArray().put(c.pid).put(arr.optInt(0)).put(arr.optLong(1)), c)
            5 -> if (room != null && arr != null) broadcast(room, 5, JSONArray().put(c.pid).put(arr.optInt(0)).put(arr.optInt(1)), c)
            6 -> if (room != null) {
                val msg = JSONObject().put("pid", c.pid).put("name", c.name).put("slot", room.members.indexOf(c))
                if (obj.optString("kind") == "image") msg.put("kind", "image").put("image", obj.optString("image")) else msg.put("text", obj.optString("text"))
                room.chat.add(msg)
                broadcast(room, 6, msg)
            }
            9 -> if (room != null) {
                val song = JSONObject(obj.toString()).put("pid", c.pid)
                room.song = song
                room.songSpeed = obj.optDouble("speed", 1.0)
                broadcast(room, 9, song, c)
            }
            10 -> if (room != null) {
                room.song = null
                broadcast(room, 10, JSONObject().put("pid", c.pid), c)
            }
            12 -> c.send(11, roomList())
            13 -> if (room != null) {
                val speed = obj.optDouble("speed", 1.0)
                room.song?.put("position", obj.optInt("position"))
                broadcast(room, 13, JSONObject().put("pid", c.pid).put("position", obj.optInt("position")).put("speed", speed)
                    .put("seek", obj.optBoolean("seek")), c)
                if (speed != room.songSpeed) {
                    room.songSpeed = speed
                    broadcast(room, 14, JSONObject().put("pid", c.pid).put("speed", speed), c)
                }
            }
            17, 18 -> if (me != null) {
                val from = obj.optString("from")
                if (me.requests.remove(from)) {
                    if (type == 17) {
                        me.friends.add(from)
                        accounts[from]?.friends?.add(me.username)
                    }
                    sendFriends(me.username)
                    sendFriends(from)
                }
            }
            20 -> if (me != null) {
                val target = accounts[obj.optString("username")]
                when {
                    target == null -> c.send(19, JSONObject().put("error", "用户不存在"))
                    target === me || me.username in target.blocks -> c.send(19, JSONObject().put("error", "无法添加该用户"))
                    target.username in me.requests -> handle(c, JSONArray().put(17).put(JSONObject().put("from", target.username)))
                    target.username !in me.friends && target.requests.add(me.username) -> {
                        connsOf(target.username).forEach { it.send(16, JSONObject().put("from", friendUser(me)).put("text", obj.optString("text"))) }
                        sendFriends(target.username)
                        sendFriends(me.username)
                    }
                }
            }
            21 -> if (me != null) {
                val to = obj.optString("to")
                val target = accounts[to] ?: return
                if (me.username in target.blocks) return
                val msg = JSONObject().put("from", me.username).put("text", obj.optString("text")).put("at", System.currentTimeMillis())
                dms.getOrPut(dmKey(me.username, to)) { ArrayList() }.add(msg)
                connsOf(to).forEach { it.send(22, msg) }
            }
            25 -> if (room != null && room.members.firstOrNull() === c) {
                room.members.filter { it.username == obj.optString("targetUsername") && it !== c }.forEach {
                    it.send(8, JSONObject().put("reason", "房主已将你移出房间"))
                    leaveRoom(it)
                }
            }
            26 -> if (me != null) {
                val other = obj.optString("username")
                me.blocks.add(other)
                me.friends.remove(other)
                me.requests.remove(other)
                accounts[other]?.apply { friends.remove(me.username); requests.remove(me.username) }
                sendFriends(me.username)
                sendFriends(other)
            }
            27 -> if (me != null) {
                val other = obj.optString("username")
                if (!me.blocks.remove(other)) {
                    me.friends.remove(other)
                    accounts[other]?.friends?.remove(me.username)
                }
                sendFriends(me.username)
                sendFriends(other)
            }
            // 29 {target}: from a room it is the room's invite picker (ChatActionTask), answered with 30 {ok, error};
            // outside a room it opens a DM conversation (PanelDefaults.openChat), answered with its history (23).
            29 -> if (me != null) if (room == null) {
                val with = obj.optString("target")
                c.send(23, JSONObject().put("with", with).put("msgs", JSONArray(dms[dmKey(me.username, with)].orEmpty())))
            } else {
                val target = accounts[obj.optString("target")]
                when {
                    target == null || me.username !in target.friends -> c.send(30, JSONObject().put("ok", false).put("error", "只能邀请好友"))
                    connsOf(target.username).isEmpty() -> c.send(30, JSONObject().put("ok", false).put("error", "对方不在线"))
                    else -> {
                        val invite = JSONObject().put("from", me.username).put("fromName", me.nickname).put("room", room.code).put("roomTitle", room.title)
                        target.invites[room.code] = invite
                        connsOf(target.username).forEach { it.send(30, invite) }
                        c.send(30, JSONObject().put("ok", true))
                    }
                }
            }
            31 -> me?.invites?.remove(obj.optString("room"))
            32 -> me?.invites?.clear()
            33 -> if (room != null) {
                c.midiDevice = obj.optString("device")
                broadcast(room, 2, roomState(room))
            }
        }
    }

    private fun dmKey(a: String, b: String) = if (a < b) "$a|$b" else "$b|$a"

    private fun join(c: Conn, obj: JSONObject) {
        val code = obj.optString("room")
        val me = c.username?.let { accounts[it] }
        if (c.username == null) {
            c.send(8, JSONObject().put("reason", "请先登录"))
            return
        }
        var room = rooms[code]
        if (room == null) {
            if (!obj.has("title")) {
                c.send(8, JSONObject().put("reason", "房间不存在"))
                return
            }
            room = Room(code, obj.optString("title"), obj.optString("pass"))
            rooms[code] = room
        } else if (room.pass.isNotEmpty() && room.pass != obj.optString("pass") && me?.invites?.containsKey(code) != true) {
            c.send(8, JSONObject().put("reason", "房间密码错误"))
            return
        } else if (room.members.size >= 4 && c !in room.members) {
            c.send(8, JSONObject().put("reason", "房间已满"))
            return
        }
        if (c.room !== room) {
            leaveRoom(c)
            c.room = room
            room.members.add(c)
        }
        c.name = obj.optString("name").ifEmpty { me?.nickname ?: "琴友" }
        c.midiDevice = obj.optString("midiDevice").ifEmpty { null }
        me?.invites?.remove(code)
        broadcast(room, 2, roomState(room))
        c.send(28, JSONObject().put("msgs", JSONArray(room.chat)))
        room.song?.let { c.send(9, it) }
    }
}
