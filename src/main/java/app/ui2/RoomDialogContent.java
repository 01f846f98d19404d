package app.ui2;

import android.graphics.Bitmap;
import app.api.ItemState;
import app.api.RemoteRoomClient;
import app.report.ReportDialogs;
import app.ui.CardComponents;
import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three dialog bodies for AnimatedVisibility, chosen by the constructor. $id 0 shows a report
 * dialog for a message, $id 1 a crop dialog for a bitmap and $id 2 a room-password prompt. Each
 * draws nothing while its value is null.
 */
public final class RoomDialogContent implements Function3 {
    public final int $id;
    public final Object value;
    public final Object source;
    public final Object extra;
    public final K.c0_2 joinState;
    public final K.c0_2 passwordState;

    /**
     * For $id 2, source holds the join callback and extra holds a state. When that state's string
     * is non-null, it is shown in the error color below the password field.
     */
    public RoomDialogContent(ItemState itemState, K.c0_2 mutableState, K.c0_2 mutableState2, K.c0_2 mutableState3, Function2 function2) {
        this.$id = 2;
        this.value = itemState;
        this.joinState = mutableState;
        this.passwordState = mutableState2;
        this.extra = mutableState3;
        this.source = function2;
    }

    /**
     * For $id 1, source is the coroutine scope and extra is the RemoteRoomClient. The same fields
     * hold different roles in the other constructors.
     */
    public RoomDialogContent(Bitmap bitmap, U1.w_2 coroutineScope, RemoteRoomClient remoteRoomClient, K.c0_2 mutableState, K.c0_2 mutableState2) {
        this.$id = 1;
        this.value = bitmap;
        this.source = coroutineScope;
        this.extra = remoteRoomClient;
        this.joinState = mutableState;
        this.passwordState = mutableState2;
    }

    /**
     * For $id 0, extra is the BoxWithConstraints scope passed to ReportDialogs.show and source is
     * the coroutine scope.
     */
    public RoomDialogContent(String str, t.s_2 boxWithConstraintsScope, U1.w_2 coroutineScope, K.c0_2 mutableState, K.c0_2 mutableState2) {
        this.$id = 0;
        this.value = str;
        this.extra = boxWithConstraintsScope;
        this.source = coroutineScope;
        this.joinState = mutableState;
        this.passwordState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object obj4;
        switch (this.$id) {
            case 0:
                m.u_2 AnimatedVisibility = (m.u_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                String str = (String) this.value;
                if (str != null) {
                    // The dismiss action is built only when L() returns K.l_2.a. It captures only
                    // joinState, so no input forces a new one.
                    composer.V(-1276610931);
                    Object L = composer.L();
                    Object obj5 = K.l_2.a;
                    if (L == obj5) {
                        L = new NavigationAction(this.joinState, 11);
                        composer.f0(L);
                    }
                    Function0 function0 = (Function0) L;
                    composer.q(false);
                    composer.V(-1276608978);
                    // Uses | rather than ||, so both checks always run. The report action is
                    // rebuilt when either check is true or nothing is stored yet.
                    boolean i = composer.i((U1.w_2) this.source) | composer.g(str);
                    Object L2 = composer.L();
                    if (i || L2 == obj5) {
                        L2 = new ErrorReportAction((U1.w_2) this.source, this.joinState, str, this.passwordState);
                        composer.f0(L2);
                    }
                    composer.q(false);
                    ReportDialogs.show((t.s_2) this.extra, str, function0, (Function2) L2, composer, 0b110000000);
                }
                return Unit.INSTANCE;
            case 1:
                m.u_2 AnimatedVisibility2 = (m.u_2) obj;
                K.p_2 composer2 = (K.p_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility2, "$this$AnimatedVisibility");
                Bitmap bitmap = (Bitmap) this.value;
                if (bitmap != null) {
                    composer2.V(-1276440784);
                    Object L3 = composer2.L();
                    Object obj6 = K.l_2.a;
                    if (L3 == obj6) {
                        L3 = new NavigationAction(this.joinState, 15);
                        composer2.f0(L3);
                    }
                    Function0 function02 = (Function0) L3;
                    composer2.q(false);
                    composer2.V(-1276438989);
                    // Same pattern as the report action: both checks always run because of |, here
                    // over the scope and the client.
                    boolean i2 = composer2.i((U1.w_2) this.source) | composer2.i((RemoteRoomClient) this.extra);
                    Object L4 = composer2.L();
                    if (i2 || L4 == obj6) {
                        obj4 = new ImportMidiHandler((U1.w_2) this.source, this.passwordState, (RemoteRoomClient) this.extra, this.joinState, 4);
                        composer2.f0(obj4);
                    } else {
                        obj4 = L4;
                    }
                    composer2.q(false);
                    // obj4 holds either the newly built handler or the stored one, and the cropped
                    // result goes to it.
                    AppHelpers.showBitmapCropDialog(bitmap, function02, (Function1) obj4, composer2, 0b110000);
                }
                return Unit.INSTANCE;
            default:
                m.u_2 AnimatedVisibility3 = (m.u_2) obj;
                K.p_2 composer3 = (K.p_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility3, "$this$AnimatedVisibility");
                ItemState itemState = (ItemState) this.value;
                if (itemState != null) {
                    W.n_2 modifierCompanion = W.n_2.a;
                    W.q_2 b2 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c, d0.q_2.d(2348810240L), d0.q_2.a_3);
                    composer3.V(1243111203);
                    Object L5 = composer3.L();
                    Object obj7 = K.l_2.a;
                    if (L5 == obj7) {
                        L5 = new StateResetAction(this.joinState, 12);
                        composer3.f0(L5);
                    }
                    Function0 function03 = (Function0) L5;
                    composer3.q(false);
                    // Clicks on the backdrop run the stored StateResetAction on joinState.
                    W.q_2 e = androidx.compose.foundation.a_2.e(7, function03, b2, null, false);
                    s0.D_2 measurePolicy = t.m_2.e(W.b_2.h, false);
                    // Every layout node below repeats one sequence: read P, take n(), build the
                    // modifier, call Z(), call m(nVar) when O is set or i0() otherwise, then write
                    // the policy, n, the key and the modifier. The five Z() calls are matched by
                    // the five q(true) calls at the end.
                    int i3 = composer3.P;
                    K.n0_2 n = composer3.n();
                    W.q_2 d = W.a_2.d(composer3, e);
                    u0.h_2.c.getClass();
                    u0.f_2 nVar = u0.g_2.b;
                    composer3.Z();
                    if (composer3.O) {
                        composer3.m(nVar);
                    } else {
                        composer3.i0();
                    }
                    K.d_2.T(composer3, u0.g_2.f, measurePolicy);
                    K.d_2.T(composer3, u0.g_2.e, n);
                    u0.e_2 nVar2 = u0.g_2.g;
                    // The P key is written only when O is set or the stored value differs from it.
                    if (composer3.O || !Intrinsics.areEqual(composer3.L(), Integer.valueOf(i3))) {
                        C.j_2.D(i3, composer3, i3, nVar2);
                    }
                    K.d_2.T(composer3, u0.g_2.d, d);
                    // The card is 340 wide, with 16-radius corners, a 1-wide accent border and 18
                    // padding.
                    W.q_2 sized = androidx.compose.foundation.layout.a_2.y(modifierCompanion, 340);
                    W.q_2 b3 = androidx.compose.foundation.a_2.b(sized, d0.q_2.d(4279704097L), y.e_2.a(16));
                    W.q_2 o = androidx.compose.foundation.layout.a_2.o(g0.f_2.C(b3, 1, ThemeColors.getAccentColor(), y.e_2.a(16)), 18);
                    t.v_2 j = t.t_2.a(t.h_2.c, W.b_2.p, composer3, 0);
                    int i4 = composer3.P;
                    K.n0_2 n2 = composer3.n();
                    W.q_2 d2 = W.a_2.d(composer3, o);
                    composer3.Z();
                    if (composer3.O) {
                        composer3.m(nVar);
                    } else {
                        composer3.i0();
                    }
                    K.d_2.T(composer3, u0.g_2.f, j);
                    K.d_2.T(composer3, u0.g_2.e, n2);
                    if (composer3.O || !Intrinsics.areEqual(composer3.L(), Integer.valueOf(i4))) {
                        C.j_2.D(i4, composer3, i4, nVar2);
                    }
                    K.d_2.T(composer3, u0.g_2.d, d2);
                    H.e0_2.b(itemState.name, null, ThemeColors.getPrimaryTextColor(), l2.d_2.E(16), null, I0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000110000000000, 0, 131026);
                    t.b_2.b(composer3, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 4));
                    // The member limit of 4 is fixed in the text. For example, code 1234 with 2
                    // members reads "房间码 1234 · 2/4 人".
                    H.e0_2.b("房间码 " + itemState.code + " · " + itemState.memberCount + "/4 人", null, ThemeColors.getSecondaryTextColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000000000, 0, 131058);
                    t.b_2.b(composer3, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 14));
                    // passwordState must hold a non-null String. Both this cast and the length
                    // check for the join button depend on it.
                    String str2 = (String) this.passwordState.getValue();
                    composer3.V(1392155991);
                    Object L6 = composer3.L();
                    K.c0_2 extraState = (K.c0_2) this.extra;
                    if (L6 == K.l_2.a) {
                        // Built only once, because it captures just passwordState and extraState.
                        L6 = new GlassSettingsHandler(this.passwordState, extraState, 17);
                        composer3.f0(L6);
                    }
                    Function1 function1 = (Function1) L6;
                    composer3.q(false);
                    CardComponents.drawLabelRow(str2, function1, "输入房间密码", composer3, 0b000110110000);
                    String str3 = (String) extraState.getValue();
                    // Kept outside the if, so V and the q(false) that follows always pair up
                    // whether or not the error is shown.
                    composer3.V(1392161678);
                    if (str3 != null) {
                        t.b_2.b(composer3, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 6));
                        H.e0_2.b(str3, null, ThemeColors.getErrorColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000000000, 0, 131058);
                    }
                    composer3.q(false);
                    t.b_2.b(composer3, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 16));
                    t.Z_2 a2 = t.Y_2.b(t.h_2.a, W.b_2.m, composer3, 0);
                    int i5 = composer3.P;
                    K.n0_2 n3 = composer3.n();
                    W.q_2 d3 = W.a_2.d(composer3, modifierCompanion);
                    composer3.Z();
                    if (composer3.O) {
                        composer3.m(nVar);
                    } else {
                        composer3.i0();
                    }
                    K.d_2.T(composer3, u0.g_2.f, a2);
                    K.d_2.T(composer3, u0.g_2.e, n3);
                    if (composer3.O || !Intrinsics.areEqual(composer3.L(), Integer.valueOf(i5))) {
                        C.j_2.D(i5, composer3, i5, nVar2);
                    }
                    K.d_2.T(composer3, u0.g_2.d, d3);
                    t.b0_2 rowScope = t.b0_2.a;
                    // Both buttons take weight 1 with fill, so they split the row evenly around
                    // the 10-wide spacer.
                    W.q_2 a3 = rowScope.a(modifierCompanion, 1.0f, true);
                    W.q_2 b4 = androidx.compose.foundation.a_2.b(g0.f_2.C(a3, 1, ThemeColors.getOutlineColor(), y.e_2.a(8)), ThemeColors.getSurfaceColor(), y.e_2.a(8));
                    composer3.V(1789303104);
                    Object L7 = composer3.L();
                    if (L7 == obj7) {
                        L7 = new StateResetAction(this.joinState, 13);
                        composer3.f0(L7);
                    }
                    Function0 function04 = (Function0) L7;
                    composer3.q(false);
                    W.q_2 q = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(7, function04, b4, null, false), 0.0f, 10, 1);
                    s0.D_2 m2 = t.m_2.e(W.b_2.h, false);
                    int i6 = composer3.P;
                    K.n0_2 n4 = composer3.n();
                    W.q_2 d4 = W.a_2.d(composer3, q);
                    composer3.Z();
                    if (composer3.O) {
                        composer3.m(nVar);
                    } else {
                        composer3.i0();
                    }
                    K.d_2.T(composer3, u0.g_2.f, m2);
                    K.d_2.T(composer3, u0.g_2.e, n4);
                    if (composer3.O || !Intrinsics.areEqual(composer3.L(), Integer.valueOf(i6))) {
                        C.j_2.D(i6, composer3, i6, nVar2);
                    }
                    K.d_2.T(composer3, u0.g_2.d, d4);
                    H.e0_2.b("取消", null, ThemeColors.getMutedTextColor(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000000110, 0, 131058);
                    composer3.q(true);
                    t.b_2.b(composer3, androidx.compose.foundation.layout.a_2.y(modifierCompanion, 10));
                    W.q_2 a4 = rowScope.a(modifierCompanion, 1.0f, true);
                    W.q_2 b5 = androidx.compose.foundation.a_2.b(a4, d0.q_2.d(4278879487L), y.e_2.a(8));
                    // Joining is enabled once the password has at least 4 characters
                    boolean z = ((String) this.passwordState.getValue()).length() >= 4;
                    composer3.V(1789321506);
                    Function2 function2 = (Function2) this.source;
                    // The join action is rebuilt when the callback or the room item check is true,
                    // or when nothing is stored yet.
                    boolean g = composer3.g(function2) | composer3.i(itemState);
                    Object L8 = composer3.L();
                    if (g || L8 == obj7) {
                        L8 = new PanelCommandTask(function2, itemState, this.passwordState, this.joinState, 9);
                        composer3.f0(L8);
                    }
                    Function0 function05 = (Function0) L8;
                    composer3.q(false);
                    // z is passed where the backdrop and cancel clicks pass false. Below 4
                    // password characters, for example with 3, it is false.
                    W.q_2 q2 = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(6, function05, b5, null, z), 0.0f, 10, 1);
                    s0.D_2 m3 = t.m_2.e(W.b_2.h, false);
                    int i7 = composer3.P;
                    K.n0_2 n5 = composer3.n();
                    W.q_2 d5 = W.a_2.d(composer3, q2);
                    composer3.Z();
                    if (composer3.O) {
                        composer3.m(nVar);
                    } else {
                        composer3.i0();
                    }
                    K.d_2.T(composer3, u0.g_2.f, m3);
                    K.d_2.T(composer3, u0.g_2.e, n5);
                    if (composer3.O || !Intrinsics.areEqual(composer3.L(), Integer.valueOf(i7))) {
                        C.j_2.D(i7, composer3, i7, nVar2);
                    }
                    K.d_2.T(composer3, u0.g_2.d, d5);
                    H.e0_2.b("加入", null, d0.v_2.c, l2.d_2.E(13), null, I0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000110110000110, 0, 131026);
                    composer3.q(true);
                    composer3.q(true);
                    composer3.q(true);
                    composer3.q(true);
                }
                return Unit.INSTANCE;
        }
    }
}
