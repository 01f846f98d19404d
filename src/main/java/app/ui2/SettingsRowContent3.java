package app.ui2;

import app.api.AuthSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only $id, so the four shared constants cover every branch. Any id other than 0, 1 or 2
 * renders the login row.
 */
public final class SettingsRowContent3 implements Function3 {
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
        switch (this.$id) {
            case 0: {
                u.c_2 item = (u.c_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Every branch uses this guard. Only when (intValue & 17) == 16 and composer.C()
                // holds does it call Q() instead of emitting the text.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    // Unlike the other three branches, case 0 receives a u.c_2 receiver rather
                    // than a t.a0_2 row.
                    H.e0_2.b("说点什么吧", null, ThemeColors.getHintColor(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000000110, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                t.a0_2 SettingsRow = (t.a0_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SettingsRow, "$this$SettingsRow");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    H.e0_2.b("1.13.8", null, ThemeColors.getSecondaryTextColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000000110, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                t.a0_2 SettingsRow2 = (t.a0_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SettingsRow2, "$this$SettingsRow");
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    H.e0_2.b("TimGM6mb（GPL v2）", null, ThemeColors.getSecondaryTextColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000000110, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            default: {
                t.a0_2 SettingsRow3 = (t.a0_2) obj;
                K.p_2 composer2 = (K.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SettingsRow3, "$this$SettingsRow");
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    // A null nickname falls back to the not-logged-in placeholder, so the row
                    // always shows some text.
                    String str2 = AuthSession.nickname;
                    if (str2 == null) {
                        str2 = "未登录";
                    }
                    // This call passes 0b110000000000, while the branches with literal text pass
                    // 0b110000000110.
                    H.e0_2.b(str2, null, ThemeColors.getPrimaryTextColor(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0b110000000000, 0, 131058);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
