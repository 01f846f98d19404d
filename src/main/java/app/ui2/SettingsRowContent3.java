/*
 * Renders one fixed line of text inside a lazy list item or a settings row, with $id choosing
 * which: a hint, two fixed secondary strings, or the signed-in nickname. Shared instances cover
 * each id, and invoke casts its three arguments as receiver scope, Composer and change flags
 * before drawing. Each branch emits at most one text call and returns Unit.
 */
package app.ui2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import app.api.AuthSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRowContent3 implements Function3 {
    /**
     * The class holds no state except $id, so these shared instances serve every caller without a
     * new allocation per composition.
     */
    public static final SettingsRowContent3 SAY_SOMETHING = new SettingsRowContent3(0);
    public static final SettingsRowContent3 VERSION = new SettingsRowContent3(1);
    public static final SettingsRowContent3 AUTHOR = new SettingsRowContent3(2);
    public static final SettingsRowContent3 LOGIN = new SettingsRowContent3(3);
    public final int $id;

    public SettingsRowContent3(int i) {
        this.$id = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any id other than 0, 1 or 2 falls to the nickname branch, so LOGIN's 3 is not the only
        // value that reaches it.
        switch (this.$id) {
            case 0: {
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws when the receiver is null, before the skip check or any drawing.
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Every branch uses this guard. Only when (intValue & 17) == 16 and composer.getSkipping()
                // holds does it call Q() instead of emitting the text.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other three branches, case 0 receives a LazyItemScope receiver rather
                    // than a RowScope row.
                    adapters.TextAdapter.text("说点什么吧", null, ThemeColors.getHintColor(), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000000110, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope SettingsRow = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SettingsRow, "$this$SettingsRow");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shown in secondary color at 12 sp; case 2 below uses the same style with
                    // another fixed string.
                    adapters.TextAdapter.text("1.13.8", null, ThemeColors.getSecondaryTextColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000000110, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope SettingsRow2 = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SettingsRow2, "$this$SettingsRow");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    adapters.TextAdapter.text("TimGM6mb（GPL v2）", null, ThemeColors.getSecondaryTextColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000000110, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope SettingsRow3 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SettingsRow3, "$this$SettingsRow");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The nickname is read from AuthSession on each draw. When it is null the row
                    // falls back to 未登录 (not logged in), shown in primary color at 13 sp, one size
                    // larger than the other rows.
                    String str2 = AuthSession.nickname;
                    if (str2 == null) {
                        str2 = "未登录";
                    }
                    adapters.TextAdapter.text(str2, null, ThemeColors.getPrimaryTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0b110000000000, 0, 131058);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
