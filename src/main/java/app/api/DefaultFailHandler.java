/*
 * A Function1 that takes the failure reason and returns Unit without reading it.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** connectSocket 的默认失败回调：原因不另行处理，重连由 scheduleRetry 负责 */
public final class DefaultFailHandler implements Function1 {
    /**
     * Stored only; invoke ignores kind.
     */
    public final int kind;
    public DefaultFailHandler(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object reason) {
        return Unit.INSTANCE;
    }
}
