package app.dortavo.ui;

import H.e0_2;
import K.c0_2;
import K.n0_2;
import K.s0_2;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import d0.V_2;
import d0.v_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import o.f0_2;
import o.g0_2;
import o.h0_2;
import o.w_2;

import q.b0_2;
import q.z0_2;

import t.Z_2;
import t.t_2;

import v0.j0_2;
import app.ui2.ChannelPanelContent;
import app.ui2.LabeledTextBlock;
import app.ui2.ThemeColors;

public abstract class AppIcons {
    public static String label;
    public static j0.e_2 bodyFont;
    public static j0.e_2 cachedIcon;
    public static j0.e_2 buttonStyle;
    public static j0.e_2 captionFont;

    public static i1.b_2 readFontTable(MappedByteBuffer buffer) {
        try {
            // Position and byte-order changes apply only to this duplicate, so the caller's buffer
            // keeps its own position and order. The returned metadata still reads the same bytes.
            ByteBuffer data = buffer.duplicate();
            data.order(ByteOrder.BIG_ENDIAN);
            // skip the sfnt version
            ((Buffer) data).position(data.position() + 4);
            int tableCount = data.getShort() & 0xffff;
            // The count is read unsigned, so 0 to 65535 are possible; anything over 100 is
            // rejected before the loop.
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            // skip searchRange, entrySelector and rangeShift
            ((Buffer) data).position(data.position() + 6);
            int mapIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            while (true) {
                if (tableIndex >= tableCount) {
                    // -1 marks "no meta table". Offsets are masked to unsigned 32 bits, so a real
                    // offset never equals -1.
                    metaOffset = -1L;
                    break;
                }
                // Each directory record is 16 bytes: tag, checksum, offset and length. With the
                // 12-byte header, the records start at 12, 28, 44 and so on.
                int tag = data.getInt();
                // skip the checksum
                ((Buffer) data).position(data.position() + 4);
                metaOffset = data.getInt() & 0xffffffffL;
                // skip the length
                ((Buffer) data).position(data.position() + 4);
                // 'meta' table
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1L) {
                // Moves relative to the current position, which lands on absolute offset
                // metaOffset when the buffer starts at zero.
                int skip = (int) (metaOffset - data.position());
                ((Buffer) data).position(data.position() + skip);
                // skip version, flags and reserved
                ((Buffer) data).position(data.position() + 12);
                long mapCount = data.getInt() & 0xffffffffL;
                while (mapIndex < mapCount) {
                    int mapTag = data.getInt();
                    long dataOffset = data.getInt() & 0xffffffffL;
                    data.getInt();
                    // only the 'Emji' and 'emji' data maps hold the metadata
                    if (1164798569 != mapTag && 1701669481 != mapTag) {
                        mapIndex++;
                        continue;
                    }
                    ((Buffer) data).position((int) (dataOffset + metaOffset));
                    i1.b_2 metadata = new i1.b_2();
                    data.order(ByteOrder.LITTLE_ENDIAN);
                    // The payload is little-endian while the font header was big-endian, so the
                    // switch must come before this read. The root offset counts from the payload
                    // start; for example, payload at 0x240 holding 0x20 gives a table at 0x260.
                    int rootOffset = data.getInt(data.position());
                    int tablePosition = data.position() + rootOffset;
                    metadata.b = data;
                    metadata.a = tablePosition;
                    // The vtable sits before the table by the signed int stored at the table
                    // position; for example, table 100 holding 12 gives vtable 88. Field d takes
                    // the first short of that vtable.
                    int vtablePosition = metadata.c = tablePosition - data.getInt(tablePosition);
                    metadata.d = metadata.b.getShort(vtablePosition);
                    return metadata;
                }
            }
            // Reached when there is no meta table, or when none of its maps has either accepted
            // tag.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final String unwrapState(c0_2 state) {
        // Throws ClassCastException if the state holds a non-String value.
        return (String) state.getValue();
    }

    public static final W.q_2 scrollable(W.q_2 receiver, z0_2 state, b0_2 orientation, boolean enabled,
            boolean reverseDirection, q.Y_2 flingBehavior, s.i_2 nestedScrollDispatcher, w.n_2 overscrollEffect,
            K.p_2 composer, int n) {
        // bit 0x40 marks the last argument as left at its default
        w.n_2 overscroll = (n & 0x40) != 0 ? null : overscrollEffect;
        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
        f0_2 androidEdgeEffectOverscrollEffect = (f0_2) composer.l(g0_2.a);
        h0_2 localOverscrollFactory;
        if (androidEdgeEffectOverscrollEffect != null) {
            composer.V(1586021609);
            boolean changed = composer.g(context) | composer.g(androidEdgeEffectOverscrollEffect);
            Object cached = composer.L();
            // A new factory is built only when context or the edge-effect value changed, or the
            // slot holds K.l_2.a; otherwise the cached one is reused.
            if (changed || cached == K.l_2.a) {
                cached = new o.m_2(context, androidEdgeEffectOverscrollEffect);
                composer.f0(cached);
            }
            localOverscrollFactory = (o.m_2) cached;
            // Each branch closes the group it opened, so both paths leave the same group
            // structure.
            composer.q(false);
        } else {
            composer.V(1586120933);
            composer.q(false);
            localOverscrollFactory = o.e0_2.f;
        }
        b0_2 vertical = b0_2.Vertical;
        W.q_2 withOverscroll = receiver.h(orientation == vertical ? w_2.c : w_2.b).h(localOverscrollFactory.a());
        boolean isRTL = (P0.k_2) composer.l(j0_2.l) == P0.k_2.Rtl;
        // In RTL with a horizontal orientation, reverseDirection is passed unchanged; in every
        // other case it is inverted.
        boolean effectiveReverse = isRTL && orientation != vertical ? reverseDirection : !reverseDirection;
        return androidx.compose.foundation.gestures.a_2.c(withOverscroll, state, orientation, localOverscrollFactory,
                enabled, effectiveReverse, flingBehavior, nestedScrollDispatcher, overscroll);
    }

    public static final void headerWithSubtitle(String title, String subtitle, j0.e_2 painter, boolean selected,
            K1.c_2 onToggle, S.a_2 switchContent, K.p_2 composer, int n) {
        composer.X(3438248);
        int dirty;
        // Each argument has a 3-bit slot in n. Where the caller left a slot empty, it is filled
        // with "changed" (4, 32, 256, ...) or "same" (2, 16, 128, ...).
        if ((n & 6) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= composer.g(subtitle) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.g(painter) ? 256 : 128;
        }
        if ((n & 0xc00) == 0) {
            dirty |= composer.h(selected) ? 2048 : 1024;
        }
        if ((n & 0x6000) == 0) {
            dirty |= composer.i(onToggle) ? 16384 : 8192;
        }
        int flags = (0x30000 & n) == 0 ? dirty | (composer.i(switchContent) ? 131072 : 65536) : dirty;
        // 74898 is 0x12492: bit 0 is clear and all six argument slots read "same" (2, 16, 128,
        // 1024, 8192, 65536). Only then, and when composer.C() also agrees, is the body skipped.
        if ((flags & 0x12493) == 74898 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 modifier = W.n_2.a;
            W.q_2 fullWidth = androidx.compose.foundation.layout.a_2.g(modifier, 1.0F);
            // The same radius drives the clip, the background shape and the border, so their
            // outlines coincide.
            float cornerRadius = 16;
            W.q_2 clipped = m0.d_2.q(fullWidth, y.e_2.a(cornerRadius));
            boolean darkTheme = ThemeColors.isDark;
            W.q_2 cardModifier = androidx.compose.foundation.layout.a_2.o(addBorder(androidx.compose.foundation.a_2.b(
                    clipped, d0.q_2.c(ThemeColors.isDark ? 1712724514 : 1728053247), y.e_2.a(cornerRadius)), 1,
                    ThemeColors.outline(), y.e_2.a(cornerRadius)), 14);
            t.a_2 arrangement = t.h_2.c;
            W.g_2 alignment = W.b_2.p;
            t.v_2 columnPolicy = t_2.a(arrangement, alignment, composer, 0);
            int columnHash = composer.P;
            n0_2 columnLocals = composer.n();
            W.q_2 columnModifier = W.a_2.d(composer, cardModifier);
            u0.f_2 nodeConstructor = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, columnPolicy);
            u0.e_2 setLocals = u0.g_2.e;
            K.d_2.T(composer, setLocals, columnLocals);
            u0.e_2 setHash = u0.g_2.g;
            // The hash is written only when the node is new or the stored value differs from
            // columnHash.
            if (composer.O || !L1.i_2.a(composer.L(), columnHash)) {
                C.j_2.D(columnHash, composer, columnHash, setHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, columnModifier);
            W.h_2 centerVertically = W.b_2.n;
            Z_2 rowPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            n0_2 rowLocals = composer.n();
            W.q_2 rowModifier = W.a_2.d(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, rowPolicy);
            K.d_2.T(composer, setLocals, rowLocals);
            if (composer.O || !L1.i_2.a(composer.L(), rowHash)) {
                C.j_2.D(rowHash, composer, rowHash, setHash);
            }
            K.d_2.T(composer, setModifier, rowModifier);
            t.b0_2 rowScope = t.b0_2.a;
            W.q_2 iconBoxSize = androidx.compose.foundation.layout.a_2.t(modifier, 34);
            long iconBackground = v_2.c(ThemeColors.accent(), 0.16F);
            float innerSpacing = 10;
            // innerSpacing serves as both the icon box corner radius and the spacer width after
            // it.
            W.q_2 iconBox = androidx.compose.foundation.a_2.b(iconBoxSize, iconBackground, y.e_2.a(innerSpacing));
            s0.D_2 boxPolicy = t.m_2.e(W.b_2.h, false);
            int boxHash = composer.P;
            n0_2 boxLocals = composer.n();
            W.q_2 boxModifier = W.a_2.d(composer, iconBox);
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, boxPolicy);
            K.d_2.T(composer, setLocals, boxLocals);
            if (composer.O || !L1.i_2.a(composer.L(), boxHash)) {
                C.j_2.D(boxHash, composer, boxHash, setHash);
            }
            K.d_2.T(composer, setModifier, boxModifier);
            long tint = ThemeColors.accent();
            H.A_2.a(painter, null, androidx.compose.foundation.layout.a_2.t(modifier, 18), tint, composer,
                    flags >> 6 & 0xe | 0x1b0);
            // Closes the icon box; the closes at 263, 265 and 271 end the text column, the row and
            // the outer column in that order.
            composer.q(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, innerSpacing));
            W.q_2 textWeight = rowScope.a(modifier, 1.0F, true);
            t.v_2 textColumnPolicy = t_2.a(arrangement, alignment, composer, 0);
            int textHash = composer.P;
            n0_2 textLocals = composer.n();
            W.q_2 textModifier = W.a_2.d(composer, textWeight);
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, textColumnPolicy);
            K.d_2.T(composer, setLocals, textLocals);
            if (composer.O || !L1.i_2.a(composer.L(), textHash)) {
                C.j_2.D(textHash, composer, textHash, setHash);
            }
            K.d_2.T(composer, setModifier, textModifier);
            e0_2.b(title, null, ThemeColors.textPrimary(), l2.d_2.E(14), null, I0.l_2.i, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, flags & 0xe | 0x30c00, 0, 131026);
            e0_2.b(subtitle, null, ThemeColors.textSecondary(), l2.d_2.E(11), null, null, null, 0L, null, null, 0L,
                    2, false, 2, 0, null, null, composer, flags >> 3 & 0xe | 0xc00, 3120, 120818);
            composer.q(true);
            // Passes the selected and onToggle slots (bits 10-15) as the callee's first two slots.
            ToggleChip(selected, onToggle, composer, flags >> 9 & 0x7e);
            composer.q(true);
            // The group is opened and closed whether or not switchContent runs, so the group
            // structure stays balanced.
            composer.V(-120326031);
            if (selected) {
                // Passes the switchContent slot (bits 16-18) as the callee's slot 0.
                switchContent.i(composer, flags >> 15 & 0xe);
            }
            composer.q(false);
            composer.q(true);
        }
        // A null scope skips this; otherwise the ChannelPanelContent gets the same arguments and
        // n.
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ChannelPanelContent(title, subtitle, painter, selected, onToggle, switchContent, n);
        }
    }

    /**
     * Subtracts padding once per dimension and clamps at zero; for example, 100x40 with padding 50
     * gives 50x0.
     */
    public static final long insetSize(long receiver, float padding) {
        float resWidth = Math.max(0.0F, c0.a_2.b(receiver) - padding);
        float resHeight = Math.max(0.0F, c0.a_2.c(receiver) - padding);
        return N1.a_2.a(resWidth, resHeight);
    }

    public static final void iconLabel(String text, boolean enabled, W.q_2 modifier, K1.a_2 onClick,
            K.p_2 composer, int n) {
        composer.X(472243520);
        int dirty;
        if ((n & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= composer.h(enabled) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        int flags = (n & 0xc00) == 0 ? dirty | (composer.i(onClick) ? 2048 : 1024) : dirty;
        // 1170 is 0x492: the body is skipped only when all four slots read "same" and composer.C()
        // agrees.
        if ((flags & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            float cornerRadius = 12;
            W.q_2 chipModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(7,
                    onClick, addBorder(androidx.compose.foundation.a_2.b(m0.d_2.q(modifier, y.e_2.a(cornerRadius)),
                    enabled ? v_2.c(ThemeColors.accent(), 0.18F) : v_2.f, y.e_2.a(cornerRadius)), 1,
                    enabled ? ThemeColors.accent() : ThemeColors.outline(), y.e_2.a(cornerRadius)), null, false),
                    0.0F, 9, 1);
            Z_2 rowPolicy = t.Y_2.b(t.h_2.d, W.b_2.n, composer, 54);
            int rowHash = composer.P;
            n0_2 rowLocals = composer.n();
            W.q_2 rowModifier = W.a_2.d(composer, chipModifier);
            u0.f_2 nodeConstructor = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, u0.g_2.f, rowPolicy);
            K.d_2.T(composer, u0.g_2.e, rowLocals);
            u0.e_2 setHash = u0.g_2.g;
            if (composer.O || !L1.i_2.a(composer.L(), rowHash)) {
                C.j_2.D(rowHash, composer, rowHash, setHash);
            }
            K.d_2.T(composer, u0.g_2.d, rowModifier);
            composer.V(1973544645);
            // The check icon and its 5-unit spacer appear only while enabled, inside their own
            // group.
            if (enabled) {
                j0.e_2 checkIcon = l2.d_2.x();
                long tint = ThemeColors.accent();
                W.n_2 base = W.n_2.a;
                H.A_2.a(checkIcon, null, androidx.compose.foundation.layout.a_2.t(base, 14), tint, composer, 432);
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(base, 5));
            }
            composer.q(false);
            e0_2.b(text, null, enabled ? ThemeColors.textPrimary() : ThemeColors.textMuted(), l2.d_2.E(12), null,
                    enabled ? I0.l_2.h : I0.l_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    flags & 0xe | 0xc00, 0, 131026);
            composer.q(true);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new LabeledTextBlock(n, onClick, modifier, text, enabled);
        }
    }

    public static V_2 defaultColor() {
        return new V_2(d0.q_2.d(1097716465663L));
    }
}
