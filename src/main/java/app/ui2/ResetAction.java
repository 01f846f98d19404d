package app.ui2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds call exportSong with the same context and states, so kind does not change what
 * happens.
 */
public final class ResetAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public ResetAction(Context context, MutableState stateA, MutableState stateB, MutableState stateC, int kind) {
        this.kind = kind;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PanelDefaults.exportSong(this.context, this.stateA, this.stateB, this.stateC);
                return Unit.INSTANCE;
            default:
                PanelDefaults.exportSong(this.context, this.stateA, this.stateB, this.stateC);
                return Unit.INSTANCE;
        }
    }
}
