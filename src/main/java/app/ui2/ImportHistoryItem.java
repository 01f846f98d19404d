package app.ui2;

import app.api.AuthSession;
import app.api.DmMsg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Renders one message record per index. Records from the current user align to one side with the
 * overlay background and a half-alpha accent border; others use the surface colour and d0.v_2.f.
 */
public final class ImportHistoryItem implements K1.g_2 {
    public final List records;

    public ImportHistoryItem(List records) {
        this.records = records;
    }

    @Override
    public final Object g(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        u.c_2 $this$items = (u.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        K.p_2 composer = (K.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        L1.i_2.e($this$items, "$this$items");
        // When bits 16 and 32 of changed are both clear, one of them is set from
        // composer.e(index). The body below runs unless the masked value is 144 and composer.C()
        // returns true.
        if ((changed & 48) == 0) {
            dirty = changed | (composer.e(index) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if ((dirty & 145) != 144 || !composer.C()) {
            DmMsg record = (DmMsg) this.records.get(index);
            // record.from must be non-null. If AuthSession.username is null, no record counts as
            // the user's own.
            boolean isMe = record.from.equals(AuthSession.username);
            W.n_2 modifierCompanion = W.n_2.a;
            W.q_2 colModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), 0.0f, 3, 1);
            W.g_2 horizontal = isMe ? W.b_2.r : W.b_2.p;
            t.v_2 colLayout = t.t_2.a(t.h_2.c, horizontal, composer, 0);
            int colHash = composer.P;
            K.n0_2 colLocals = composer.n();
            W.q_2 finalColMod = W.a_2.d(composer, colModifier);
            u0.h_2.c.getClass();
            u0.f_2 nodeFactory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, colLayout);
            u0.e_2 setLocals = u0.g_2.e;
            K.d_2.T(composer, setLocals, colLocals);
            u0.e_2 setHash = u0.g_2.g;
            if (composer.O || !(L1.i_2.a(composer.L(), Integer.valueOf(colHash))) ? true : false) {
                C.j_2.D(colHash, composer, colHash, setHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, finalColMod);
            long bubbleColor = isMe ? ThemeColors.getOverlayColor() : ThemeColors.getSurfaceColor();
            float cornerRadius = 10;
            W.q_2 bubbleModifier = androidx.compose.foundation.a_2.b(modifierCompanion, bubbleColor, y.e_2.a(cornerRadius));
            W.q_2 bubbleModifier2 = g0.f_2.C(bubbleModifier, 1, isMe ? d0.v_2.c(ThemeColors.getAccentColor(), 0.5f) : d0.v_2.f, y.e_2.a(cornerRadius));
            // cornerRadius (10) is also the first padding value, so changing the bubble's rounding
            // changes its padding too.
            W.q_2 framedModifier = androidx.compose.foundation.layout.a_2.p(bubbleModifier2, cornerRadius, 6);
            t.v_2 colLayout2 = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
            int colHash2 = composer.P;
            K.n0_2 colLocals2 = composer.n();
            W.q_2 finalColMod2 = W.a_2.d(composer, framedModifier);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, colLayout2);
            K.d_2.T(composer, setLocals, colLocals2);
            if (composer.O || !(L1.i_2.a(composer.L(), Integer.valueOf(colHash2))) ? true : false) {
                C.j_2.D(colHash2, composer, colHash2, setHash);
            }
            K.d_2.T(composer, setModifier, finalColMod2);
            H.e0_2.b(record.text, null, ThemeColors.getTextColor(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // record.at is read as epoch milliseconds. Each row builds its own formatter in the
            // default locale and shows only hour and minute, so messages from different days look
            // alike.
            String dateStr = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(record.at));
            L1.i_2.d(dateStr, "format(...)");
            H.e0_2.b(dateStr, null, d0.q_2.d(4285231744L), l2.d_2.E(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // These two closes end the inner bubble column and then the outer aligned column,
            // matching the two opens above.
            composer.q(true);
            composer.q(true);
        } else {
            composer.Q();
        }
        return y1.m_2.a;
    }
}
