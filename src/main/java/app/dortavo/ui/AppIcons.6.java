package app.dortavo.ui;

import D0.J_2;

import H.e0_2;
import K.W_2;
import K.c0_2;
import K.n0_2;
import K.s0_2;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import d0.F;
import d0.V_2;
import d0.v_2;
import java.util.List;

import t.Z_2;
import t.t_2;
import app.ui2.PanelDefaults;
import app.ui2.ThemeColors;

/**
 * Static holders for preferences and three icons, alongside the profile screen composable.
 */
public abstract class AppIcons {
    public static SharedPreferences prefs;
    public static j0.e_2 primaryIcon;
    public static j0.e_2 secondaryIcon;
    public static j0.e_2 tertiaryIcon;

    public static final void ProfileScreen(String username, String nickname, String avatar, int level, int exp,
            long onlineMs, String badge, boolean highlighted, K1.a_2 onHome, K1.c_2 onSaveNickname,
            K1.e_2 onChangePassword, K1.a_2 onLogout, K1.a_2 onPickAvatar, K1.a_2 onCropCancel,
            K1.c_2 onCropConfirm, K.p_2 composer, int changed, int changed1) {
        String nicknameValue = nickname;
        L1.i_2.e(onHome, "onHome");
        L1.i_2.e(onSaveNickname, "onSaveNickname");
        L1.i_2.e(onChangePassword, "onChangePassword");
        L1.i_2.e(onLogout, "onLogout");
        L1.i_2.e(onPickAvatar, "onPickAvatar");
        L1.i_2.e(onCropCancel, "onCropCancel");
        L1.i_2.e(onCropConfirm, "onCropConfirm");
        composer.X(-781298121);
        int dirtyBits;
        // Each parameter owns a 3-bit slot, username starting at bit 1, nickname at bit 4, and so
        // on. When the caller already set bits in a slot, they are kept as they are. Only an empty
        // slot is filled from the composer check, with the slot's upper bit (here 4) on one result
        // and its lower bit (here 2) on the other.
        if ((changed & 6) == 0) {
            dirtyBits = changed | (composer.g(username) ? 4 : 2);
        } else {
            dirtyBits = changed;
        }
        // 32 is the upper bit of the second slot and 128 the lower bit of the third slot. They are
        // reused only for onLogout and onPickAvatar in changed1.
        int logoutChangedBit = 32;
        if ((changed & 0x30) == 0) {
            dirtyBits |= composer.g(nickname) ? 32 : 16;
        }
        int avatarSameBit = 128;
        if ((changed & 0x180) == 0) {
            dirtyBits |= composer.g(avatar) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBits |= composer.e(level) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyBits |= composer.e(exp) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyBits |= composer.f(onlineMs) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirtyBits |= composer.g(badge) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyBits |= composer.h(highlighted) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyBits |= composer.i(onHome) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? dirtyBits | (composer.i(onSaveNickname) ? 536870912 : 268435456) : dirtyBits;
        int dirtyBits1;
        if ((changed1 & 6) == 0) {
            dirtyBits1 = changed1 | (composer.i(onChangePassword) ? 4 : 2);
        } else {
            dirtyBits1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyBits1 |= !composer.i(onLogout) ? 16 : logoutChangedBit;
        }
        // In the skip test below, 0x12492492 has bits 1, 4, 7 and so on up to 28 set. Those are
        // the lower bits of the ten 3-bit parameter slots in changed. The mask 0x12492493 adds bit
        // 0, which must be clear. For changed1, 0x92 covers the slots of onChangePassword,
        // onLogout and onPickAvatar. Adding a parameter means widening both masks and both
        // expected values.
        int dirty1 = (changed1 & 0x180) == 0 ? dirtyBits1 | (composer.i(onPickAvatar) ? 256 : avatarSameBit) : dirtyBits1;
        // Nothing changed and the composer allows skipping.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            // The three text states are created only when their slot is empty. The nickname field
            // is therefore seeded from the nickname argument once, and a different nickname passed
            // later does not replace what is already in the field. A null nickname seeds "".
            composer.V(2031524721);
            Object nicknameSlot = composer.L();
            W_2 empty = K.l_2.a;
            if (nicknameSlot == empty) {
                nicknameSlot = K.d_2.M(nickname == null ? "" : nicknameValue);
                composer.f0(nicknameSlot);
            }
            c0_2 nicknameState = (c0_2) nicknameSlot;
            Object oldPasswordSlot = m0.a_2.q(2031526693, composer);
            if (oldPasswordSlot == empty) {
                oldPasswordSlot = K.d_2.M("");
                composer.f0(oldPasswordSlot);
            }
            c0_2 oldPasswordState = (c0_2) oldPasswordSlot;
            Object newPasswordSlot = m0.a_2.q(2031528293, composer);
            if (newPasswordSlot == empty) {
                newPasswordSlot = K.d_2.M("");
                composer.f0(newPasswordSlot);
            }
            c0_2 newPasswordState = (c0_2) newPasswordSlot;
            composer.t();
            W.n_2 baseModifier = W.n_2.a;
            W.q_2 columnModifier = g0.a_2.U(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.f(baseModifier), 24),
                    g0.a_2.M(composer));
            t.v_2 columnPolicy = t_2.a(t.h_2.c, W.b_2.p, composer, 0);
            int columnKey = K.d_2.E(composer);
            n0_2 columnLocals = composer.y();
            W.q_2 columnMaterialized = W.a_2.d(composer, columnModifier);
            u0.f_2 columnFactory = m0.a_2.w(u0.h_2.c, composer);
            if (composer.B()) {
                composer.m(columnFactory);
            } else {
                composer.i0();
            }
            u0.e_2 columnSetKey = m0.a_2.u(composer, columnPolicy, composer, columnLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), columnKey)) {
                C.j_2.D(columnKey, composer, columnKey, columnSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), columnMaterialized);
            W.h_2 verticalCenter = W.b_2.n;
            Z_2 headerPolicy = t.Y_2.b(t.h_2.a, verticalCenter, composer, 48);
            int headerKey = K.d_2.E(composer);
            n0_2 headerLocals = composer.y();
            W.q_2 headerMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 headerFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(headerFactory);
            } else {
                composer.i0();
            }
            u0.e_2 headerSetKey = m0.a_2.v(composer, headerPolicy, composer, headerLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), headerKey)) {
                C.j_2.D(headerKey, composer, headerKey, headerSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), headerMaterialized);
            t.b0_2 rowScope = t.b0_2.a;
            long titleColor = ThemeColors.textPrimary();
            long titleSize = l2.d_2.E(18);
            I0.l_2 titleWeight = I0.l_2.e;
            e0_2.b("\u6211\u7684\u4e3b\u9875", null, titleColor, titleSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131026);
            t.b_2.b(composer, m0.a_2.F(rowScope, baseModifier, 1.0F));
            // dirty >> 21 & 0x70 moves onHome's slot (bits 25 to 27) into bits 4 to 6, the slot of
            // the button's second argument. For example, 0x4000000 becomes 0x20.
            PanelDefaults.ActionTextButton("\u4e3b\u9875", onHome, null, false, 0L, 0L, false, 12, null, null, composer, dirty >> 21 & 0x70 | 0xc00006, 892);
            composer.s();
            // This group is entered whether or not badge is null. The structure after it therefore
            // stays the same when the badge appears or disappears.
            composer.V(-895057107);
            if (badge != null) {
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 8));
                e0_2.b(badge, null, highlighted ? ThemeColors.highlight() : ThemeColors.textMuted(), l2.d_2.E(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3072, 0, 131058);
            }
            composer.t();
            float sectionGap = 16;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            e0_2.b("\u5934\u50cf", null, ThemeColors.accent(), l2.d_2.E(13), null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            float smallGap = 8;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            float avatarSize = 72;
            W.q_2 avatarSizeModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(baseModifier, avatarSize), avatarSize);
            long avatarBackground = ThemeColors.accent();
            // avatarRadius, 36, is half of avatarSize, 72, which is passed for both dimensions
            // above. The same variable is also passed for the nickname and new-password boxes, so
            // changing it changes those boxes too.
            float avatarRadius = 36;
            W.q_2 avatarModifier = androidx.compose.foundation.a_2.e(7, onPickAvatar,
                    androidx.compose.foundation.a_2.b(avatarSizeModifier, avatarBackground, y.e_2.a(avatarRadius)), null, false);
            W.i_2 center = W.b_2.h;
            s0.D_2 avatarPolicy = t.m_2.e(center, false);
            int avatarKey = K.d_2.E(composer);
            n0_2 avatarLocals = composer.y();
            W.q_2 avatarMaterialized = W.a_2.d(composer, avatarModifier);
            u0.f_2 avatarFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(avatarFactory);
            } else {
                composer.i0();
            }
            u0.e_2 avatarSetKey = m0.a_2.t(composer, avatarPolicy, composer, avatarLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), avatarKey)) {
                C.j_2.D(avatarKey, composer, avatarKey, avatarSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), avatarMaterialized);
            String placeholder = "?";
            // A null or empty avatar skips decoding and goes straight to the text fallback. Both
            // branches enter and leave their own groups, each with a distinct key.
            if (avatar != null && avatar.length() != 0) {
                composer.V(615029572);
                composer.V(-1642727989);
                // 256 is the upper bit of the avatar slot (mask 0x380). The string is decoded
                // again only then, or when nothing is stored yet; otherwise the stored bitmap is
                // reused on every pass.
                int avatarChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object bitmapSlot = composer.L();
                if (avatarChanged != 0 || bitmapSlot == empty) {
                    bitmapSlot = null;
                    // Only the Base64 payload after the comma is decoded; a bad image leaves the bitmap null.
                    try {
                        byte[] bytes = Base64.decode(T1.e_2.C0(avatar, ","), 0);
                        bitmapSlot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception ignored) {}
                    // The result is stored even when it is null. A string that gives no bitmap is
                    // therefore not decoded again until the avatar slot carries its upper bit once
                    // more.
                    composer.f0(bitmapSlot);
                }
                Bitmap bitmap = (Bitmap) bitmapSlot;
                composer.t();
                if (bitmap != null) {
                    composer.V(615397511);
                    h1.i_2.r(d0.q_2.n(bitmap), "\u5934\u50cf",
                            m0.d_2.q(androidx.compose.foundation.layout.a_2.f(baseModifier), y.e_2.c()), null, composer, 48, 248);
                    composer.t();
                } else {
                    composer.V(615707604);
                    // This branch runs when the avatar string is present but yields no bitmap. The
                    // text comes from the nickname, or from "?" when the nickname is null.
                    String initial = T1.e_2.E0(nickname != null ? nicknameValue : placeholder, 1);
                    int colorConstant = v_2.h;
                    long initialColor = d0.q_2.y();
                    long initialSize = l2.d_2.E(28);
                    I0.l_2 initialWeight = I0.l_2.e;
                    e0_2.b(initial, null, initialColor, initialSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            200064, 0, 131026);
                    composer.t();
                }
                composer.t();
            } else {
                composer.V(615895836);
                String initial = T1.e_2.E0(nickname != null ? nicknameValue : placeholder, 1);
                int colorConstant = v_2.h;
                e0_2.b(initial, null, d0.q_2.y(), l2.d_2.E(28), null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026);
                composer.t();
            }
            composer.s();
            float hintGap = 6;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, hintGap));
            e0_2.b("\u70b9\u51fb\u5934\u50cf\u66f4\u6362\uff08\u53ef\u6846\u9009\u88c1\u526a\uff09", null, ThemeColors.textHint(),
                    l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            long levelTitleColor = ThemeColors.accent();
            long levelTitleSize = l2.d_2.E(13);
            I0.l_2 levelTitleWeight = I0.l_2.e;
            e0_2.b("\u7b49\u7ea7", null, levelTitleColor, levelTitleSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131026);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            t.a_2 rowArrangement = t.h_2.a;
            Z_2 levelRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int levelRowKey = K.d_2.E(composer);
            n0_2 levelRowLocals = composer.y();
            W.q_2 levelRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 levelRowFactory = m0.a_2.w(u0.h_2.c, composer);
            if (composer.B()) {
                composer.m(levelRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 levelRowSetKey = m0.a_2.v(composer, levelRowPolicy, composer, levelRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), levelRowKey)) {
                C.j_2.D(levelRowKey, composer, levelRowKey, levelRowSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), levelRowMaterialized);
            // dirty >> 9 & 0xe moves level's slot (bits 10 to 12) into bits 1 to 3, the slot of
            // LevelLabel's first argument. For example, 0x800 becomes 0x4.
            LevelLabel(level, null, false, false, composer, dirty >> 9 & 0xe, 14);
            float fieldPadding = 10;
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(baseModifier, fieldPadding));
            e0_2.b("\u7ecf\u9a8c " + exp, null, ThemeColors.textPrimary(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            m0.a_2.A(composer, baseModifier, smallGap, composer);
            // From level 99 upward only this text line is shown, with no bar and no
            // remaining-experience line.
            if (level >= 99) {
                composer.V(-1974533597);
                e0_2.b("\u5df2\u8fbe\u6700\u9ad8\u7b49\u7ea7", null, ThemeColors.textMuted(), l2.d_2.E(11), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.t();
            } else {
                composer.V(-1974407644);
                // Progress within the current level, out of level * 30 experience.
                int levelSpan = level * 30;
                int progressExp = m0.d_2.x(exp - levelCost(level), 0, levelSpan);
                // The guard keeps a level of 0 or below from dividing by zero; progress is then 0.
                // Example: level 5 gives a span of 150, and a progressExp of 75 gives 0.5.
                float progress = levelSpan > 0 ? (float) progressExp / levelSpan : 0.0F;
                W.q_2 trackModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.h(baseModifier), hintGap);
                long trackColor = ThemeColors.divider();
                float barRadius = 3;
                W.q_2 trackBackground = androidx.compose.foundation.a_2.b(trackModifier, trackColor, y.e_2.a(barRadius));
                s0.D_2 trackPolicy = t.m_2.e(W.b_2.d, false);
                int trackKey = K.d_2.E(composer);
                n0_2 trackLocals = composer.y();
                W.q_2 trackMaterialized = W.a_2.d(composer, trackBackground);
                u0.f_2 trackFactory = u0.g_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(trackFactory);
                } else {
                    composer.i0();
                }
                u0.e_2 trackSetKey = m0.a_2.t(composer, trackPolicy, composer, trackLocals);
                if (composer.B() || !L1.i_2.a(composer.L(), trackKey)) {
                    C.j_2.D(trackKey, composer, trackKey, trackSetKey);
                }
                K.d_2.T(composer, u0.g_2.d(), trackMaterialized);
                W.q_2 fillModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(baseModifier,
                        m0.d_2.w(progress, 0.0F, 1.0F)), hintGap);
                List gradientColors = z1.l_2.m0(new v_2[]{v_2.a(d0.q_2.d(4278879487L)), v_2.a(d0.q_2.d(4284374246L))});
                t.m_2.a(androidx.compose.foundation.a_2.a(fillModifier, new F(gradientColors, 0L, 9187343241974906880L, 0), y.e_2.a(barRadius),
                        4), composer, 0);
                composer.s();
                t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 4));
                e0_2.b(C.j_2.x("\u8ddd\u4e0b\u4e00\u7ea7\u8fd8\u9700 ", levelCost(level + 1) - exp, " \u7ecf\u9a8c"), null, ThemeColors.textHint(),
                        l2.d_2.E(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        131058);
                composer.t();
            }
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 4));
            e0_2.b("\u7d2f\u8ba1\u5728\u7ebf " + formatDuration(onlineMs), null, ThemeColors.textHint(), l2.d_2.E(11), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            e0_2.b("\u8d26\u53f7", null, ThemeColors.accent(), l2.d_2.E(13), null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131026);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            Z_2 usernameRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int usernameRowKey = K.d_2.E(composer);
            n0_2 usernameRowLocals = composer.y();
            W.q_2 usernameRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 usernameRowFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(usernameRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 usernameRowSetKey = m0.a_2.v(composer, usernameRowPolicy, composer, usernameRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), usernameRowKey)) {
                C.j_2.D(usernameRowKey, composer, usernameRowKey, usernameRowSetKey);
            }
            long labelColor = m0.a_2.o(composer, usernameRowMaterialized);
            long labelSize = l2.d_2.E(13);
            float labelWidth = 80;
            e0_2.b("\u7528\u6237\u540d", androidx.compose.foundation.layout.a_2.y(baseModifier, labelWidth), labelColor, labelSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            e0_2.b(username == null ? "" : username, null, ThemeColors.textPrimary(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);
            m0.a_2.A(composer, baseModifier, smallGap, composer);
            Z_2 nicknameRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int nicknameRowKey = K.d_2.E(composer);
            n0_2 nicknameRowLocals = composer.y();
            W.q_2 nicknameRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 nicknameRowFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(nicknameRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 nicknameRowSetKey = m0.a_2.v(composer, nicknameRowPolicy, composer, nicknameRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), nicknameRowKey)) {
                C.j_2.D(nicknameRowKey, composer, nicknameRowKey, nicknameRowSetKey);
            }
            long nicknameLabelColor = m0.a_2.o(composer, nicknameRowMaterialized);
            long nicknameLabelSize = l2.d_2.E(13);
            e0_2.b("\u6635\u79f0", androidx.compose.foundation.layout.a_2.y(baseModifier, labelWidth), nicknameLabelColor, nicknameLabelSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            // The box's second dimension reuses avatarRadius (36). The new-password box below does
            // the same.
            W.q_2 nicknameFieldModifier = androidx.compose.foundation.layout.a_2.i(m0.a_2.F(rowScope, baseModifier, 1.0F), avatarRadius);
            float borderWidth = 1;
            W.q_2 nicknameBoxModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(nicknameFieldModifier, borderWidth, ThemeColors.divider(),
                    y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            W.i_2 centerStart = W.b_2.g;
            s0.D_2 nicknameBoxPolicy = t.m_2.e(centerStart, false);
            int nicknameBoxKey = K.d_2.E(composer);
            n0_2 nicknameBoxLocals = composer.y();
            W.q_2 nicknameBoxMaterialized = W.a_2.d(composer, nicknameBoxModifier);
            u0.f_2 nicknameBoxFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(nicknameBoxFactory);
            } else {
                composer.i0();
            }
            u0.e_2 nicknameBoxSetKey = m0.a_2.t(composer, nicknameBoxPolicy, composer, nicknameBoxLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), nicknameBoxKey)) {
                C.j_2.D(nicknameBoxKey, composer, nicknameBoxKey, nicknameBoxSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), nicknameBoxMaterialized);
            String nicknameText = (String) nicknameState.getValue();
            J_2 fieldTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(13), null, null, 0L, null, 0, 0L, 16777212);
            V_2 cursorBrush = new V_2(ThemeColors.accent());
            W.q_2 fieldModifier = androidx.compose.foundation.layout.a_2.h(baseModifier);
            composer.V(1283215966);
            Object nicknameChangeSlot = composer.L();
            c0_2 capturedNicknameState;
            // The change handler is created only once and captures the stored state object, so
            // later passes reuse the same handler. The two password handlers below follow the same
            // rule.
            if (nicknameChangeSlot == empty) {
                nicknameChangeSlot = new widgets.TextStateSetter(capturedNicknameState = nicknameState, 4);
                composer.f0(nicknameChangeSlot);
            } else {
                capturedNicknameState = nicknameState;
            }
            K1.c_2 onNicknameChange = (K1.c_2) nicknameChangeSlot;
            composer.t();
            z.h_2.a(nicknameText, onNicknameChange, fieldModifier, false, false, fieldTextStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer,
                    100663728, 0, 48856);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(baseModifier, smallGap));
            composer.V(-1642578168);
            // This reads onSaveNickname's slot (mask 0x70000000) and looks for its upper bit,
            // 0x20000000. The save action is rebuilt only then or when nothing is stored yet. It
            // is given the nickname state object, not the text the state held at this point.
            int saveChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
            Object saveSlot = composer.L();
            if (saveChanged != 0 || saveSlot == empty) {
                saveSlot = new widgets.NicknameSaveAction(onSaveNickname, capturedNicknameState, 0);
                composer.f0(saveSlot);
            }
            K1.a_2 onSave = (K1.a_2) saveSlot;
            composer.t();
            PanelDefaults.ActionTextButton("\u4fdd\u5b58", onSave, null, false, 0L, 0L, false, 12, null, null, composer, 12582918, 892);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, sectionGap));
            e0_2.b("\u4fee\u6539\u5bc6\u7801", null, ThemeColors.accent(), l2.d_2.E(13), null, m0.d_2.G(), null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            String oldPasswordText = (String) oldPasswordState.getValue();
            composer.V(-894872588);
            Object oldPasswordChangeSlot = composer.L();
            c0_2 capturedOldPasswordState;
            if (oldPasswordChangeSlot == empty) {
                oldPasswordChangeSlot = new widgets.TextStateSetter(capturedOldPasswordState = oldPasswordState, 0);
                composer.f0(oldPasswordChangeSlot);
            } else {
                capturedOldPasswordState = oldPasswordState;
            }
            K1.c_2 onOldPasswordChange = (K1.c_2) oldPasswordChangeSlot;
            composer.t();
            showTitledCard(oldPasswordText, onOldPasswordChange, composer, 432);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, smallGap));
            Z_2 passwordRowPolicy = t.Y_2.b(rowArrangement, verticalCenter, composer, 48);
            int passwordRowKey = K.d_2.E(composer);
            n0_2 passwordRowLocals = composer.y();
            W.q_2 passwordRowMaterialized = W.a_2.d(composer, baseModifier);
            u0.f_2 passwordRowFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(passwordRowFactory);
            } else {
                composer.i0();
            }
            u0.e_2 passwordRowSetKey = m0.a_2.v(composer, passwordRowPolicy, composer, passwordRowLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), passwordRowKey)) {
                C.j_2.D(passwordRowKey, composer, passwordRowKey, passwordRowSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), passwordRowMaterialized);
            W.q_2 newPasswordBoxModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.i(m0.a_2.F(rowScope,
                    baseModifier, 1.0F), avatarRadius), borderWidth, ThemeColors.divider(), y.e_2.a(smallGap)), d0.q_2.d(4279704097L), y.e_2.a(smallGap)), fieldPadding, 0.0F, 2);
            s0.D_2 newPasswordBoxPolicy = t.m_2.e(centerStart, false);
            int newPasswordBoxKey = K.d_2.E(composer);
            n0_2 newPasswordBoxLocals = composer.y();
            W.q_2 newPasswordBoxMaterialized = W.a_2.d(composer, newPasswordBoxModifier);
            u0.f_2 newPasswordBoxFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(newPasswordBoxFactory);
            } else {
                composer.i0();
            }
            u0.e_2 newPasswordBoxSetKey = m0.a_2.t(composer, newPasswordBoxPolicy, composer, newPasswordBoxLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), newPasswordBoxKey)) {
                C.j_2.D(newPasswordBoxKey, composer, newPasswordBoxKey, newPasswordBoxSetKey);
            }
            K.d_2.T(composer, u0.g_2.d(), newPasswordBoxMaterialized);
            String newPasswordText = (String) newPasswordState.getValue();
            J_2 newPasswordTextStyle = new J_2(ThemeColors.textPrimary(), l2.d_2.E(13), null, null, 0L, null, 0, 0L, 16777212);
            V_2 newPasswordCursorBrush = new V_2(ThemeColors.accent());
            W.q_2 newPasswordFieldModifier = androidx.compose.foundation.layout.a_2.h(baseModifier);
            composer.V(1283261563);
            Object newPasswordChangeSlot = composer.L();
            c0_2 capturedNewPasswordState;
            if (newPasswordChangeSlot == empty) {
                newPasswordChangeSlot = new widgets.TextStateSetter(capturedNewPasswordState = newPasswordState, 1);
                composer.f0(newPasswordChangeSlot);
            } else {
                capturedNewPasswordState = newPasswordState;
            }
            K1.c_2 onNewPasswordChange = (K1.c_2) newPasswordChangeSlot;
            composer.t();
            z.h_2.a(newPasswordText, onNewPasswordChange, newPasswordFieldModifier, false, false, newPasswordTextStyle, null, null, true, 0, 0, null, null, null, newPasswordCursorBrush,
                    S.f_2.b(1997723534, new widgets.PasswordFieldSlot(capturedNewPasswordState, 2), composer), composer, 100663728, 196608, 16088);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(baseModifier, smallGap));
            composer.V(-1642524664);
            // The same rule applies to onChangePassword, which sits in the first slot of changed1:
            // mask 0xe, upper bit 4.
            int changePasswordChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object changePasswordSlot = composer.L();
            if (changePasswordChanged != 0 || changePasswordSlot == empty) {
                changePasswordSlot = new widgets.PasswordChangeAction(onChangePassword, capturedOldPasswordState, capturedNewPasswordState, 0);
                composer.f0(changePasswordSlot);
            }
            K1.a_2 onChange = (K1.a_2) changePasswordSlot;
            composer.t();
            // Enabled only when both the old and the new password are filled in.
            PanelDefaults.ActionTextButton("\u4fee\u6539", onChange, null, false, 0L, 0L,
                    ((String) capturedOldPasswordState.getValue()).length() > 0 && ((String) capturedNewPasswordState.getValue()).length() > 0, 12, null, null,
                    composer, 12582918, 828);
            composer.s();
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(baseModifier, 20));
            W.q_2 logoutModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.e(7, onLogout,
                    androidx.compose.foundation.a_2.b(addBorder(androidx.compose.foundation.layout.a_2.g(baseModifier, 0.7F), borderWidth, ThemeColors.divider(),
                    y.e_2.a(smallGap)), ThemeColors.surface(), y.e_2.a(smallGap)), null, false), 0.0F, fieldPadding, 1);
            s0.D_2 logoutPolicy = t.m_2.e(center, false);
            int logoutKey = K.d_2.E(composer);
            n0_2 logoutLocals = composer.y();
            W.q_2 logoutMaterialized = W.a_2.d(composer, logoutModifier);
            u0.f_2 logoutFactory = u0.g_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(logoutFactory);
            } else {
                composer.i0();
            }
            u0.e_2 logoutSetKey = m0.a_2.t(composer, logoutPolicy, composer, logoutLocals);
            if (composer.B() || !L1.i_2.a(composer.L(), logoutKey)) {
                C.j_2.D(logoutKey, composer, logoutKey, logoutSetKey);
            }
            e0_2.b("\u9000\u51fa\u767b\u5f55", null, m0.a_2.o(composer, logoutMaterialized), l2.d_2.E(13), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.s();
            composer.s();
        }
        // ProfileScreenRestart receives every argument plus the caller's original changed and
        // changed1 words, not the computed dirty and dirty1. It is attached only when u() returns
        // a scope.
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.f(new widgets.ProfileScreenRestart(username, nickname, avatar, level, exp, onlineMs, badge, highlighted, onHome, onSaveNickname,
                    onChangePassword, onLogout, onPickAvatar, onCropCancel, onCropConfirm, changed, changed1));
        }
    }
}
