/*
 * Wraps a RemoteRoomClient.handleMessage call and its two arguments in a Runnable; run forwards
 * argInt and argValue unchanged when it executes.
 */
package app.api;

/** 延后执行的 handleMessage 调用 */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final RemoteRoomClient target;
    public final Object argValue;
    public final int argInt;
    /**
     * Parameter order (target, argInt, argValue, kind) differs from the field order, so callers
     * must follow this signature.
     */
    public DeferredCall(RemoteRoomClient target, int argInt, Object argValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.argInt = argInt;
        this.argValue = argValue;
    }
    @Override
    public final void run() {
        target.handleMessage(argInt, argValue);
    }
}
