package app.ui2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;

/**
 * Each kind is a separate body. Kinds 0 and 1 each draw a text button with a remembered action.
 * Any other kind forwards an index and brush pair to the captured Channel.
 */
public final class DialogButtons implements Function2 {
    public final int kind;
    public final Object captured;

    public DialogButtons(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        Object remembered;
        switch (this.kind) {
            case 0:
                composer = (Composer) arg1;
                // When the low two bits of the changed flags equal 2 and the composer can skip,
                // the previous output is reused.
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-158129227);
                    // The action is built only when rememberedValue() returns the empty marker, and it is stored
                    // with updateRememberedValue. Later recompositions reuse that same instance.
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new NavigationAction((MutableState) this.captured, 13);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onDismiss = (Function0) remembered;
                    composer.endReplaceGroup();
                    PanelDefaults.ActionTextButton("\u6682\u4e0d", onDismiss, null, false, 0L, (long) 0, false, 12, null, null, composer, 12582966, 892);
                }

                return Unit.INSTANCE;
            case 1:
                composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1302904093);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateResetAction((MutableState) this.captured, 15);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 onCancel = (Function0) remembered;
                    composer.endReplaceGroup();
                    PanelDefaults.ActionTextButton("\u53d6\u6d88", onCancel, null, false, 0L, (long) 0, false, 12, null, null, composer, 12582966, 892);
                }

                return Unit.INSTANCE;
            default:
                // The default kind requires a Number and a Color; other types throw
                // ClassCastException.
                int index = ((Number) arg1).intValue();
                Color brush = (Color) arg2;
                Pair pair = new Pair(index, brush);
                adapters.SendChannelAdapter.trySend((Channel) this.captured, pair);
                return Unit.INSTANCE;
        }
    }
}
