/*
 * Draws the stored text at 12 sp as a composable lambda that takes a Composer and change flags,
 * with every other text option left at its default.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabel implements Function2 {
    public final int kind;
    public final String text;

    public TextLabel(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both kind branches are identical, so kind has no effect on the output.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When (flags & 3) == 2 and the composer is skipping, nothing is redrawn and the
                // previous output stands; otherwise the text is emitted. Both paths break to the
                // shared Unit return.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    long E = TextUnitKt.getSp(12);
                    String str = this.text;
                    adapters.TextAdapter.text(str, null, 0L, E, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    long E2 = TextUnitKt.getSp(12);
                    String str2 = this.text;
                    adapters.TextAdapter.text(str2, null, 0L, E2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
