/*
 * Fixes one connection state when it is built, so run writes exactly that value into
 * client.store.connStatus whenever it executes, whatever the client's state is by then.
 */
package glass;

import app.api.RemoteRoomClient;

/** 在主线程把连接状态（0 断开，1 连接中，2 已连接）写入房间会话的 connStatus */
public final class StateNotifier implements Runnable {
    public final int state;
    public final int kind;
    public final RemoteRoomClient client;
    public StateNotifier(int state, int kind, RemoteRoomClient client) {
        this.state = state;
        this.kind = kind;
        this.client = client;
    }
    @Override
    public final void run() {
        client.store.connStatus.setValue(Integer.valueOf(state));
    }
}
