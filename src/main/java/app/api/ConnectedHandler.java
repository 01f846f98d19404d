/*
 * A Function0 whose invoke returns Unit and has no side effect.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** connectSocket 的默认连接成功回调：连接成功后不再做别的事 */
public final class ConnectedHandler implements Function0 {
    /**
     * Stored only; invoke never reads kind.
     */
    public final int kind;
    public ConnectedHandler(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
