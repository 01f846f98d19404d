package app.ui2;

import app.audio.DortaVoInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action that passes the stored DortaVoInfo to the callback. Every kind value,
 * unknown ones included, behaves the same.
 */
public final class ObjectAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final DortaVoInfo value;

    public ObjectAction(Function1 callback, DortaVoInfo value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
