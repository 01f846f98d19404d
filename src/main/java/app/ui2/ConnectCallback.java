/*
 * A Function0 whose invoke sends message 12 with a null body on the held RemoteRoomClient and
 * returns Unit, so it can be passed where a Kotlin callback is expected.
 */
package app.ui2;

import app.api.RemoteRoomClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 进入大厅时连接成功的回调：立即请求房间列表（数据包 12） */
public final class ConnectCallback implements Function0 {
    public final RemoteRoomClient client;
    public final int kind;
    public ConnectCallback(RemoteRoomClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        client.send(12, null);
        return Unit.INSTANCE;
    }
}
