package net;

import app.api.RemoteRoomClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Listener of one connect attempt. Callbacks of an attempt that is no longer the newest are
 * ignored. On open the socket becomes the client's, a heartbeat thread starts and a wanted room is
 * joined again; when the socket closes or fails the room session is torn down and, while a room
 * is wanted, a retry is scheduled.
 */
public final class RoomSocketListener extends WebSocketListener {
    /** Packet 12 (room list request) every this many ms keeps the connection from going stale. */
    private static final long HEARTBEAT_MS = 5000;
    public final int attempt;
    public final RemoteRoomClient client;
    public final Function0 onOpen;
    public final Function1 onFail;

    public RoomSocketListener(int attempt, RemoteRoomClient client, Function0 onOpen, Function1 onFail) {
        this.attempt = attempt;
        this.client = client;
        this.onOpen = onOpen;
        this.onFail = onFail;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        RemoteRoomClient c = client;
        if (attempt != c.connectAttempt) {
            webSocket.close(1000, null);
            return;
        }
        c.webSocket = webSocket;
        c.connectPending = false;
        c.retryCount = 0;
        c.stopConnectThread();
        c.setState(2);
        c.stopHeartbeat();
        Thread heartbeat = new Thread(() -> {
            while (c.webSocket == webSocket) {
                c.sendPacket(12, null);
                try {
                    Thread.sleep(HEARTBEAT_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        heartbeat.setDaemon(true);
        heartbeat.start();
        c.heartbeatThread = heartbeat;
        if (c.wantConnected && c.roomParams != null) {
            c.sendJoin(c.roomParams);
        }
        onOpen.invoke();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        RemoteRoomClient.onTextMessage(client, text);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        dropped(reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        dropped(t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName());
    }

    private void dropped(String reason) {
        RemoteRoomClient c = client;
        if (attempt != c.connectAttempt) return;
        c.webSocket = null;
        c.connectPending = false;
        c.stopHeartbeat();
        c.stopConnectThread();
        c.setState(0);
        c.mainHandler.post(c.store::disconnect);
        if (c.wantConnected) {
            c.scheduleRetry();
        }
        onFail.invoke(reason);
    }
}
