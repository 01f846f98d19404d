package app.ui2;

import android.text.format.DateFormat;

import app.midi.player.StoredSong;
import app.ui.CardComponents;

import java.util.List;

/**
 * Renders one song row for a list index. The row is highlighted when its id equals selectedSongId.
 * Its tap and delete actions are each built from one of the callbacks together with the row's
 * StoredSong.
 */
public final class SongRowItem implements K1.g_2 {
    public final List songs;
    public final String selectedSongId;
    public final K1.c_2 onSelect;
    public final K1.c_2 onDelete;

    public SongRowItem(List songs, String selectedSongId, K1.c_2 onSelect, K1.c_2 onDelete) {
        this.songs = songs;
        this.selectedSongId = selectedSongId;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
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
        // composer.e(index). Otherwise the caller's bits are kept as they are.
        if ((changed & 48) == 0) {
            dirty = (composer.e(index) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // 145 masks bits 128, 16 and 1, and 144 means 128 and 16 are set while 1 is clear. The row
        // is emitted unless that holds and composer.C() also returns true; in that case only
        // composer.Q() runs.
        if ((dirty & 145) != 144 || !composer.C()) {
            // index must be within songs. The song is read on every pass, so a changed list shows
            // its new entry at this position.
            StoredSong song = (StoredSong) this.songs.get(index);
            // song.id must be non-null. A null selectedSongId matches no row.
            boolean selected = song.id.equals(this.selectedSongId);
            long rowBg = selected ? d0.v_2.c(ThemeColors.getOverlayColor(), 0.9f) : ThemeColors.getSurfaceColor();
            K.S0_2 animatedBg = m.T_2.a(rowBg, n.e_2.p(0.9f, 1500.0f, null, 4), "songRowBg", composer, 384);
            K.S0_2 animatedBorder = m.T_2.a(selected ? ThemeColors.getAccentColor() : ThemeColors.getBorderColor(),
                    n.e_2.p(0.9f, 1500.0f, null, 4), "songRowBorder", composer, 384);
            // Unselected rows sit at 98.5% size, and animatedScale moves between the two targets
            // when the selection changes.
            float targetScale = selected ? 1.0f : 0.985f;
            n.U_2 scaleSpec = MotionSpecs.defaultSpring();
            n.U_2 defaultSpec = n.h_2.a_3;
            K.W_2 empty = K.l_2.a;
            // The default spec is replaced by a remembered spec keyed on the visibility threshold
            if (scaleSpec == defaultSpec) {
                composer.V(1125598679);
                boolean thresholdChanged = composer.d(0.01f);
                Object rememberedSpec = composer.L();
                if (thresholdChanged || rememberedSpec == empty) {
                    rememberedSpec = n.e_2.p(0.0f, 0.0f, 0.01f, 3);
                    composer.f0(rememberedSpec);
                }
                scaleSpec = (n.U_2) rememberedSpec;
                composer.q(false);
            } else {
                composer.V(1125708605);
                composer.q(false);
            }
            K.S0_2 animatedScale = n.h_2.a(targetScale, n.q0_2.a, scaleSpec, 0.01f, "songRowScale", null, composer, 24576, 0);
            W.n_2 modifierCompanion = W.n_2.a;
            W.q_2 fillWidth = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0f), 0.0f, 3, 1);
            // Each V(key) here is closed by q(false) before the next step. The scale lambda is
            // rebuilt only when composer.g reports animatedScale as changed or the slot holds
            // empty, so the same instance is reused across passes.
            composer.V(1869442404);
            boolean invalidInstance = composer.g(animatedScale);
            Object nextValue = composer.L();
            if (invalidInstance || nextValue == empty) {
                nextValue = new CanvasAndListRenderer(7, animatedScale);
                composer.f0(nextValue);
            }
            K1.c_2 scaleLayer = (K1.c_2) nextValue;
            composer.q(false);
            W.q_2 rowModifier = androidx.compose.ui.graphics.a_2.a(fillWidth, scaleLayer);
            float cornerRadius = 12;
            W.q_2 rowModifier2 = g0.f_2.C(androidx.compose.foundation.a_2.b(m0.d_2.q(rowModifier, y.e_2.a(cornerRadius)),
                    ((d0.v_2) animatedBg.getValue()).a, y.e_2.a(cornerRadius)), 1,
                    ((d0.v_2) animatedBorder.getValue()).a, y.e_2.a(cornerRadius));
            // The select action is cached the same way, keyed on onSelect and on the song. A new
            // callback or a different song at this index builds a new action.
            composer.V(1869451817);
            K1.c_2 selectCallback = this.onSelect;
            boolean invalidInstance2 = composer.g(selectCallback) | composer.i(song);
            Object nextValue2 = composer.L();
            if (invalidInstance2 || nextValue2 == empty) {
                nextValue2 = new InvokeAction(selectCallback, song, 2);
                composer.f0(nextValue2);
            }
            K1.a_2 selectAction = (K1.a_2) nextValue2;
            composer.q(false);
            W.q_2 rowModifier3 = androidx.compose.foundation.a_2.e(7, selectAction, rowModifier2, null, false);
            float iconGap = 9;
            // iconGap (9) is also the width of the spacer after the icon box, so changing it moves
            // both.
            W.q_2 framedModifier = androidx.compose.foundation.layout.a_2.p(rowModifier3, 10, iconGap);
            W.h_2 verticalAlignment = W.b_2.n;
            t.Z_2 rowLayout = t.Y_2.b(t.h_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P;
            K.n0_2 rowLocals = composer.n();
            W.q_2 rowMod = W.a_2.d(composer, framedModifier);
            u0.h_2.c.getClass();
            u0.f_2 nodeFactory = u0.g_2.b;
            // Opens the row node, which is closed by the last q(true). The icon box and the text
            // column are opened and closed inside it, so the opens and closes must stay matched in
            // this order.
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, rowLayout);
            u0.e_2 setLocals = u0.g_2.e;
            K.d_2.T(composer, setLocals, rowLocals);
            u0.e_2 setHash = u0.g_2.g;
            // The hash setter runs only when O is set or the stored value differs from rowHash.
            if (composer.O || !(L1.i_2.a(composer.L(), Integer.valueOf(rowHash))) ? true : false) {
                C.j_2.D(rowHash, composer, rowHash, setHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, rowMod);
            t.b0_2 rowScope = t.b0_2.a;
            W.q_2 iconBoxSize = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 26);
            float iconCorner = 8;
            W.q_2 layoutModifier = m0.d_2.q(iconBoxSize, y.e_2.a(iconCorner));
            d0.F brush;
            if (selected) {
                // The gradient comes from song.id, so a given song keeps the same colours. Other
                // rows use two faint variants of d0.v_2.c at alpha 0.07 and 0.03.
                List palette = CardComponents.paletteForKey(song.id);
                brush = new d0.F(palette, 0L, 9187343241974906880L, 0);
            } else {
                long baseColor = d0.v_2.c;
                long faint = d0.v_2.c(baseColor, 0.07f);
                d0.v_2 faintColor = new d0.v_2(faint);
                long fainter = d0.v_2.c(baseColor, 0.03f);
                List palette = z1.l_2.m0(new d0.v_2[]{faintColor, new d0.v_2(fainter)});
                brush = new d0.F(palette, 0L, 9187343241974906880L, 0);
            }
            W.q_2 playIcon = androidx.compose.foundation.a_2.a(layoutModifier, brush, y.e_2.a(iconCorner), 4);
            s0.D_2 iconLayout = t.m_2.e(W.b_2.h, false);
            int iconHash = composer.P;
            K.n0_2 iconLocals = composer.n();
            W.q_2 iconMod = W.a_2.d(composer, playIcon);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, iconLayout);
            K.d_2.T(composer, setLocals, iconLocals);
            if (composer.O || !(L1.i_2.a(composer.L(), Integer.valueOf(iconHash))) ? true : false) {
                C.j_2.D(iconHash, composer, iconHash, setHash);
            }
            K.d_2.T(composer, setModifier, iconMod);
            j0.e_2 iconVector = selected ? g0.f_2.T() : g0.f_2.Q();
            long iconTint = selected ? d0.v_2.c : ThemeColors.getSecondaryTextColor();
            // The unselected icon size reuses cornerRadius (12), so changing the row's corner
            // radius also resizes that icon. The selected icon is 11.
            H.A_2.a(iconVector, null, androidx.compose.foundation.layout.a_2.t(modifierCompanion, selected ? 11 : cornerRadius),
                    iconTint, composer, 48);
            composer.q(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, iconGap));
            W.q_2 colModifier = rowScope.a(modifierCompanion, 1.0f, true);
            t.v_2 colLayout = t.t_2.a(t.h_2.c, W.b_2.p, composer, 0);
            int colHash = composer.P;
            K.n0_2 colLocals = composer.n();
            W.q_2 finalRowMod = W.a_2.d(composer, colModifier);
            composer.Z();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, colLayout);
            K.d_2.T(composer, setLocals, colLocals);
            if (composer.O || !(L1.i_2.a(composer.L(), Integer.valueOf(colHash))) ? true : false) {
                C.j_2.D(colHash, composer, colHash, setHash);
            }
            K.d_2.T(composer, setModifier, finalRowMod);
            long titleColor = ThemeColors.getTextColor();
            long titleSize = l2.d_2.E(13);
            I0.l_2 titleWeight = selected ? I0.l_2.i : I0.l_2.f;
            H.e0_2.b(song.title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120786);
            // savedAt is taken as epoch milliseconds. The pattern shows month, day, hour and
            // minute with no year, followed by a fixed suffix.
            H.e0_2.b(DateFormat.format("MM-dd HH:mm", song.savedAt) + " 导入", null, ThemeColors.getSecondaryTextColor(), l2.d_2.E(9), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.q(true);
            // This spacer reuses iconCorner (8).
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, iconCorner));
            H.e0_2.b(CardComponents.formatDuration(song.getDurationMs()), null, ThemeColors.getMutedTextColor(), l2.d_2.E(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, 6));
            long deleteColor = ThemeColors.getDeleteColor();
            long deleteTextSize = l2.d_2.E(13);
            composer.V(-1831441974);
            K1.c_2 deleteCallback = this.onDelete;
            // The delete action is cached like the select action, keyed on onDelete and the song.
            boolean invalidInstance3 = composer.g(deleteCallback) | composer.i(song);
            Object nextValue3 = composer.L();
            if (invalidInstance3 || nextValue3 == empty) {
                nextValue3 = new InvokeAction(deleteCallback, song, 3);
                composer.f0(nextValue3);
            }
            K1.a_2 deleteAction = (K1.a_2) nextValue3;
            composer.q(false);
            W.q_2 rowModifier4 = androidx.compose.foundation.a_2.e(7, deleteAction, modifierCompanion, null, false);
            H.e0_2.b("✕", androidx.compose.foundation.layout.a_2.o(rowModifier4, 4), deleteColor, deleteTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
            composer.q(true);
        } else {
            composer.Q();
        }
        return y1.m_2.a;
    }
}
