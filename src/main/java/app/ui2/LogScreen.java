package app.ui2;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

/**
 * One class with two modes chosen by constructor. Mode 0 draws the log panel. Mode 1 draws a
 * single confirm button. closeAction and logs hold different types per mode, and the casts in each
 * branch rely on that.
 */
public final class LogScreen implements K1.e_2 {
    public final int mode;
    public final y1.c_2 closeAction;
    public final Object logs;
    public final Context context;
    public final K.c0_2 copyAction;

    /**
     * Mode 0 constructor. logs must be a List of Strings.
     */
    public LogScreen(Context context, K1.a_2 closeAction, K.c0_2 copyAction, List logs) {
        this.mode = 0;
        this.context = context;
        this.closeAction = closeAction;
        this.copyAction = copyAction;
        this.logs = logs;
    }

    /**
     * Mode 1 constructor. Both callbacks are stored in the closeAction and logs fields.
     */
    public LogScreen(K1.c_2 first, K1.c_2 second, Context context, K.c0_2 copyAction) {
        this.mode = 1;
        this.closeAction = first;
        this.logs = second;
        this.context = context;
        this.copyAction = copyAction;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                K.p_2 composer = (K.p_2) obj;
                // The skip path is taken only when the low two bits equal 2 (bit 2 set, bit 1
                // clear) and composer.C() is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    W.n_2 modifier = W.n_2.a;
                    W.q_2 panelSize = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.g(modifier, 1.0F), 0.85F);
                    long backgroundColor = ThemeColors.backgroundColor();
                    // The same radius shapes both the background and the border, so their corners
                    // line up.
                    float cornerRadius = 14;
                    W.q_2 background = androidx.compose.foundation.a_2.b(panelSize, backgroundColor, y.e_2.a(cornerRadius));
                    // Used both as the border width and as the gap after each log line.
                    float thinSpacing = 1;
                    W.q_2 panelModifier = androidx.compose.foundation.layout.a_2.o(g0.f_2.C(background, thinSpacing, ThemeColors.borderColor(), y.e_2.a(cornerRadius)), 16);
                    t.a_2 verticalArrangement = t.h_2.c;
                    W.g_2 startAlignment = W.b_2.p;
                    t.v_2 columnPolicy = t.t_2.a(verticalArrangement, startAlignment, composer, 0);
                    // Each of the three nested layouts repeats these node steps in this order.
                    // Each is closed by a matching q(true) further down, innermost first.
                    int keyHash = composer.P;
                    K.n0_2 localMap = composer.n();
                    W.q_2 columnModifier = W.a_2.d(composer, panelModifier);
                    u0.f_2 nodeFactory = u0.g_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    u0.e_2 setMeasurePolicy = u0.g_2.f;
                    K.d_2.T(composer, setMeasurePolicy, columnPolicy);
                    u0.e_2 setLocalMap = u0.g_2.e;
                    K.d_2.T(composer, setLocalMap, localMap);
                    u0.e_2 setKeyHash = u0.g_2.g;
                    if (composer.O || !L1.i_2.a(composer.L(), keyHash)) {
                        C.j_2.D(keyHash, composer, keyHash, setKeyHash);
                    }
                    u0.e_2 setModifier = u0.g_2.d;
                    K.d_2.T(composer, setModifier, columnModifier);
                    // header row: title, actions and close icon
                    W.h_2 centerVertically = W.b_2.n;
                    t.Z_2 rowPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
                    int rowKeyHash = composer.P;
                    K.n0_2 rowLocalMap = composer.n();
                    W.q_2 rowModifier = W.a_2.d(composer, modifier);
                    composer.Z();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.T(composer, setMeasurePolicy, rowPolicy);
                    K.d_2.T(composer, setLocalMap, rowLocalMap);
                    if (composer.O || !L1.i_2.a(composer.L(), rowKeyHash)) {
                        C.j_2.D(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    K.d_2.T(composer, setModifier, rowModifier);
                    t.b0_2 rowScope = t.b0_2.a;
                    H.e0_2.b("运行日志", null, ThemeColors.titleTextColor(), l2.d_2.E(15), null, I0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    t.b_2.b(composer, rowScope.a(modifier, 1.0F, true));
                    composer.V(-1597116124);
                    Context context = this.context;
                    boolean changed = composer.i(context);
                    Object nextSlot = composer.L();
                    K.W_2 emptyMarker = K.l_2.a;
                    // The copy action is rebuilt when the context changes.
                    if (changed || nextSlot == emptyMarker) {
                        nextSlot = new ContextAction(context, 3);
                        composer.f0(nextSlot);
                    }
                    K1.a_2 onCopy = (K1.a_2) nextSlot;
                    composer.q(false);
                    PanelDefaults.ActionTextButton("复制全部", onCopy, null, false, 0L, 0L, false, 11, null, null, composer, 12582918, 892);
                    float buttonSpacing = 6;
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, buttonSpacing));
                    composer.V(-1597100219);
                    Object nextSlot2 = composer.L();
                    // Built only once, because it captures only the holder stored in copyAction.
                    if (nextSlot2 == emptyMarker) {
                        nextSlot2 = new StateUpdateAction(this.copyAction, 14);
                        composer.f0(nextSlot2);
                    }
                    K1.a_2 onRefresh = (K1.a_2) nextSlot2;
                    composer.q(false);
                    PanelDefaults.ActionTextButton("刷新", onRefresh, null, false, 0L, 0L, false, 11, null, null, composer, 12582966, 892);
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, buttonSpacing));
                    j0.e_2 closeIcon = l2.l_2.t();
                    long iconTint = ThemeColors.secondaryTextColor();
                    W.q_2 iconSize = androidx.compose.foundation.layout.a_2.t(modifier, 18);
                    composer.V(-1597092028);
                    K1.a_2 onClose = (K1.a_2) this.closeAction;
                    boolean closeChanged = composer.g(onClose);
                    Object nextSlot3 = composer.L();
                    // The close action is rebuilt when the stored closeAction changes.
                    if (closeChanged || nextSlot3 == emptyMarker) {
                        nextSlot3 = new CallbackAction(onClose, 4);
                        composer.f0(nextSlot3);
                    }
                    K1.a_2 onCloseClick = (K1.a_2) nextSlot3;
                    composer.q(false);
                    H.A_2.a(closeIcon, "关闭", androidx.compose.foundation.a_2.e(7, onCloseClick, iconSize, null, false), iconTint, composer, 48);
                    // Closes the header row, before the spacer and the log column are added.
                    composer.q(true);
                    t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, 10));
                    // scrollable log lines
                    W.q_2 scrollModifier = g0.a_2.U(m0.a_2.E(modifier, 1.0F), g0.a_2.M(composer));
                    t.v_2 logColumnPolicy = t.t_2.a(verticalArrangement, startAlignment, composer, 0);
                    int logKeyHash = composer.P;
                    K.n0_2 logLocalMap = composer.n();
                    W.q_2 logModifier = W.a_2.d(composer, scrollModifier);
                    composer.Z();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.T(composer, setMeasurePolicy, logColumnPolicy);
                    K.d_2.T(composer, setLocalMap, logLocalMap);
                    if (composer.O || !L1.i_2.a(composer.L(), logKeyHash)) {
                        C.j_2.D(logKeyHash, composer, logKeyHash, setKeyHash);
                    }
                    K.d_2.T(composer, setModifier, logModifier);
                    List logList = (List) this.logs;
                    // An empty list shows a single placeholder line. Otherwise each entry must be
                    // a String and is followed by a thinSpacing gap, including after the last
                    // entry.
                    if (logList.isEmpty()) {
                        composer.V(2029946824);
                        H.e0_2.b("暂无日志", null, ThemeColors.secondaryTextColor(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.q(false);
                    } else {
                        composer.V(2030056750);
                        Iterator iterator = logList.iterator();
                        while (iterator.hasNext()) {
                            H.e0_2.b((String) iterator.next(), null, ThemeColors.secondaryTextColor(), l2.d_2.E(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifier, thinSpacing));
                        }
                        composer.q(false);
                    }
                    // Closes the log column, then the outer column.
                    composer.q(true);
                    composer.q(true);
                }
                return y1.m_2.a;
            }
            default: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    composer.V(-1302915046);
                    K1.c_2 first = (K1.c_2) this.closeAction;
                    boolean firstChanged = composer.g(first);
                    K1.c_2 second = (K1.c_2) this.logs;
                    // | keeps all three checks running. A change in either callback or the context
                    // rebuilds the confirm action, but copyAction is not checked.
                    boolean changed = firstChanged | composer.g(second);
                    Context context = this.context;
                    boolean anyChanged = changed | composer.i(context);
                    Object nextSlot = composer.L();
                    if (anyChanged || nextSlot == K.l_2.a) {
                        composer.f0(nextSlot = new ConfirmAction(first, second, (Object) context, (Object) this.copyAction, 10));
                    }
                    K1.a_2 onConfirm = (K1.a_2) nextSlot;
                    composer.q(false);
                    PanelDefaults.ActionTextButton("确定恢复", onConfirm, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
                }
                return y1.m_2.a;
            }
        }
    }
}
