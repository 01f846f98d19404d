package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.api.AuthSession;
import app.api.FriendInfo;
import app.api.SearchResult;
import app.dortavo.ui.AppIcons;
import app.dortavo.ui.LayoutMath;
import app.text.StringUtils;
import app.ui.CardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Search-result panel: a header with a close icon, then a searching notice, an empty notice, or
 * one row per result. Each row has an avatar, the nickname, the account, and a friend status or an
 * add button.
 */
public final class SearchResultsContent implements Function2 {
    public final boolean searching;
    public final List results;
    public final K.c0_2 queryState;
    public final List friends;
    public final List pendingRequests;
    public final Function1 onAdd;

    public SearchResultsContent(boolean searching, List results, K.c0_2 queryState, List friends, List pendingRequests, Function1 onAdd) {
        this.searching = searching;
        this.results = results;
        this.queryState = queryState;
        this.friends = friends;
        this.pendingRequests = pendingRequests;
        this.onAdd = onAdd;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        K.p_2 composer = (K.p_2) o;
        // The body is skipped only when the caller reports no change and the composer allows
        // skipping.
        if ((((Number) o2).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            W.n_2 modifierCompanion = W.n_2.a;
            W.q_2 widthModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.g(modifierCompanion, 0.9F),
                    0.0F, 480, 1);
            long panelColor = d0.q_2.d(4279967269L);
            float cornerRadius = 14;
            W.q_2 backgroundModifier = androidx.compose.foundation.a_2.b(widthModifier, panelColor, y.e_2.a(cornerRadius));
            float borderWidth = 1;
            W.q_2 panelModifier = androidx.compose.foundation.layout.a_2.o(AppIcons.addBorder(backgroundModifier, borderWidth, ThemeColors.getCardColor(), y.e_2.a(cornerRadius)), cornerRadius);
            t.a_2 top = t.h_2.c;
            W.g_2 start = W.b_2.p;
            t.v_2 measurePolicy = t.t_2.a(top, start, composer, 0);
            int compositeKeyHash = composer.P;
            K.n0_2 compositionLocals = composer.n();
            W.q_2 materialized = W.a_2.d(composer, panelModifier);
            u0.h_2.c.getClass();
            u0.f_2 node = u0.g_2.b;
            composer.Z();
            if (composer.O) {
                composer.m(node);
            } else {
                composer.i0();
            }
            u0.e_2 setMeasurePolicy = u0.g_2.f;
            K.d_2.T(composer, setMeasurePolicy, measurePolicy);
            u0.e_2 setCompositionLocals = u0.g_2.e;
            K.d_2.T(composer, setCompositionLocals, compositionLocals);
            u0.e_2 setCompositeKeyHash = u0.g_2.g;
            // The key hash is written only on insertion or when the stored value differs.
            // Unchanged passes leave it alone.
            if (composer.O || !Intrinsics.areEqual(composer.L(), compositeKeyHash)) {
                C.j_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            u0.e_2 setModifier = u0.g_2.d;
            K.d_2.T(composer, setModifier, materialized);
            W.h_2 centerVertically = W.b_2.n;
            t.Z_2 rowPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            K.n0_2 rowLocals = composer.n();
            W.q_2 rowMaterialized = W.a_2.d(composer, modifierCompanion);
            composer.Z();
            if (composer.O) {
                composer.m(node);
            } else {
                composer.i0();
            }
            K.d_2.T(composer, setMeasurePolicy, rowPolicy);
            K.d_2.T(composer, setCompositionLocals, rowLocals);
            if (composer.O || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
                C.j_2.D(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            K.d_2.T(composer, setModifier, rowMaterialized);
            t.b0_2 rowScope = t.b0_2.a;
            H.e0_2.b("搜索结果", null, ThemeColors.getPrimaryTextColor(), l2.d_2.E(15), null, I0.l_2.i, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            t.b_2.b(composer, rowScope.a(modifierCompanion, 1.0F, true));
            j0.e_2 closeIcon = l2.l_2.t();
            long iconTint = ThemeColors.getSecondaryTextColor();
            W.q_2 iconModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 18);
            composer.V(-1574994098);
            Object closeAction = composer.L();
            K.W_2 emptyMarker = K.l_2.a;
            // Remembered with no key, so the close action is built once and keeps the queryState
            // of the first composition.
            if (closeAction == emptyMarker) {
                closeAction = new NavigationAction(this.queryState, 5);
                composer.f0(closeAction);
            }
            Function0 onClose = (Function0) closeAction;
            composer.q(false);
            H.A_2.a(closeIcon, "关闭搜索结果",
                    androidx.compose.foundation.a_2.e(7, onClose, iconModifier, null, false), iconTint, composer, 48);
            composer.q(true);
            t.b_2.b(composer, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 10));
            // A running search takes priority over results. Stale results stay hidden while
            // searching is true.
            if (this.searching) {
                composer.V(-1909994581);
                long textColor = ThemeColors.getSecondaryTextColor();
                long fontSize = l2.d_2.E(13);
                H.e0_2.b("搜索中…", null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058);
                composer.q(false);
            } else {
                List resultList = this.results;
                // An empty list shows a single notice instead of rows.
                if (resultList.isEmpty()) {
                    composer.V(-1909859700);
                    long textColor = ThemeColors.getMutedTextColor();
                    long fontSize = l2.d_2.E(13);
                    H.e0_2.b("无结果", null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3078, 0, 131058);
                    composer.q(false);
                } else {
                    composer.V(-1909664028);
                    // Each result opens an item row that must be fully closed before the loop
                    // moves to the next result. Otherwise the nesting of later rows shifts.
                    for (SearchResult result : (List<SearchResult>) resultList) {
                        W.q_2 itemWidth = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.g(modifierCompanion,
                                1.0F), 0.0F, 3, 1);
                        long borderColor = ThemeColors.getCardColor();
                        float itemSpacing = 8;
                        W.q_2 itemModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.b(AppIcons.addBorder(itemWidth,
                                borderWidth, borderColor, y.e_2.a(itemSpacing)), d0.q_2.d(4279704097L), y.e_2.a(itemSpacing)), itemSpacing, 5);
                        t.Z_2 itemPolicy = t.Y_2.b(t.h_2.a, centerVertically, composer, 48);
                        int itemKeyHash = composer.P;
                        K.n0_2 itemLocals = composer.n();
                        W.q_2 itemMaterialized = W.a_2.d(composer, itemModifier);
                        u0.h_2.c.getClass();
                        u0.f_2 itemNode = u0.g_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.m(itemNode);
                        } else {
                            composer.i0();
                        }
                        u0.e_2 itemSetMeasurePolicy = u0.g_2.f;
                        K.d_2.T(composer, itemSetMeasurePolicy, itemPolicy);
                        u0.e_2 itemSetLocals = u0.g_2.e;
                        K.d_2.T(composer, itemSetLocals, itemLocals);
                        u0.e_2 itemSetKeyHash = u0.g_2.g;
                        if (composer.O || !Intrinsics.areEqual(composer.L(), itemKeyHash)) {
                            C.j_2.D(itemKeyHash, composer, itemKeyHash, itemSetKeyHash);
                        }
                        u0.e_2 itemSetModifier = u0.g_2.d;
                        K.d_2.T(composer, itemSetModifier, itemMaterialized);
                        W.q_2 avatarModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.t(modifierCompanion, 30),
                                ThemeColors.getAccentColor(), y.e_2.a(15));
                        s0.D_2 boxPolicy = t.m_2.e(W.b_2.h, false);
                        int boxKeyHash = composer.P;
                        K.n0_2 boxLocals = composer.n();
                        W.q_2 boxMaterialized = W.a_2.d(composer, avatarModifier);
                        composer.Z();
                        if (composer.O) {
                            composer.m(itemNode);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, itemSetMeasurePolicy, boxPolicy);
                        K.d_2.T(composer, itemSetLocals, boxLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.L(), boxKeyHash)) {
                            C.j_2.D(boxKeyHash, composer, boxKeyHash, itemSetKeyHash);
                        }
                        K.d_2.T(composer, itemSetModifier, boxMaterialized);
                        String avatar = result.avatar;
                        composer.V(-1792721814);
                        // The avatar is decoded again only when its string changes. A failed
                        // decode stores null, so it is not retried on every pass and the initial
                        // stays shown.
                        boolean avatarChanged = composer.g(avatar);
                        Object avatarBitmap = composer.L();
                        if (avatarChanged || avatarBitmap == emptyMarker) {
                            avatarBitmap = null;
                            try {
                                // Only the part after the first comma is decoded. Base64.decode
                                // throws on malformed input, and decodeByteArray returns null for
                                // data that is not an image.
                                byte[] bytes = Base64.decode(StringUtils.substringAfter(result.avatar, ","), 0);
                                avatarBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            } catch (Exception e) {
                                // undecodable avatar: the initial is shown instead
                            }
                            composer.f0(avatarBitmap);
                        }
                        Bitmap bitmap = (Bitmap) avatarBitmap;
                        composer.q(false);
                        String nickname = result.nickname;
                        if (bitmap != null) {
                            composer.V(260657013);
                            CardComponents.BitmapImage(new d0.g_2(bitmap), nickname,
                                    LayoutMath.clip(androidx.compose.foundation.layout.a_2.c, y.e_2.a), null, composer, 0, 248);
                            composer.q(false);
                        } else {
                            composer.V(261065004);
                            // The fallback avatar is the first character of the nickname.
                            H.e0_2.b(StringUtils.takeChars(nickname, 1), null, d0.v_2.c, l2.d_2.E(12), null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                            composer.q(false);
                        }
                        composer.q(true);
                        t.b_2.b(composer, androidx.compose.foundation.layout.a_2.y(modifierCompanion, itemSpacing));
                        W.q_2 weightModifier = rowScope.a(modifierCompanion, 1.0F, true);
                        t.v_2 infoPolicy = t.t_2.a(t.h_2.c, start, composer, 0);
                        int infoKeyHash = composer.P;
                        K.n0_2 infoLocals = composer.n();
                        W.q_2 infoMaterialized = W.a_2.d(composer, weightModifier);
                        u0.h_2.c.getClass();
                        u0.f_2 infoNode = u0.g_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.m(infoNode);
                        } else {
                            composer.i0();
                        }
                        K.d_2.T(composer, u0.g_2.f, infoPolicy);
                        K.d_2.T(composer, u0.g_2.e, infoLocals);
                        u0.e_2 infoSetKeyHash = u0.g_2.g;
                        if (composer.O || !Intrinsics.areEqual(composer.L(), infoKeyHash)) {
                            C.j_2.D(infoKeyHash, composer, infoKeyHash, infoSetKeyHash);
                        }
                        K.d_2.T(composer, u0.g_2.d, infoMaterialized);
                        H.e0_2.b(nickname, null, ThemeColors.getPrimaryTextColor(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131058);
                        String username = result.username;
                        H.e0_2.b("账号：".concat(username), null, ThemeColors.getSecondaryTextColor(), l2.d_2.E(10), null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.q(true);
                        composer.V(1094141318);
                        // Your own account gets neither a status nor an add button. Comparison is
                        // exact String equality on username.
                        if (!username.equals(AuthSession.username)) {
                            List friendList = this.friends;
                            // The labelled blocks select exactly one outcome. Breaking out of
                            // status means a status label was shown. Breaking out of notFriend or
                            // notPending falls through to the next check, and the add button is
                            // reached only when both checks miss.
                            status: {
                                notFriend: {
                                    // An empty friends list skips the scan. A username found in
                                    // both lists shows as a friend, because friends are checked
                                    // first.
                                    if (!(friendList instanceof Collection) || !friendList.isEmpty()) {
                                        Iterator iterator = friendList.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notFriend;
                                            }
                                        } while (!((FriendInfo) iterator.next()).username.equals(username));
                                        // Each branch closes its own group before break status.
                                        // The later closing call then balances only the group
                                        // opened before the checks.
                                        composer.V(-441252883);
                                        H.e0_2.b("已是好友", null, ThemeColors.getSecondaryTextColor(), l2.d_2.E(11), null, null,
                                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                                                131058);
                                        composer.q(false);
                                        break status;
                                    }
                                }
                                List pendingList = this.pendingRequests;
                                notPending: {
                                    if (!(pendingList instanceof Collection) || !pendingList.isEmpty()) {
                                        Iterator iterator = pendingList.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notPending;
                                            }
                                        } while (!((FriendInfo) iterator.next()).username.equals(username));
                                        composer.V(-441060466);
                                        H.e0_2.b("已申请", null, ThemeColors.getSecondaryTextColor(), l2.d_2.E(11), null, null, null, 0L,
                                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                                        composer.q(false);
                                        break status;
                                    }
                                }
                                composer.V(-440923105);
                                composer.V(1094157451);
                                Function1 onAddCallback = this.onAdd;
                                // The add action is rebuilt when either onAdd or the result
                                // changes. A stale callback or result is therefore never used.
                                boolean addChanged = composer.g(onAddCallback) | composer.g(result);
                                Object addAction = composer.L();
                                if (addChanged || addAction == emptyMarker) {
                                    addAction = new PanelActionTask(onAddCallback, 1, result);
                                    composer.f0(addAction);
                                }
                                Function0 onAddClick = (Function0) addAction;
                                composer.q(false);
                                PanelDefaults.ActionTextButton("添加", onAddClick, null, false, 0L, 0L, false, 11, null, null, composer, 12582918, 892);
                                composer.q(false);
                            }
                        }
                        composer.q(false);
                        // Ends the item row opened at the top of this loop pass.
                        composer.q(true);
                    }
                    composer.q(false);
                }
            }
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
