package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import app.api.SettingsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action that reads the holder username when called, not when built, and passes it to
 * the callback. All kind values run the same steps.
 */
public final class StringAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final SettingsState holder;

    public StringAction(Function1 callback, SettingsState holder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String input = holder.username;
                // The username goes through Intrinsics.checkNotNull before the callback sees it.
                Intrinsics.checkNotNull(input);
                callback.invoke(input);
                return Unit.INSTANCE;
            case 1:
                String s = holder.username;
                Intrinsics.checkNotNull(s);
                callback.invoke(s);
                return Unit.INSTANCE;
            case 2:
                String data = holder.username;
                Intrinsics.checkNotNull(data);
                callback.invoke(data);
                return Unit.INSTANCE;
            default:
                String val = holder.username;
                Intrinsics.checkNotNull(val);
                callback.invoke(val);
                return Unit.INSTANCE;
        }
    }
}
