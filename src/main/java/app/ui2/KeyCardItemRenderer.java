package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.compose.runtime.MutableState;

import app.api.FriendInfo;
import app.api.RemoteRoomClient;
import app.dortavo.ui.AppIcons;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the row for the friend at position index: avatar or initial, nickname, level badge, then a
 * dot and a label. A click goes to FriendClickHandler.
 */
public final class KeyCardItemRenderer implements Function4 {
    public final ArrayList friends;
    public final RemoteRoomClient roomClient;
    public final MutableState selectedState;

    public KeyCardItemRenderer(ArrayList friends, RemoteRoomClient roomClient, MutableState selectedState) {
        this.friends = friends;
        this.roomClient = roomClient;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int index = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        // 144 is 0x90: the test needs bits 0x80 and 0x10 set and bit 0x01 clear within the 0x91
        // mask. When bits 0x30 are unset, they are first filled with 32 or 16.
        if ((((changed & 0x30) == 0 ? changed | (composer.e(index) ? 32 : 16) : changed) & 0x91) == 144
                && composer.C()) {
            composer.Q();
        } else {
            FriendInfo friend = (FriendInfo) friends.get(index);
            W.n_2 modifier = W.n_2.a;
            W.q_2 fillWidth = androidx.compose.foundation.layout.a_2.g(modifier, 1.0F);
            long cardColor = AppColors.cardBackground();
            float spacing = 10;
            W.q_2 background = androidx.compose.foundation.a_2.b(fillWidth, cardColor, y.e_2.a(spacing));
            composer.V(1508022098);
            RemoteRoomClient roomClient = this.roomClient;
            boolean invalid = composer.i(roomClient) | composer.g(friend);
            Object onClickValue = composer.L();
            K.W_2 empty = K.l_2.a;
            // The click handler is rebuilt only when roomClient or friend differs (invalid) or the
            // value read back is the empty marker. Otherwise the stored instance is reused.
            if (invalid || onClickValue == empty) {
                onClickValue = new FriendClickHandler(roomClient, friend, selectedState);
                composer.f0(onClickValue);
            }
            Function0 onClick = (Function0) onClickValue;
            composer.q(false);
            W.q_2 rowModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.a_2.e(7, onClick, background, null, false), 12, spacing);
            W.h_2 verticalAlignment = W.b_2.n;
            t.Z_2 rowPolicy = t.Y_2.b(t.h_2.a, verticalAlignment, composer, 48);
            int keyHash = composer.P;
            K.n0_2 localMap = composer.n();
            W.q_2 materialized = W.a_2.d(composer, rowModifier);
            u0.f_2 factory = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, u0.g_2.f, rowPolicy);
            K.d_2.T(composer, u0.g_2.e, localMap);
            u0.e_2 keyHashSetter = u0.g_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.L(), keyHash)) {
                C.j_2.D(keyHash, composer, keyHash, keyHashSetter);
            }
            K.d_2.T(composer, u0.g_2.d, materialized);
            t.b0_2 rowScope = t.b0_2.a;
            String avatar = friend.avatar;
            composer.V(-177035886);
            boolean avatarChanged = composer.g(avatar);
            Object avatarValue = composer.L();
            // Decoding runs again only when the avatar string changes. A null result is stored
            // too, so a bad avatar is not decoded on every pass.
            if (avatarChanged || avatarValue == empty) {
                // The avatar is a base64 data URL; invalid data leaves no bitmap
                Bitmap decoded = null;
                try {
                    // Flag 0 is Base64.DEFAULT. Undecodable image bytes make decodeByteArray
                    // return null, and a thrown exception is swallowed; either way decoded stays
                    // null.
                    byte[] bytes = Base64.decode(T1.e_2.C0(friend.avatar, ","), 0);
                    decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception ignored) {}
                composer.f0(decoded);
                avatarValue = decoded;
            }
            Bitmap bitmap = (Bitmap) avatarValue;
            composer.q(false);
            String nickname = friend.nickname;
            if (bitmap != null) {
                composer.V(-1192606636);
                h1.i_2.r(new d0.g_2(bitmap), nickname,
                        m0.d_2.q(androidx.compose.foundation.layout.a_2.t(modifier, 36), y.e_2.a), null, composer, 0,
                        248);
                composer.q(false);
            } else {
                // Without an avatar, show the first letter of the nickname on a colored circle
                composer.V(-1192061315);
                W.q_2 placeholder = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.t(modifier, 36),
                        ((d0.v_2) PanelDefaults.accentColors.get(index % 4 + 1)).a, y.e_2.a(18));
                s0.D_2 boxPolicy = t.m_2.e(W.b_2.h, false);
                int boxKeyHash = composer.P;
                K.n0_2 boxLocalMap = composer.n();
                W.q_2 boxMaterialized = W.a_2.d(composer, placeholder);
                u0.f_2 boxFactory = u0.g_2.b;
                composer.Z();
                if (composer.O) {
                    composer.m(boxFactory);
                } else {
                    composer.i0();
                }
                K.d_2.T(composer, u0.g_2.f, boxPolicy);
                K.d_2.T(composer, u0.g_2.e, boxLocalMap);
                u0.e_2 boxKeyHashSetter = u0.g_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.L(), boxKeyHash)) {
                    C.j_2.D(boxKeyHash, composer, boxKeyHash, boxKeyHashSetter);
                }
                K.d_2.T(composer, u0.g_2.d, boxMaterialized);
                H.e0_2.b(T1.e_2.E0(nickname, 1), null, d0.v_2.c, l2.d_2.E(15), null, I0.l_2.i, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                composer.q(true);
                composer.q(false);
            }
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, spacing));
            long nameColor = AppColors.primaryText();
            long nameSize = l2.d_2.E(14);
            H.e0_2.b(nickname, rowScope.a(modifier, 1.0F, true), nameColor, nameSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 6));
            AppIcons.NumberBadge(friend.level, null, true, false, composer, 384, 10);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifier, 8));
            // The dot and the label after it are drawn for every row. Nothing in friend affects
            // them.
            H.e0_2.b("\u25cf", null, AppColors.onlineIndicator(), l2.d_2.E(10), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            H.e0_2.b(" \u5728\u7ebf", null, AppColors.secondaryText(), l2.d_2.E(11), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
