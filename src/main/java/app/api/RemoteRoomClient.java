/*
 * Keeps one websocket connection to a room server and turns its JSON packets into changes on a
 * shared RoomSession. Frames arrive in onTextMessage as [type, data] arrays. Note and pedal
 * packets are timed and partly applied there, and every packet is then handed to handleMessage on
 * the main looper. handleMessage updates the store's observable values, song playback and
 * notifications. connectSocket builds the upgrade request and runs one attempt at a time, guarded
 * by webSocket and connectPending, while joinRoom, checkConnection and scheduleRetry decide when
 * to call it. Outgoing packets go through sendPacket, which also records the activity time used by
 * the stale-connection check.
 */
package app.api;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.SendChannel;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import app.midi.player.ParsedSong;
import app.midi.player.SongPlayer;
import app.ui2.DeferredActionHandler;
import app.ui2.FilterEdit;
import app.ui2.InputEventHandler;
import app.ui2.NoteReleaseHandler;
import app.ui2.NotificationHelper2;
import app.ui2.ReleaseAllNotes;
import app.ui2.RoomSession;
import app.ui2.PanelDefaults;
import glass.StateNotifier;
import app.log.Logger;
import net.RoomSocketListener;
import tasks.DeferredTask;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import java.net.ProtocolException;
import java.net.URLEncoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteRoomClient {
    /**
     * scheduleRetry indexes this with retryCount, so the first three retries wait 1, 2 and 4
     * seconds.
     */
    public static final long[] RETRY_DELAYS_MS = new long[]{1000, 2000, 4000};
    /**
     * scheduleRetry uses this as the delay for every retry after the three entries of
     * RETRY_DELAYS_MS are used up.
     */
    private static final long CHECK_INTERVAL_MS = 10000;
    /**
     * checkConnection closes and drops an open socket when nothing has been sent for longer than
     * this many milliseconds.
     */
    private static final long HEARTBEAT_TIMEOUT_MS = 15000;
    private static final int CONNECT_TIMEOUT_SEC = 8;
    private static final int READ_TIMEOUT_MS = 0; // 0 disables the read timeout

    /**
     * Shared session state. onTextMessage writes its pedal sets from the socket thread, and
     * handleMessage writes the rest from the main looper.
     */
    public final RoomSession store;
    public final OkHttpClient httpClient;
    public final Handler mainHandler;
    public final Handler workerHandler;
    /**
     * One-way delay samples in milliseconds, newest last, capped at 100 entries by onTextMessage,
     * which is the only place that reads or writes them.
     */
    public final ArrayDeque<Long> rttSamples;

    /**
     * Written only through setState, which skips repeated values; volatile so a value written on
     * one thread is visible on others.
     */
    public volatile int connState = 0;
    public JoinInfo roomParams;
    public String token;
    /**
     * A non-null value is what isConnected reports and what sendPacket writes to; connectSocket
     * starts a new attempt only while it is null.
     */
    public WebSocket webSocket;
    public Thread connectThread;
    public Thread retryThread;
    /**
     * While true, checkConnection and scheduleRetry return at once; connectSocket and joinRoom set
     * it back to false.
     */
    public boolean connecting;
    /**
     * Set to true when connectSocket starts an attempt, and it blocks further attempts until
     * something clears it.
     */
    public boolean connectPending;
    public boolean wantConnected;
    /**
     * Counts retries scheduled since the last joinRoom or checkConnection reset; values 0 to 2
     * pick an entry of RETRY_DELAYS_MS.
     */
    public int retryCount;
    /**
     * Incremented once per started attempt, and the new value is given to that attempt's listener
     * and watcher thread.
     */
    public int connectAttempt;

    /**
     * elapsedRealtime of the last send that did not throw. Only sendPacket updates it, and
     * checkConnection compares it against HEARTBEAT_TIMEOUT_MS.
     */
    public volatile long lastActivityMs;
    public Thread heartbeatThread;

    public RemoteRoomClient(RoomSession store) {
        this.store = store;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // The three builder settings get the connect timeout in seconds, the read timeout in
        // milliseconds, and a 10-second ping interval.
        builder.connectTimeout(CONNECT_TIMEOUT_SEC, unit);
        builder.readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        builder.pingInterval(10L, unit);
        // Built once here; newWebSocket copies its settings into a per-attempt client instead of
        // changing this object.
        httpClient = builder.build();
        mainHandler = new Handler(Looper.getMainLooper());
        // A dedicated looper thread that runs the delayed note tasks posted by onTextMessage, off
        // the main thread.
        HandlerThread thread = new HandlerThread("piano-remote-note-sched");
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        thread.start();
        Looper looper = thread.getLooper();
        workerHandler = new Handler(looper);
        rttSamples = new ArrayDeque<>();
    }

    /** Parses one incoming text frame and schedules its handling. */
    public static final void onTextMessage(RemoteRoomClient client, String text) {
        JSONArray packet;
        try {
            packet = new JSONArray(text);
        } catch (Exception e) {
            return;
        }
        if (packet.length() == 0) return;
        int type = packet.optInt(0);
        // A single-element frame gives null data, which the branches below treat like a missing
        // array.
        Object data = packet.length() > 1 ? packet.opt(1) : null;
        Handler mainHandler = client.mainHandler;
        if (type == 3 || type == 4) {
            JSONArray arr = data instanceof JSONArray ? (JSONArray) data : null;
            // Without an array there is no timestamp to schedule against, so the frame goes
            // straight to the main looper.
            if (arr == null) {
                mainHandler.post(new DeferredCall(client, type, data, 0));
                return;
            }
            // The sender's wall-clock timestamp sits at index 3 for type 3 and at index 2 for type
            // 4. A missing or non-positive value means the frame is not delayed.
            long ts = arr.optLong(type == 3 ? 3 : 2, 0L);
            long delay;
            if (ts > 0) {
                // This difference mixes network delay with any clock offset between the sender and
                // this device, so it can be negative or large.
                long elapsed = System.currentTimeMillis() - ts;
                ArrayDeque<Long> rttSamples = client.rttSamples;
                rttSamples.addLast(elapsed);
                while (rttSamples.size() > 100) rttSamples.removeFirst();
                List<Long> sorted = CollectionsKt.sorted(rttSamples);
                Long medianBoxed = sorted.isEmpty() ? null : sorted.get(sorted.size() / 2);
                // Without samples, the current sample is used instead.
                long median = medianBoxed != null ? medianBoxed : elapsed;
                long targetDelay = 120 + median;
                // The aim is 120 ms after the reference delay minus the time already spent. For
                // example, elapsed 80 and a reference of 100 give 220 - 80 = 140, which is passed
                // to coerceIn with the bounds 0 and 500.
                delay = RangesKt.coerceIn(targetDelay - elapsed, 0L, 500L);
            } else {
                delay = 0;
            }
            Runnable task = new DeferredTask(type, client, arr);
            if (delay <= 0) {
                // With no wait, the task runs inline on the calling thread, before the main-looper
                // post.
                task.run();
                mainHandler.post(new DeferredCall(client, type, data, 1));
            } else {
                // The worker task and the main-looper call get the same delay, so the sound and
                // the store update are released together.
                client.workerHandler.postDelayed(task, delay);
                mainHandler.postDelayed(new DeferredCall(client, type, data, 2), delay);
            }
        } else if (type == 5) {
            JSONArray arr = data instanceof JSONArray ? (JSONArray) data : null;
            int pid = arr != null ? arr.optInt(0) : 0;
            int controller = arr != null ? arr.optInt(1) : 0;
            int controlValue = arr != null ? arr.optInt(2) : 0;
            RoomSession store = client.store;
            // 64 and 66 are the sustain and sostenuto pedals
            if ((controller == 64 || controller == 66) && !((Set) store.mutedPids.getValue()).contains(pid)) {
                Set sustained = store.sustainedPids;
                // A controller value of 64 or more counts as pressed. A lower value releases the
                // pedal and also releases that player's notes that were waiting on it.
                if (controlValue >= 64) {
                    sustained.add(pid);
                } else {
                    sustained.remove(pid);
                    PanelDefaults.releaseRemoteNotes(store.pendingReleases, store.remoteVoices, store.audio, pid);
                }
            }
            mainHandler.post(new DeferredCall(client, type, data, 3));
        } else {
            mainHandler.post(new DeferredCall(client, type, data, 4));
        }
    }

    /**
     * Bit 1 of mask ignores the token argument, so the stored token is kept. Bit 2 replaces
     * onOpened with a ConnectedHandler. Failures go to a DefaultFailHandler. For example, joinRoom
     * passes 6 (token used, default open handler) and checkConnection passes 7 (stored token,
     * default open handler). Any checked exception is rethrown unchecked.
     */
    public static void connectSocket(RemoteRoomClient client, String token, Function0 onOpened, int mask) {
        try {
            String newToken;
            if ((mask & 1) != 0) {
                newToken = null;
            } else {
                newToken = token;
            }
            Function0 onOpen = (mask & 2) != 0 ? new ConnectedHandler(0) : onOpened;
            Function1 failHandler = new DefaultFailHandler(0);
            // A null token leaves the previous one in place, so reconnects reuse the last token
            // given.
            client.token = newToken == null ? client.token : newToken;
            client.connecting = false;
            // At most one attempt runs at a time. With a live socket or a pending attempt, the
            // call changes only token and connecting.
            if (client.webSocket == null && !client.connectPending) {
                client.connectPending = true;
                client.setState(1);
                int attempt = client.connectAttempt + 1;
                client.connectAttempt = attempt;
                String currentToken = client.token;
                // Without a token the query starts with a bare '?', so the version parameter that
                // follows still yields a valid query string.
                String query = currentToken != null ? "?token=" + URLEncoder.encode(currentToken, "UTF-8") : "?";
                // URLEncoder.encode with "UTF-8" can throw a checked exception, which the outer
                // catch rethrows through sneakyThrow.
                String url = ServerConfig.url("wss://piano.example:8443/ws") + query + "&v=" + URLEncoder.encode("1.13.8", "UTF-8");
                // Request.Builder maps the ws:/wss: scheme to http:/https: itself.
                Request request = new Request.Builder().url(url).build();
                RoomSocketListener listener = new RoomSocketListener(attempt, client, onOpen, failHandler);
                OkHttpClient http = client.httpClient;
                // newWebSocket builds the upgrade request (Upgrade, Connection, Sec-WebSocket-Key,
                // Version 13, permessage-deflate offer) on an HTTP/1.1 copy of httpClient and
                // enqueues it.
                WebSocket socket = http.newWebSocket(request, listener);
                Thread previous = client.connectThread;
                if (previous != null) {
                    // Only the newest attempt keeps a watcher thread; the previous one is
                    // interrupted first.
                    previous.interrupt();
                }
                Thread thread = new Thread(new DeferredTask(attempt, 2, client, socket));
                // Daemon, so a watcher that is still waiting does not keep the process alive.
                thread.setDaemon(true);
                thread.start();
                client.connectThread = thread;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reports only whether a socket object is stored; it does not check whether the server is
     * still responding.
     */
    public final boolean isConnected() { return webSocket != null; }

    public final void connectSocket(String token) { connectSocket(this, token, null, 6); }

    public final void connectSocket(String token, Function0 onOpened) { connectSocket(this, token, onOpened, 4); }

    /** Called when the app comes back to the foreground. */
    public final void resume() { checkConnection(); }

    /**
     * Stores the join details and resets the retry count. With no socket it connects using the
     * given token (mask 6). With a socket already open it sends the join packet straight away.
     */
    public final void joinRoom(String room, String name, String pass, String midiDevice, String token, String title) {
        roomParams = new JoinInfo(room, name, pass, midiDevice, token, title);
        wantConnected = true;
        connecting = false;
        retryCount = 0;
        if (webSocket == null) {
            connectSocket(this, token, null, 6);
        } else {
            sendJoin(roomParams);
        }
    }

    /**
     * Meant to be called periodically. It drops a stale socket, then, if nothing is connected or
     * pending, cancels any scheduled retry and connects again with the stored token (mask 7).
     * Example: a last send 16 s ago exceeds 15 s, so the socket is closed and reconnected.
     */
    public final void checkConnection() {
        if (connecting) return;
        if (webSocket != null && android.os.SystemClock.elapsedRealtime() - lastActivityMs > HEARTBEAT_TIMEOUT_MS) {
            // Closing goes through close with the code 1000 and the text "stale". Any exception from it is
            // ignored, because the field is cleared next either way.
            try { WebSocket ws = webSocket; if (ws != null) ws.close(1000, "stale"); } catch (Exception e) {}
            webSocket = null;
        }
        if (webSocket != null) return;
        // A pending attempt is left to finish instead of being replaced.
        if (connectPending) return;
        if (retryThread != null) { retryThread.interrupt(); retryThread = null; }
        retryThread = null;
        retryCount = 0;
        connectSocket(this, null, null, 7);
    }

    /**
     * Starts a daemon thread that runs a DelayedTask after the chosen delay and interrupts any
     * earlier one. Example: retryCount 0, 1 and 2 give 1000, 2000 and 4000 ms, and every later
     * call gives 10000 ms.
     */
    public final void scheduleRetry() {
        if (connecting) return;
        long cDelay = retryCount < 3 ? RETRY_DELAYS_MS[retryCount] : CHECK_INTERVAL_MS;
        retryCount++;
        if (retryThread != null) retryThread.interrupt();
        Thread t = new Thread(new DelayedTask(cDelay, this));
        t.setDaemon(true);
        t.start();
        retryThread = t;
    }

    public final void sendNoteEvent(int note) {
        // Sends [4, [note, wall-clock ms]]; nothing is sent while disconnected.
        sendPacket(4, new JSONArray().put(note).put(System.currentTimeMillis()));
    }

    /**
     * The track bytes travel Base64-encoded inside a type 9 JSON packet, with position and speed
     * passed through unchanged.
     */
    public final void sendTrack(String title, byte[] data, int position, double speed) {
        try {
            JSONObject d = new JSONObject();
            d.put("title", title);
            // NO_WRAP keeps line breaks out of the encoded text placed in the JSON string.
            d.put("track", Base64.encodeToString(data, Base64.NO_WRAP));
            d.put("position", position);
            d.put("speed", speed);
            sendPacket(9, d);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void sendDevice(String device) {
        try {
            sendPacket(33, new JSONObject().put("device", device));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Optional fields that are null are left out of the object instead of being sent as JSON null.
     * The packet goes out as type 1.
     */
    public final void sendJoin(JoinInfo p) {
        try {
            JSONObject data = new JSONObject();
            data.put("room", p.room);
            data.put("name", p.name);
            if (p.pass != null) data.put("pass", p.pass);
            if (p.midiDevice != null) data.put("midiDevice", p.midiDevice);
            if (p.token != null) data.put("token", p.token);
            if (p.title != null) data.put("title", p.title);
            sendPacket(1, data);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void send(int type, Object data) { sendPacket(type, data); }

    /**
     * Builds [type] when data is null and [type, data] otherwise. Nothing happens without a
     * socket. Send failures are swallowed, and lastActivityMs moves forward only when the send
     * returns normally.
     */
    public final void sendPacket(int type, Object data) {
        WebSocket ws = webSocket;
        if (ws == null) return;
        JSONArray arr = data == null ? new JSONArray().put(type) : new JSONArray().put(type).put(data);
        try {
            ws.send(arr.toString());
            lastActivityMs = android.os.SystemClock.elapsedRealtime();
        } catch (Exception e) {
        }
    }

    /**
     * Repeated values are ignored, so listeners on the main looper are told only about real
     * changes.
     */
    public final void setState(int s) {
        if (connState == s) return;
        connState = s;
        mainHandler.post(new StateNotifier(s, 2, this));
    }

    public final void stopHeartbeat() {
        if (heartbeatThread != null) { heartbeatThread.interrupt(); }
        heartbeatThread = null;
    }

    public final void stopConnectThread() {
        if (connectThread != null) { connectThread.interrupt(); }
        connectThread = null;
    }

    // ---- Message Routing ----

    public final void handleMessage(int type, Object data) {
        switch (type) {
            case 3: {
                JSONArray arr = data instanceof JSONArray ? (JSONArray) data : null;
                if (arr == null) return;
                // Note-on data is [pid, pitch, velocity]. Velocity is read but not used here.
                int pid = arr.optInt(0);
                int pitch = arr.optInt(1);
                arr.optInt(2);
                // For a player who is not muted, the pitch is recorded as held and lit by that
                // pid, any pending release time for it is removed, and the press time is set to
                // now.
                if (!((Set) store.mutedPids.getValue()).contains(Integer.valueOf(pid))) {
                    store.heldNotes.setValue(MapsKt.plus((Map) store.heldNotes.getValue(), new Pair(Integer.valueOf(pitch), Integer.valueOf(pid))));
                    store.litNotes.setValue(MapsKt.plus((Map) store.litNotes.getValue(), new Pair(Integer.valueOf(pitch), Integer.valueOf(pid))));
                    store.releaseTimes.setValue(MapsKt.minus((Map) store.releaseTimes.getValue(), Integer.valueOf(pitch)));
                    store.pressTimes.setValue(MapsKt.plus((Map) store.pressTimes.getValue(), new Pair(Integer.valueOf(pitch), Long.valueOf(SystemClock.elapsedRealtime()))));
                }
                break;
            }
            case 4: {
                JSONArray arr = data instanceof JSONArray ? (JSONArray) data : null;
                if (arr == null) return;
                int um = arr.optInt(0);
                Integer ns = Integer.valueOf(arr.optInt(1));
                // A release counts only if the pitch is still held by the same player, so a note
                // taken over by someone else stays held.
                if (!((Set) store.mutedPids.getValue()).contains(Integer.valueOf(um))) {
                    Integer holder = (Integer) ((Map) store.heldNotes.getValue()).get(ns);
                    if (holder != null && holder.intValue() == um) {
                        store.heldNotes.setValue(MapsKt.minus((Map) store.heldNotes.getValue(), ns));
                        Integer owner = (Integer) ((Map) store.litNotes.getValue()).get(ns);
                        if (owner != null && owner.intValue() == um) {
                            // The lit note gets a release time of elapsedRealtime plus 60.
                            store.releaseTimes.setValue(MapsKt.plus((Map) store.releaseTimes.getValue(), new Pair(ns, Long.valueOf(SystemClock.elapsedRealtime() + 60))));
                        }
                        store.pressTimes.setValue(MapsKt.minus((Map) store.pressTimes.getValue(), ns));
                    }
                }
                break;
            }
            case 5: {
                JSONArray arr = data instanceof JSONArray ? (JSONArray) data : null;
                if (arr == null) return;
                // Pedal state was already applied in onTextMessage before this call was posted.
                arr.optInt(0);
                arr.optInt(1);
                arr.optInt(2);
                break;
            }
            case 11: {
                // Room list broadcast
                JSONArray arr = data instanceof JSONArray ? (JSONArray) data : null;
                // Missing data replaces the list with CollectionsKt.emptyList().
                Object newRooms;
                if (arr == null) {
                    newRooms = CollectionsKt.emptyList();
                } else {
                    ArrayList<ItemState> rooms = new ArrayList<>();
                    newRooms = rooms;
                    int n = arr.length();
                    for (int i = 0; i < n; i++) {
                        JSONObject roomObj = arr.optJSONObject(i);
                        if (roomObj == null) continue;
                        JSONArray playersArr = roomObj.optJSONArray("players");
                        List<RoomPlayer> players = new ArrayList<>();
                        if (playersArr != null) {
                            int pn = playersArr.length();
                            for (int j = 0; j < pn; j++) {
                                JSONObject p = playersArr.optJSONObject(j);
                                if (p != null) {
                                    // An empty avatar string is stored as null.
                                    players.add(new RoomPlayer(p.optString("nickname"), p.optString("avatar").isEmpty() ? null : p.optString("avatar")));
                                }
                            }
                        }
                        String hostName = roomObj.optString("code");
                        String title = roomObj.optString("title");
                        // An empty title falls back to the host name followed by "的房间".
                        if (title.isEmpty()) title = roomObj.optString("host") + "的房间";
                        rooms.add(new ItemState(hostName, title, roomObj.optString("host"), roomObj.optInt("count"), roomObj.optBoolean("locked"), roomObj.optBoolean("hasPass"), players));
                    }
                }
                store.roomList.setValue(newRooms);
                break;
            }
            case 6: {
                ChatMessage chat = parseChatMessage(data);
                // The message is appended, and a short notice appears only when the chat view and
                // sheet are both closed and the sender is not the local player.
                if (chat != null) {
                    store.chatMessages.setValue(CollectionsKt.plus((List) store.chatMessages.getValue(), chat));
                    if (!(Boolean) store.chatOpen.getValue() && !PanelDefaults.getFlag(store.chatSheet)) {
                        int selfPid = PanelDefaults.pidOf(store.selfPlayer);
                        if (chat.pid != selfPid) {
                            String preview;
                            if (Intrinsics.areEqual(chat.kind, "image")) {
                                preview = "[图片]";
                            } else {
                                String text = chat.text;
                                // Image messages show a fixed label. Text is passed with 30 to
                                // StringsKt.take, and a null text becomes an empty string first.
                                preview = StringsKt.take(text == null ? "" : text, 30);
                            }
                            store.message.setValue(new Pair(chat.name + ": " + preview, Integer.valueOf(0)));
                        }
                    }
                }
                break;
            }
            case 8: {
                // Only an object with a "reason" field is handled; any other data ends the call.
                String errMsg = data instanceof JSONObject ? ((JSONObject) data).optString("reason", null) : null;
                if (errMsg == null) return;
                Pair ar = (Pair) store.pendingJoin.getValue();
                // While a join is pending, the error is reported as a join failure and the pending
                // entry's completion gets false. The room state below is not torn down in that
                // case.
                if (ar != null) {
                    store.joinError.setValue("加入失败：" + errMsg);
                    adapters.SendChannelAdapter.trySend((SendChannel) ar.getSecond(), Boolean.FALSE);
                    break;
                }
                // Leaving the room: remote voices and playback are reset, the note maps are
                // emptied, and each sustained player's notes are released before the sustain set
                // is cleared.
                store.currentRoom.setValue(null);
                PanelDefaults.releaseAllRemote(store.remoteVoices, store.audio, store.heldNotes);
                PanelDefaults.resetPlayback(store.audio, store.player, store.songPid, store.songTitle, store.songNotes, store.trackPids, store.heldNotes, store.activeKeys, store.songFinished);
                Map emptyMap = MapsKt.emptyMap();
                store.heldNotes.setValue(emptyMap);
                store.litNotes.setValue(emptyMap);
                store.releaseTimes.setValue(emptyMap);
                store.pressTimes.setValue(emptyMap);
                store.songNotes.setValue(CollectionsKt.emptyList());
                store.remoteVoices.clear();
                // A copy of the set is iterated, so releasing notes cannot disturb the loop over
                // sustainedPids.
                for (Integer u : (List<Integer>) CollectionsKt.toList((Iterable) store.sustainedPids)) {
                    PanelDefaults.releaseRemoteNotes(store.pendingReleases, store.remoteVoices, store.audio, u.intValue());
                }
                store.sustainedPids.clear();
                Pair cm;
                if (errMsg.contains("密码")) {
                    cm = new Pair("加入失败：" + errMsg, Integer.valueOf(2));
                } else {
                    cm = new Pair("被移出房间：" + errMsg, Integer.valueOf(2));
                }
                store.message.setValue(cm);
                // The reason-text checks are independent, so a reason containing several of these
                // substrings runs every matching branch. The later screen and message assignments
                // win.
                if (errMsg.contains("密码")) {
                    store.screen.setValue("lobby");
                    PanelDefaults.setFlag(store.lobbyDirty, true);
                }
                // A reason with "其他设备" clears the saved session and all account data, then returns
                // to the home screen.
                if (errMsg.contains("其他设备")) {
                    AuthSession.clearSession();
                    PanelDefaults.resetSession(store.profile, store.knownFriends, store.knownPending, store.friendsLoaded, store.context, store.friends, store.friendRequests, store.pendingRequests, store.blockedUsers, store.invites, store.latestInvite, store.userSearch, store.dmMessages, store.dmUnread, store.lastDm, store.openDmPeer, store.dmDraft, store.incomingFriendRequest, store.friendError, store.searchResults, store.profileEdit, store.avatarUpload, store.accountSettings, store.currentRoom, store.chatMessages);
                    store.screen.setValue("home");
                }
                // The two login texts also clear the session and account data, but lead to the
                // auth screen with a login-expired notice.
                if (errMsg.contains("请先登录") || errMsg.contains("未登录")) {
                    AuthSession.clearSession();
                    PanelDefaults.resetSession(store.profile, store.knownFriends, store.knownPending, store.friendsLoaded, store.context, store.friends, store.friendRequests, store.pendingRequests, store.blockedUsers, store.invites, store.latestInvite, store.userSearch, store.dmMessages, store.dmUnread, store.lastDm, store.openDmPeer, store.dmDraft, store.incomingFriendRequest, store.friendError, store.searchResults, store.profileEdit, store.avatarUpload, store.accountSettings, store.currentRoom, store.chatMessages);
                    store.screen.setValue("auth");
                    store.message.setValue(new Pair("登录已过期，请重新登录", Integer.valueOf(2)));
                }
                break;
            }
            case 9: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                int pid = msg.optInt("pid");
                String title = msg.optString("title");
                String b64 = msg.optString("track");
                int startPos = msg.optInt("position");
                double speed = msg.optDouble("speed", 1.0);
                // A player's own track echo is ignored.
                if (pid == PanelDefaults.pidOf(store.selfPlayer)) return;
                ParsedSong parsed = null;
                try {
                    // Both Base64 decoding and parsing failures leave parsed null, which takes the
                    // cleanup path below.
                    byte[] bytes = Base64.decode(b64, Base64.DEFAULT);
                    parsed = app.midi.MidiParser.parse(bytes);
                } catch (Throwable ignored) {
                }
                if (parsed == null) {
                    CopyOnWriteArrayList logEntries = Logger.entries;
                    Logger.log("Song", "远端曲目解析失败（pid=" + pid + "），已清理播放状态");
                    Integer currentPid = (Integer) store.songPid.getValue();
                    // When the failed track is not the current song, only its pid leaves
                    // trackPids. Otherwise the whole playback is reset.
                    if (currentPid == null || currentPid.intValue() != pid) {
                        store.trackPids.setValue(SetsKt.minus((Set) store.trackPids.getValue(), pid));
                    } else {
                        PanelDefaults.resetPlayback(store.audio, store.player, store.songPid, store.songTitle, store.songNotes, store.trackPids, store.heldNotes, store.activeKeys, store.songFinished);
                    }
                    return;
                }
                store.songPid.setValue(pid);
                store.songTitle.setValue(title);
                store.playbackSynced.setValue(false);
                // Marks audio as under heavy load and lists the sender in trackPids before the new
                // player is built.
                store.audio.setHeavyLoad(true);
                store.trackPids.setValue(SetsKt.plus((Set) store.trackPids.getValue(), pid));
                try {
                    store.songNotes.setValue(parsed.events);
                    Map keptLit = new LinkedHashMap<>();
                    // Lit notes from the sender are dropped, and notes from other players stay
                    // lit.
                    for (Map.Entry entry : ((Set<Map.Entry>) ((Map) store.litNotes.getValue()).entrySet())) {
                        if (((Number) entry.getValue()).intValue() != pid) {
                            keptLit.put(entry.getKey(), entry.getValue());
                        }
                    }
                    store.litNotes.setValue(keptLit);
                    Map heldPitches = new LinkedHashMap<>();
                    for (Map.Entry entry : ((Set<Map.Entry>) ((Map) store.heldNotes.getValue()).entrySet())) {
                        if (((Number) entry.getValue()).intValue() == pid) {
                            heldPitches.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Each pitch the sender still holds is removed from the remote voices and
                    // silenced, so live notes do not overlap the song. A copy of the keys is
                    // iterated.
                    for (Number number : (List<Number>) CollectionsKt.toList((Iterable) heldPitches.keySet())) {
                        int pitch = number.intValue();
                        store.remoteVoices.remove(Integer.valueOf(pitch));
                        store.audio.noteOffRemote(pitch);
                    }
                    // heldNotes is rebuilt without the sender's entries, after their sounds were
                    // stopped above.
                    Map keptHeld = new LinkedHashMap<>();
                    for (Map.Entry entry : ((Set<Map.Entry>) ((Map) store.heldNotes.getValue()).entrySet())) {
                        if (((Number) entry.getValue()).intValue() != pid) {
                            keptHeld.put(entry.getKey(), entry.getValue());
                        }
                    }
                    store.heldNotes.setValue(keptHeld);
                    SongPlayer removed = (SongPlayer) store.player.getValue();
                    // Any previous song player is stopped before being replaced, so two songs
                    // never play at once.
                    if (removed != null) removed.stop();
                    store.activeKeys.setValue(SetsKt.emptySet());
                    store.songFinished.setValue(false);
                    SongPlayer player = new SongPlayer(
                            parsed,
                            store.scope,
                            new DeferredActionHandler(pid, store.audio, store.mutedPids, store.heldNotes),
                            new NoteReleaseHandler(pid, store.audio, store.mutedPids, store.songFinished, store.activeKeys, store.heldNotes),
                            new InputEventHandler(pid, store.audio, store.mutedPids, store.songFinished, store.activeKeys),
                            new FilterEdit(0),
                            new ReleaseAllNotes(pid, store.audio, store.songPid, store.songTitle, store.trackPids, store.songNotes, store.activeKeys, store.songFinished, store.heldNotes)
                    );
                    store.player.setValue(player);
                    // Seeks by fraction of the song length. Example: position 30000 in a 120000 ms
                    // song seeks to 0.25.
                    if (startPos > 0) player.seekTo((double) startPos / parsed.durationMs);
                    if (speed > 0) player.setSpeed(speed);
                    player.play();
                } catch (Throwable e) {
                    CopyOnWriteArrayList logEntries = Logger.entries;
                    Logger.log("Song", "远端曲目启动失败：" + e.getClass().getSimpleName());
                    Integer selectedPid = (Integer) store.songPid.getValue();
                    if (selectedPid == null || selectedPid.intValue() != pid) {
                        store.trackPids.setValue(SetsKt.minus((Set) store.trackPids.getValue(), pid));
                    } else {
                        PanelDefaults.resetPlayback(store.audio, store.player, store.songPid, store.songTitle, store.songNotes, store.trackPids, store.heldNotes, store.activeKeys, store.songFinished);
                    }
                }
                break;
            }
            case 10: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                // A missing object gives pid 0, which is still compared against the local player's
                // pid.
                int pid = msg != null ? msg.optInt("pid") : 0;
                if (pid == PanelDefaults.pidOf(store.selfPlayer)) return;
                Integer selectedPid = (Integer) store.songPid.getValue();
                // If the stopped track is not the current song, only its pid is removed from
                // trackPids. Otherwise playback is reset.
                if (selectedPid == null || selectedPid.intValue() != pid) {
                    store.trackPids.setValue(SetsKt.minus((Set) store.trackPids.getValue(), pid));
                } else {
                    PanelDefaults.resetPlayback(store.audio, store.player, store.songPid, store.songTitle, store.songNotes, store.trackPids, store.heldNotes, store.activeKeys, store.songFinished);
                }
                break;
            }
            case 13: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                int pid = msg.optInt("pid");
                int pos = msg.optInt("position");
                double spd = msg.optDouble("speed", 1.0);
                boolean seek = msg.optBoolean("seek");
                State songPid = store.songPid;
                Integer currentPid = (Integer) songPid.getValue();
                // Sync packets for any player other than the current song's are ignored, as are
                // packets with no active player.
                if (currentPid == null || currentPid.intValue() != pid) return;
                SongPlayer playing = (SongPlayer) store.player.getValue();
                if (playing == null) return;
                ParsedSong song = playing.song;
                // An explicit seek always jumps and marks playback as synced.
                if (seek) {
                    long tDur = song.durationMs;
                    if (tDur > 0) playing.seekTo((double) pos / tDur);
                    if (spd > 0) playing.setSpeed(spd);
                    store.playbackSynced.setValue(true);
                } else if (!(Boolean) store.playbackSynced.getValue() && pos > playing.positionMs + 250L) {
                    long tDur = song.durationMs;
                    if (tDur > 0) playing.seekTo((double) pos / tDur);
                    if (spd > 0) playing.setSpeed(spd);
                    store.playbackSynced.setValue(true);
                }
                break;
            }
            case 14: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                int pid = msg.optInt("pid");
                double rate = msg.optDouble("speed", 1.0);
                State songPid = store.songPid;
                Integer currentPid = (Integer) songPid.getValue();
                // A speed change applies only when it comes from the player whose song is loaded.
                if (currentPid != null && currentPid.intValue() == pid) {
                    SongPlayer playing = (SongPlayer) store.player.getValue();
                    if (playing != null) playing.setSpeed(rate);
                }
                break;
            }
            case 30: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                // A packet with "ok" is the result of an invite this client sent. Any other packet
                // is an incoming invite.
                if (msg.has("ok")) {
                    boolean ok = msg.optBoolean("ok");
                    String err = msg.optString("error");
                    // An empty error is treated as none, so a failure without a reason shows the
                    // generic text.
                    if (err.isEmpty()) err = null;
                    Pair cm;
                    if (ok) {
                        cm = new Pair("邀请已发送", Integer.valueOf(0));
                    } else {
                        cm = new Pair(err != null ? err : "操作失败", Integer.valueOf(2));
                    }
                    store.message.setValue(cm);
                } else {
                    // Room invite
                    String from = msg.optString("from");
                    // Invites without a sender are dropped. An empty sender name falls back to the
                    // sender id, and an empty room title falls back to "房间".
                    if (from.isEmpty()) return;
                    String fromName = msg.optString("fromName");
                    if (fromName.isEmpty()) fromName = from;
                    String roomTitle = msg.optString("roomTitle");
                    if (roomTitle.isEmpty()) roomTitle = "房间";
                    RoomInvite inv = new RoomInvite(from, fromName,
                        msg.optString("room"), roomTitle);
                    // Drop earlier invites to the same room
                    List<RoomInvite> newInvites = new ArrayList<>();
                    // Any older invite to the same room is removed, and the new one is appended
                    // last, so each room appears at most once.
                    for (RoomInvite ri : (List<RoomInvite>) store.invites.getValue()) {
                        if (!Intrinsics.areEqual(ri.room, inv.room)) newInvites.add(ri);
                    }
                    store.invites.setValue(CollectionsKt.plus(newInvites, inv));
                    store.latestInvite.setValue(inv);
                }
                break;
            }
            case 2: {
                // Non-object data parses to null and leaves the room state unchanged.
                NoteEvent state = parseRoomState(data);
                if (state != null) {
                    store.applyRoomState(state);
                }
                break;
            }
            case 16: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                JSONObject fromObj = msg.optJSONObject("from");
                if (fromObj == null) return;
                FriendInfo from = parseUser(fromObj);
                // An empty request text is stored as null.
                String preview = msg.optString("text").isEmpty() ? null : msg.optString("text");
                FriendReq r = new FriendReq(from, preview);
                store.incomingFriendRequest.setValue(r);
                break;
            }
            case 19: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                // Missing list keys give empty lists, so an omitted section clears that list in
                // the store.
                List<FriendInfo> friends = parseUserList(msg, this, "friends");
                List<FriendInfo> requests = parseUserList(msg, this, "requests");
                List<FriendInfo> pending = parseUserList(msg, this, "pending");
                List<FriendInfo> blocks = parseUserList(msg, this, "blocks");
                String msgV = msg.optString("error").isEmpty() ? null : msg.optString("error");
                store.friendError.setValue(msgV);
                // The earlier lists are read before knownFriends and knownPending are overwritten
                // below, because the change check compares against them.
                List<FriendInfo> oldFriends = (List<FriendInfo>) store.knownFriends.getValue();
                List<FriendInfo> oldPending = (List<FriendInfo>) store.knownPending.getValue();
                store.friends.setValue(friends);
                store.friendRequests.setValue(requests);
                store.pendingRequests.setValue(pending);
                store.blockedUsers.setValue(blocks);
                store.knownFriends.setValue(friends);
                store.knownPending.setValue(pending);
                // Detect changes after initial load
                if ((Boolean) store.friendsLoaded.getValue()) {
                    // New friend
                    FriendInfo newFriend = null;
                    // Finds the first friend whose username was not in the previous list; an empty
                    // previous list makes every friend new.
                    for (FriendInfo f : friends) {
                        boolean known = false;
                        if (oldFriends instanceof Collection && ((Collection<?>) oldFriends).isEmpty()) { } else {
                            for (FriendInfo o : oldFriends) {
                                if (Intrinsics.areEqual(o.username, f.username)) { known = true; break; }
                            }
                        }
                        if (!known) { newFriend = f; break; }
                    }
                    // A sent request that is no longer pending
                    boolean pendingRemoved = false;
                    // A request that was pending before but is missing now counts as removed.
                    if (oldPending instanceof Collection && ((Collection<?>) oldPending).isEmpty()) { } else {
                        for (FriendInfo p : oldPending) {
                            boolean known = false;
                            for (FriendInfo pq : pending) if (Intrinsics.areEqual(pq.username, p.username)) { known = true; break; }
                            if (!known) { pendingRemoved = true; break; }
                        }
                    }
                    // A new friend takes precedence, so at most one notice is shown per update.
                    if (newFriend != null) store.message.setValue(new Pair("已成为好友", Integer.valueOf(0)));
                    else if (pendingRemoved) store.message.setValue(new Pair("对方已拒绝", Integer.valueOf(0)));
                } else {
                    store.friendsLoaded.setValue(true);
                }
                break;
            }
            case 34: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                String text;
                if (msg == null || (text = msg.optString("text")) == null) {
                    text = "";
                }
                // "enabled" defaults to true. A disabled banner passes null, and missing data
                // shows an empty text.
                String shown = (msg != null ? msg.optBoolean("enabled", true) : true) ? text : null;
                PanelDefaults.setBanner(store.banner, shown);
                break;
            }
            case 22: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                String fromWhom = msg.optString("from");
                String text = msg.optString("text");
                long ts = msg.optLong("at");
                DmMsg dm = new DmMsg(fromWhom, text, ts);
                // Messages sent by the local user are not stored or notified here.
                if (!fromWhom.equals(AuthSession.username)) {
                    // from the peer
                    Map dmMap = (Map) store.dmMessages.getValue();
                    List history = (List) ((Map) store.dmMessages.getValue()).get(fromWhom);
                    List updated = CollectionsKt.plus(history == null ? CollectionsKt.emptyList() : history, dm);
                    store.dmMessages.setValue(MapsKt.plus(dmMap, new Pair(fromWhom, updated)));
                    Context context = store.context;
                    // The message counts as read only when its conversation is open and the app is
                    // in the foreground. In that case its notification is cancelled.
                    boolean chatting = Intrinsics.areEqual(store.openDmPeer.getValue(), fromWhom) && (Boolean) NotificationHelper2.stateFlag.getValue();
                    if (chatting) {
                        if (context != null) NotificationHelper2.cancelNotification(context, fromWhom);
                    } else {
                        Integer unread = (Integer) ((Map) store.dmUnread.getValue()).get(fromWhom);
                        // The unread count grows by one from its stored value or from 0. Example:
                        // 2 becomes 3, and the notification shows 3.
                        int nc = (unread != null ? unread : 0) + 1;
                        PanelDefaults.saveUnreadCounts(store.dmUnread, MapsKt.plus((Map) store.dmUnread.getValue(), new Pair(fromWhom, Integer.valueOf(nc))));
                        store.lastDm.setValue(dm);
                        FriendInfo peer = null;
                        for (FriendInfo f : (List<FriendInfo>) store.friends.getValue()) {
                            if (Intrinsics.areEqual(f.username, fromWhom)) { peer = f; break; }
                        }
                        // The notification uses the friend's nickname when the sender is in the
                        // friend list, and the raw username otherwise.
                        String senderN = peer != null ? peer.nickname : fromWhom;
                        if (context != null) {
                            MutableState channelState = NotificationHelper2.stateNullable;
                            NotificationHelper2.showDirectMessageNotification(context, dm.from, senderN, dm.text, nc);
                        }
                    }
                }
                break;
            }
            case 23: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                if (msg == null) return;
                String with = msg.optString("with");
                // History without a peer name is ignored.
                if (with.isEmpty()) return;
                JSONArray arr = msg.optJSONArray("msgs");
                ArrayList msgs = new ArrayList();
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject mo = arr.optJSONObject(i);
                        if (mo == null) continue;
                        DmMsg dm = new DmMsg(mo.optString("from"), mo.optString("text"), mo.optLong("at"));
                        msgs.add(dm);
                    }
                }
                // Replaces the stored history for that peer, clears its unread count and cancels
                // its notification.
                store.dmMessages.setValue(MapsKt.plus((Map) store.dmMessages.getValue(), new Pair(with, msgs)));
                PanelDefaults.saveUnreadCounts(store.dmUnread, MapsKt.minus((Map) store.dmUnread.getValue(), with));
                Context context = store.context;
                if (context != null) NotificationHelper2.cancelNotification(context, with);
                break;
            }
            case 28: {
                JSONObject msg = data instanceof JSONObject ? (JSONObject) data : null;
                JSONArray arr = msg != null ? msg.optJSONArray("msgs") : null;
                ArrayList parsed = new ArrayList();
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject mo = arr.optJSONObject(i);
                        if (mo == null) continue;
                        ChatMessage cm = parseChatMessage(mo);
                        if (cm != null) parsed.add(cm);
                    }
                }
                // Replaces the whole chat list. Entries that fail to parse are skipped, and
                // missing data gives an empty list.
                store.chatMessages.setValue(parsed);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Empty "text" becomes null, and a missing "level" defaults to 1.
     */
    public static FriendInfo parseUser(JSONObject o) {
        return new FriendInfo(
            o.optString("username"),
            o.optString("nickname"),
            o.optString("avatar"),
            o.optBoolean("online"),
            o.optString("text").isEmpty() ? null : o.optString("text"),
            o.optInt("level", 1)
        );
    }

    /**
     * Entries that are not JSON objects are skipped, and a missing key gives an empty list.
     */
    public static final ArrayList parseUserList(JSONObject object, RemoteRoomClient client, String key) {
        ArrayList list = new ArrayList<>();
        JSONArray array = object.optJSONArray(key);
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject user = array.optJSONObject(i);
                if (user != null) {
                    list.add(parseUser(user));
                }
            }
        }
        return list;
    }

    /**
     * Returns null for non-object input. An empty name or the literal text "null" becomes "琴友",
     * and other empty strings become null.
     */
    public static ChatMessage parseChatMessage(Object o) {
        JSONObject object = o instanceof JSONObject ? (JSONObject) o : null;
        if (object == null) {
            return null;
        }
        int pid = object.optInt("pid");
        String rawName = object.optString("name");
        String name = rawName.length() == 0 || rawName.equals("null") ? "琴友" : rawName;
        String rawText = object.optString("text");
        String text = rawText.length() == 0 ? null : rawText;
        String rawKind = object.optString("kind");
        String kind = rawKind.length() == 0 ? null : rawKind;
        String rawImage = object.optString("image");
        String image = rawImage.length() == 0 ? null : rawImage;
        // slot stays null when the key is absent, so an explicit 0 can be told apart from no slot.
        Integer slot = object.has("slot") ? Integer.valueOf(object.optInt("slot")) : null;
        return new ChatMessage(pid, name, text, kind, image, slot);
    }

    /**
     * Returns null for non-object input. Players that are not objects are skipped, a missing or
     * "null" name becomes "琴友", empty optional strings become null, and level defaults to 1.
     */
    public static NoteEvent parseRoomState(Object o) {
        JSONObject object = o instanceof JSONObject ? (JSONObject) o : null;
        if (object == null) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        JSONArray array = object.optJSONArray("players");
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject player = array.optJSONObject(i);
                if (player != null) {
                    int id = player.optInt("id");
                    String name = player.optString("name");
                    if (name.length() == 0 || name.equals("null")) {
                        name = "琴友";
                    }
                    boolean isHost = player.optBoolean("isHost");
                    String rawUsername = player.optString("username");
                    String username = rawUsername.length() == 0 ? null : rawUsername;
                    String rawDevice = player.optString("midiDevice");
                    String midiDevice = rawDevice.length() == 0 ? null : rawDevice;
                    String rawAvatar = player.optString("avatar");
                    String avatar = rawAvatar.length() == 0 ? null : rawAvatar;
                    int level = player.optInt("level", 1);
                    list.add(new SettingsState(id, name, isHost, username, midiDevice, avatar, level));
                }
            }
        }
        String room = object.optString("room");
        boolean locked = object.optBoolean("locked");
        return new NoteEvent(room, locked, list);
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without declaring it. The method
     * never returns normally; its RuntimeException return type only lets callers write "throw
     * sneakyThrow(t)" so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
