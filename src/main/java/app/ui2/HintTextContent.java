package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * The kinds differ only in the hint string and the key passed to startReplaceGroup. Both draw the hint only while
 * text is empty.
 */
public final class HintTextContent implements Function3 {
    public final int kind;
    public final String text;

    public HintTextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    // Shows a placeholder hint while the text is empty, then draws the inner field.
    @Override
    public Object invoke(Object innerArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function2 inner = (Function2) innerArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                int $dirty = $changed;
                // If the caller left the bits under mask 6 clear, the state for inner is worked
                // out here: 4 when changedInstance(inner) returns true, 2 otherwise.
                if (($changed & 6) == 0) {
                    $dirty |= $composer.changedInstance(inner) ? 4 : 2;
                }
                // The body runs unless the masked bits equal 18 and getSkipping() returns true. In that case
                // only skipToGroupEnd() is called and inner is not invoked.
                if (($dirty & 19) != 18 || !$composer.getSkipping()) {
                    $composer.startReplaceGroup(-2049545391);
                    if (this.text.length() == 0) {
                        adapters.TextAdapter.text("原密码", null, ThemeColors.getTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
                    }
                    $composer.endReplaceGroup();
                    // inner is invoked whether or not the hint was drawn, and only the bits under
                    // mask 14 are passed on.
                    inner.invoke($composer, $dirty & 14);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 inner = (Function2) innerArg;
                Composer $composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= $composer.changedInstance(inner) ? 4 : 2;
                }
                if (($dirty & 19) != 18 || !$composer.getSkipping()) {
                    $composer.startReplaceGroup(1093620292);
                    if (this.text.length() == 0) {
                        adapters.TextAdapter.text("发私信…", null, ThemeColors.getTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
                    }
                    $composer.endReplaceGroup();
                    inner.invoke($composer, $dirty & 14);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
