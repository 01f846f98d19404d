package app.ui2;

import app.audio.FxEcho;
import app.audio.FxReverb;
import app.audio.FxSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 is the progress sink of a room's shared song, whose progress is not shown. Kind 1 sets the
 * echo's dry/wet and kind 2 the reverb's mix of the given settings, returning the new settings.
 */
public final class FilterEdit implements Function2 {
    public final int kind;
    public FilterEdit(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                FxSettings fx = (FxSettings) a;
                return FxSettings.copy(fx, null, null, FxEcho.copy(fx.echo, false, 0, 0, ((Number) b).intValue(), 7), 3);
            }
            default: {
                FxSettings fx = (FxSettings) a;
                return FxSettings.copy(fx, null, FxReverb.copy(fx.reverb, false, 0, 0, ((Number) b).intValue(), 7), null, 5);
            }
        }
    }
}
