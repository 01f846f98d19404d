/*
 * Sleeps for delayMs on its own thread, then reconnects the client only if this thread is still
 * the client's retryThread and no connection attempt is under way. Replacing retryThread or
 * setting connecting during the sleep cancels the reconnect without any interrupt.
 */
package app.api;

/** 等待 delayMs 后，若仍是当前重试线程且未在连接，则重新连接 */
public final class DelayedTask implements Runnable {
    public final long delayMs;
    public final RemoteRoomClient client;
    public DelayedTask(long delayMs, RemoteRoomClient client) { this.delayMs = delayMs; this.client = client; }
    public final void run() {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException unused) {
            // An interrupt during the sleep drops this retry entirely.
            return;
        }
        if (Thread.currentThread() != client.retryThread || client.connecting) {
            return;
        }
        RemoteRoomClient.connectSocket(client, null, null, 7);
    }
}
