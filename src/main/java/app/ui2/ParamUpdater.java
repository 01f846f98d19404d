/*
 * Turns one integer from a control into a new FxSettings and passes it to callback. Nothing is
 * changed in place: FxReverb.copy builds a reverb from paramBase with one argument slot replaced
 * by the value, and FxSettings.copy places that reverb into a copy of base. The kinds come in
 * pairs, 0 with 1, 2 with 3, and 4 with the default, and both members of a pair build the same
 * result.
 */
package app.ui2;

import app.audio.FxReverb;
import app.audio.FxSettings;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ParamUpdater implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final FxSettings base;
    /**
     * The update starts from these reverb values; each change copies this object, not the reverb
     * inside base.
     */
    public final FxReverb paramBase;

    public ParamUpdater(
        final Function1 callback, final FxSettings base,
        final FxReverb paramBase, final int kind
    ) {
        this.kind = kind;
        this.callback = callback;
        this.base = base;
        this.paramBase = paramBase;
    }

    @Override
    public final Object invoke(final Object obj) {
        int kind = this.kind;

        switch (kind) {
            case 0: {
                    // Unboxing fails for a null or non-Integer argument, which throws before
                    // callback runs, so no half-built update is sent.
                    int value = (Integer) obj;
                    // The value goes in the second argument position, with false and zeros in the
                    // other slots and 13 last.
                    FxReverb reverb = FxReverb.copy(this.paramBase, false, value, 0, 0, 13);
                    // The new reverb takes the second position of FxSettings.copy, beside the null
                    // placeholders and 5; callback receives only this new object.
                    this.callback.invoke(FxSettings.copy(this.base, null, reverb, null, 5));
                    return Unit.INSTANCE;
                }
            case 1: {
                    int value = (Integer) obj;
                    FxReverb reverb = FxReverb.copy(this.paramBase, false, value, 0, 0, 13);
                    this.callback.invoke(FxSettings.copy(this.base, null, reverb, null, 5));
                    return Unit.INSTANCE;
                }
            case 2: {
                    int value = (Integer) obj;
                    // The value goes in the third position, with 11 as the final argument.
                    FxReverb reverb = FxReverb.copy(this.paramBase, false, 0, value, 0, 11);
                    this.callback.invoke(FxSettings.copy(this.base, null, reverb, null, 5));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int value = (Integer) obj;
                    FxReverb reverb = FxReverb.copy(this.paramBase, false, 0, value, 0, 11);
                    this.callback.invoke(FxSettings.copy(this.base, null, reverb, null, 5));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int value = (Integer) obj;
                    // The value goes in the fourth position, with 7 as the final argument. Every
                    // kind above 4, and any negative kind, lands here.
                    FxReverb reverb = FxReverb.copy(this.paramBase, false, 0, 0, value, 7);
                    this.callback.invoke(FxSettings.copy(this.base, null, reverb, null, 5));
                    return Unit.INSTANCE;
                }
            default:
                {
                    int value = (Integer) obj;
                    FxReverb reverb = FxReverb.copy(this.paramBase, false, 0, 0, value, 7);
                    this.callback.invoke(FxSettings.copy(this.base, null, reverb, null, 5));
                    return Unit.INSTANCE;
                }

        }
    }
}
