/*
 * No-argument action that hands the username of a captured FriendInfo to a one-argument callback.
 * Every kind, including values outside 0-3, runs the same code, so kind has no effect on the
 * result.
 */
package app.ui2;

import app.api.FriendInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringValueAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Read on every call, so the callback gets whatever username this object holds at that moment.
     */
    public final FriendInfo source;

    public StringValueAction(Function1 callback, FriendInfo source, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String username = this.source.username;
                this.callback.invoke(username);
                return Unit.INSTANCE;
            }
            case 1: {
                String username = this.source.username;
                this.callback.invoke(username);
                return Unit.INSTANCE;
            }
            case 2: {
                String username = this.source.username;
                this.callback.invoke(username);
                return Unit.INSTANCE;
            }
            case 3: {
                String username = this.source.username;
                this.callback.invoke(username);
                return Unit.INSTANCE;
            }
            default: {
                String username = this.source.username;
                this.callback.invoke(username);
                return Unit.INSTANCE;
            }
        }
    }
}
