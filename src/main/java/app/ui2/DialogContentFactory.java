/*
 * Provides six shared composable lambdas that capture nothing. Each draws one fixed line of dialog
 * text through TextAdapter.text. The static instances are created once, and $kind picks the text
 * and style. Kinds 0 and 1 draw the same 12 sp text with no color argument, kinds 2 and 4 draw a
 * bold 16 sp title in the label color, and kinds 3 and 5 draw 13 sp body text in the hint color.
 * Since nothing is captured, one instance can be reused wherever its text is needed.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentFactory implements Function2 {
    public static final DialogContentFactory avatarTipDialog;
    public static final DialogContentFactory avatarUploadDialog;
    public static final DialogContentFactory devicesDialog;
    public static final DialogContentFactory devicesDialogAlt;
    public static final DialogContentFactory resetPromptDialog;
    public static final DialogContentFactory restoreDefaultDialog;
    /**
     * Picks the branch in invoke; any value other than 0 to 4 falls to the last branch.
     */
    public final int $kind;

    static {
        int i = 2;
        devicesDialog = new DialogContentFactory(0);
        devicesDialogAlt = new DialogContentFactory(1);
        avatarUploadDialog = new DialogContentFactory(i);
        int i2 = 3;
        avatarTipDialog = new DialogContentFactory(i2);
        int i3 = 4;
        restoreDefaultDialog = new DialogContentFactory(i3);
        resetPromptDialog = new DialogContentFactory(5);
    }

    public DialogContentFactory(int i) {
        this.$kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Compose skip check. When the low two bits of the changed int equal 2 and the
                // composer reports it may skip, no text is emitted and skipToGroupEnd moves past
                // the group. Any other combination draws the text. Example: 2 with skipping true
                // skips, while 0 or 3 always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    adapters.TextAdapter.text("全部设备", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    adapters.TextAdapter.text("全部设备", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131062);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Unlike kind 0, this call also passes a color and a bold weight, and its
                    // trailing int arguments differ to match.
                    adapters.TextAdapter.text("上传头像", null, ThemeColors.labelColor(), TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199686, 0, 131026);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Same pattern as kind 2, but with the hint color, 13 sp and no weight
                    // argument.
                    adapters.TextAdapter.text("建议上传头像，让好友更容易认出你", null, ThemeColors.hintColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3078, 0, 131058);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    adapters.TextAdapter.text("恢复默认", null, ThemeColors.labelColor(), TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 199686, 0, 131026);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // Drawn in the same style as kind 3, so the title in kind 4 and this body
                    // differ only in size, weight and color.
                    adapters.TextAdapter.text("将重置瀑布流全部外观设置（主题、音符块、辉光、特效、涟漪、背景、键盘高度）为默认值，此操作不可撤销。确定继续？", null, ThemeColors.hintColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 3078, 0, 131058);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
