/*
 * No-argument action that passes the stored song to the target callback.
 */
package app.ui2;

import app.midi.player.StoredSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeAction implements Function0 {
    public final int kind;
    public final Function1 target;
    public final StoredSong item;

    public InvokeAction(Function1 target, StoredSong item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // All four branches make the same call, so kind has no effect on what runs; any unlisted
        // kind reaches the default branch with the same outcome.
        switch (this.kind) {
            case 0:
                this.target.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.target.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.target.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.target.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
