/*
 * Wraps PanelDefaults.resetSession as a no-argument callback over seven states. Both kinds make
 * the same call with the states in constructor order. Callers must therefore pass them in the
 * order resetSession expects, as BackPressHandler does with draftText, draftName, draftTitle,
 * draftTags, draftKey, draftTempo and editing.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ResetStateAction2 implements Function0 {

    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    /**
     * Read only to pick a branch; every value leads to the same reset.
     */
    public final int kind;

    public ResetStateAction2(MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                PanelDefaults.resetSession(stateA, stateB, stateC, stateD, stateE, stateF, stateG);
                return Unit.INSTANCE;
            }
            default -> {
                PanelDefaults.resetSession(stateA, stateB, stateC, stateD, stateE, stateF, stateG);
                return Unit.INSTANCE;
            }
        }
    }
}
