package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.api.SettingsState;
import model.UserSession;
import app.dortavo.ui.AppIcons;

/**
 * Room panel content: a 2x2 grid of member slots, the chat list and the message input bar.
 */
public final class FriendRequestContent implements K1.f_2 {
    public final NoteEvent $event;
    public final K.c0_2 $sourceState;
    public final K.c0_2 $targetState;
    public final K.c0_2 $itemsState;
    public final K.c0_2 $pendingIds;
    public final K.c0_2 $dismissed;
    public final K.c0_2 $addFriendState;
    public final K.c0_2 $imageList;
    public final K.c0_2 $messages;
    public final K.c0_2 $sendState;
    public final K.c0_2 $draftState;
    public final d.i_2 $onPickImage;
    public final RemoteRoomClient $onSend;
    public final K.c0_2 $imageUris;
    public final K.c0_2 $messageText;

    public FriendRequestContent(NoteEvent event, K.c0_2 sourceState, K.c0_2 targetState, K.c0_2 itemsState,
            K.c0_2 pendingIds, K.c0_2 dismissed, K.c0_2 addFriendState, K.c0_2 imageList, K.c0_2 messages,
            K.c0_2 sendState, K.c0_2 draftState, d.i_2 onPickImage, RemoteRoomClient onSend, K.c0_2 imageUris,
            K.c0_2 messageText) {
        this.$event = event;
        this.$sourceState = sourceState;
        this.$targetState = targetState;
        this.$itemsState = itemsState;
        this.$pendingIds = pendingIds;
        this.$dismissed = dismissed;
        this.$addFriendState = addFriendState;
        this.$imageList = imageList;
        this.$messages = messages;
        this.$sendState = sendState;
        this.$draftState = draftState;
        this.$onPickImage = onPickImage;
        this.$onSend = onSend;
        this.$imageUris = imageUris;
        this.$messageText = messageText;
    }

    /**
     * Builds the whole panel in one pass: an outer row with the member grid column on the left and
     * the chat column on the right. It always returns y1.m_2.a.
     */
    @Override
    public final Object h(Object $this$AnimatedVisibility, Object obj, Object obj2) {
        m.u_2 $this$AnimatedVisibility2 = (m.u_2) $this$AnimatedVisibility;
        K.p_2 $composer2 = (K.p_2) obj;
        ((Number) obj2).intValue();
        L1.i_2.e($this$AnimatedVisibility2, "$this$AnimatedVisibility");
        W.n_2 companion = W.n_2.a;
        W.q_2 modifierFillWidth = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.a_2.h(companion));
        // The value f is the 1-unit border width used by every border in this panel.
        float f = 1;
        W.q_2 modifierBordered = AppIcons.addDefaultBorder(modifierFillWidth, f, ThemeColors.getSurfaceColor());
        W.q_2 modifierGlass = z1.y_2.E(androidx.compose.foundation.a_2.c(ThemeColors.getOutlineColor(), modifierBordered), 0.0F, 0.0F, null, 31);
        // The values f2 (8) and f3 (6) are shared by many paddings, gaps and shape arguments
        // below, so changing one changes all of them at once.
        float f2 = 8;
        float f3 = 6;
        W.q_2 modifierPadded = androidx.compose.foundation.layout.a_2.p(modifierGlass, f2, f3);
        W.h_2 alignment2 = W.b_2.n;
        t.Z_2 rowPolicy = t.Y_2.b(t.h_2.a, alignment2, $composer2, 48);
        int keyHash = K.d_2.E($composer2);
        K.n0_2 localMap = $composer2.y();
        W.q_2 modifierResolve = W.a_2.d($composer2, modifierPadded);
        u0.f_2 nodeFactory = m0.a_2.w(u0.h_2.c, $composer2);
        if ($composer2.B()) {
            $composer2.m(nodeFactory);
        } else {
            $composer2.i0();
        }
        u0.e_2 setter = m0.a_2.v($composer2, rowPolicy, $composer2, localMap);
        if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash)) {
            C.j_2.D(keyHash, $composer2, keyHash, setter);
        }
        K.d_2.T($composer2, u0.g_2.d(), modifierResolve);
        t.b0_2 rowScope = t.b0_2.a;
        W.q_2 modifierLeftColumn = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.e(m0.a_2.F(rowScope, companion,
                1.0F)), 0.0F, 0.0F, f3, 0.0F, 11);
        t.a_2 top = t.h_2.c;
        W.g_2 startAlignment = W.b_2.p;
        t.v_2 columnPolicy = t.t_2.a(top, startAlignment, $composer2, 0);
        int keyHash2 = K.d_2.E($composer2);
        K.n0_2 localMap2 = $composer2.y();
        W.q_2 modifierResolve2 = W.a_2.d($composer2, modifierLeftColumn);
        u0.f_2 nodeFactory2 = u0.g_2.a();
        $composer2.Z();
        if ($composer2.B()) {
            $composer2.m(nodeFactory2);
        } else {
            $composer2.i0();
        }
        u0.e_2 setter2 = m0.a_2.u($composer2, columnPolicy, $composer2, localMap2);
        if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash2)) {
            C.j_2.D(keyHash2, $composer2, keyHash2, setter2);
        }
        K.d_2.T($composer2, u0.g_2.d(), modifierResolve2);
        // The grid reads indices 0 to 3 from arrayList, so this list must hold at least four
        // entries. An entry may be null, and a null entry is drawn as an invite slot.
        Q1.b_2 intRange = m0.d_2.X(0, 4);
        ArrayList arrayList = new ArrayList<>(z1.m_2.q0(intRange));
        Iterator it = ((Iterable) intRange).iterator();
        while (((Q1.c_2) it).hasNext()) {
            arrayList.add((SettingsState) z1.k_2.z0(((Q1.c_2) it).a(), this.$event.members));
        }
        // Each V call in this method is closed by a later t call, and each node opened through the
        // nodeFactory sequence is closed by an s call. Any new branch must keep both counts
        // balanced on every path.
        $composer2.V(-243008377);
        int row = 0;
        K.c0_2 sourceState;
        K.W_2 empty;
        W.i_2 center;
        // The values center, empty and sourceState are set before the break test so that Java sees
        // them as definitely assigned after the loop, where the chat card and the input bar use
        // them.
        while (true) {
            center = W.b_2.h;
            empty = K.l_2.a;
            sourceState = this.$sourceState;
            // Two rows of two cells give four slots, numbered 0 to 3.
            if (row >= 2) {
                break;
            }
            W.q_2 modifierFillHeight = androidx.compose.foundation.layout.a_2.h(m0.a_2.E(companion, 1.0F));
            t.Z_2 rowPolicy2 = t.Y_2.b(t.h_2.a, W.b_2.m, $composer2, 0);
            int keyHash3 = K.d_2.E($composer2);
            K.n0_2 localMap3 = $composer2.y();
            W.q_2 modifierResolve3 = W.a_2.d($composer2, modifierFillHeight);
            u0.f_2 nodeFactory3 = m0.a_2.w(u0.h_2.c, $composer2);
            if ($composer2.B()) {
                $composer2.m(nodeFactory3);
            } else {
                $composer2.i0();
            }
            u0.e_2 setter3 = m0.a_2.v($composer2, rowPolicy2, $composer2, localMap3);
            if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash3)) {
                C.j_2.D(keyHash3, $composer2, keyHash3, setter3);
            }
            K.d_2.T($composer2, u0.g_2.d(), modifierResolve3);
            $composer2.V(-776795329);
            for (int col = 0; col < 2; col++) {
                // Slots are numbered row by row. For example, row 1, col 0 gives index 2.
                int index = row * 2 + col;
                SettingsState settingsState = (SettingsState) arrayList.get(index);
                W.q_2 modifierCell = androidx.compose.foundation.layout.a_2.e(m0.a_2.F(rowScope, companion, 1.0F));
                float pad3 = 3;
                W.q_2 modifierPaddingAll = androidx.compose.foundation.layout.a_2.o(modifierCell, pad3);
                $composer2.V(-776791023);
                boolean zChanged = $composer2.e(index);
                Object objRememberedValue = $composer2.L();
                // Only index is a key, so the callback keeps the sourceState and targetState
                // holders it was first built with.
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new CoordinateUpdater(sourceState, this.$targetState, index, 0);
                    $composer2.f0(objRememberedValue);
                }
                K1.c_2 onCellPositioned = (K1.c_2) objRememberedValue;
                $composer2.t();
                // An occupied slot gets an accent border picked by index % 4 and the overlay fill.
                // An empty slot uses the chip and icon tint colours.
                W.q_2 modifierAddBorder = androidx.compose.foundation.a_2.b(AppIcons.addBorder(androidx.compose.ui.layout.a_2.b(modifierPaddingAll, onCellPositioned), f,
                        settingsState != null ? ((d0.v_2) UiHelpers.accentColors.get(index % 4)).l() : ThemeColors.getChipColor(), y.e_2.a(f2)),
                        settingsState != null ? ThemeColors.getOverlayColor() : ThemeColors.getIconTint(), y.e_2.a(f2));
                float pad4 = 4;
                W.q_2 modifierCellPadded = androidx.compose.foundation.layout.a_2.q(modifierAddBorder, pad4, 0.0F, 2);
                s0.D_2 boxPolicy = t.m_2.e(center, false);
                int keyHash4 = K.d_2.E($composer2);
                K.n0_2 localMap4 = $composer2.y();
                W.q_2 modifierResolve4 = W.a_2.d($composer2, modifierCellPadded);
                u0.f_2 nodeFactory4 = m0.a_2.w(u0.h_2.c, $composer2);
                if ($composer2.B()) {
                    $composer2.m(nodeFactory4);
                } else {
                    $composer2.i0();
                }
                u0.e_2 setter4 = m0.a_2.t($composer2, boxPolicy, $composer2, localMap4);
                if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash4)) {
                    C.j_2.D(keyHash4, $composer2, keyHash4, setter4);
                }
                K.d_2.T($composer2, u0.g_2.d(), modifierResolve4);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                Integer slotKey = index;
                Integer memberKey = settingsState != null ? Integer.valueOf(settingsState.id) : null;
                $composer2.V(912462328);
                // The job is rebuilt when the member object or the slot index changes, so a
                // different member moving into a slot gets a new job.
                boolean zChangedItem = $composer2.g(settingsState) | $composer2.e(index);
                Object objRememberedValue2 = $composer2.L();
                K.c0_2 itemsState = this.$itemsState;
                if (zChangedItem || objRememberedValue2 == empty) {
                    objRememberedValue2 = new DismissItemJob(settingsState, itemsState, index, null);
                    $composer2.f0(objRememberedValue2);
                }
                K1.e_2 dismissJob = (K1.e_2) objRememberedValue2;
                $composer2.t();
                // The slot index and the member id are passed along with the job. The id is null
                // for an empty slot.
                K.d_2.f(slotKey, memberKey, dismissJob, $composer2);
                $composer2.V(912476215);
                // The pulse state is created only inside this branch, so it exists only while this
                // member's id is among the active notes read from pendingIds.
                if (settingsState != null && UiHelpers.getActiveNotes(this.$pendingIds).contains(settingsState.id)) {
                    n.G_2 pulseAlpha = n.e_2.f(n.e_2.o("pulse", $composer2, 0), 1.0F, 0.45F,
                            n.e_2.n(n.e_2.q(600, 0, n.A_2.a(), 2), 2, 4), "pulseAlpha", $composer2, 29112, 0);
                    W.q_2 modifierBadge = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.o(boxScope.a(companion,
                            W.b_2.d), pad4), f2), f2);
                    $composer2.V(912522411);
                    boolean zChangedPulse = $composer2.g(pulseAlpha);
                    Object objRememberedPulse = $composer2.L();
                    if (zChangedPulse || objRememberedPulse == empty) {
                        objRememberedPulse = new CanvasAndListRenderer(5, pulseAlpha);
                        $composer2.f0(objRememberedPulse);
                    }
                    K1.c_2 alphaLayer = (K1.c_2) objRememberedPulse;
                    $composer2.t();
                    t.m_2.a(N1.a_2.I(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.a(modifierBadge, alphaLayer),
                            d0.q_2.d(4294956554L), y.e_2.a(pad4)), 2, y.e_2.a(pad4), 0L, d0.q_2.d(4294956554L), 12), $composer2, 0);
                }
                $composer2.t();
                $composer2.V(912536985);
                // The level label is drawn only for an occupied slot.
                if (settingsState != null) {
                    W.q_2 modifierLevel = androidx.compose.foundation.layout.a_2.o(boxScope.a(companion, W.b_2.f), pad3);
                    AppIcons.LevelLabel(settingsState.level, modifierLevel, false, true, $composer2, 3072, 4);
                }
                $composer2.t();
                W.g_2 centerHorizontally = W.b_2.q;
                if (settingsState != null) {
                    $composer2.V(-1775494026);
                    $composer2.V(912559905);
                    boolean zChanged2 = $composer2.g(settingsState);
                    Object objRememberedValue3 = $composer2.L();
                    // Only the member object is a key, so the click action keeps the dismissed
                    // holder captured when it was first built.
                    if (zChanged2 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new PanelActionTask(settingsState, 3, this.$dismissed);
                        $composer2.f0(objRememberedValue3);
                    }
                    K1.a_2 onMemberClick = (K1.a_2) objRememberedValue3;
                    $composer2.t();
                    W.q_2 modifierClickable = androidx.compose.foundation.a_2.e(7, onMemberClick, companion, null, false);
                    t.v_2 columnPolicy2 = t.t_2.a(t.h_2.c, centerHorizontally, $composer2, 48);
                    int keyHash5 = K.d_2.E($composer2);
                    K.n0_2 localMap5 = $composer2.y();
                    W.q_2 modifierResolve5 = W.a_2.d($composer2, modifierClickable);
                    u0.f_2 nodeFactory5 = u0.g_2.a();
                    $composer2.Z();
                    if ($composer2.B()) {
                        $composer2.m(nodeFactory5);
                    } else {
                        $composer2.i0();
                    }
                    u0.e_2 setter5 = m0.a_2.u($composer2, columnPolicy2, $composer2, localMap5);
                    if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash5)) {
                        C.j_2.D(keyHash5, $composer2, keyHash5, setter5);
                    }
                    K.d_2.T($composer2, u0.g_2.d(), modifierResolve5);
                    float avatarSize = 40;
                    W.q_2 modifierAvatar = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(companion,
                            avatarSize), avatarSize);
                    List accentColors = UiHelpers.accentColors;
                    // Here index is 0 to 3, so % 4 leaves it unchanged; for example, index 3 gives
                    // colour 3. It keeps both accent lookups for this slot on the same entry
                    // within the first four.
                    int colorIndex = index % 4;
                    W.q_2 modifierBackground = androidx.compose.foundation.a_2.b(modifierAvatar, ((d0.v_2) accentColors.get(colorIndex)).l(), y.e_2.a(20));
                    s0.D_2 boxPolicy2 = t.m_2.e(center, false);
                    int keyHash6 = K.d_2.E($composer2);
                    K.n0_2 localMap6 = $composer2.y();
                    W.q_2 modifierResolve6 = W.a_2.d($composer2, modifierBackground);
                    u0.f_2 nodeFactory6 = u0.g_2.a();
                    $composer2.Z();
                    if ($composer2.B()) {
                        $composer2.m(nodeFactory6);
                    } else {
                        $composer2.i0();
                    }
                    u0.e_2 setter6 = m0.a_2.t($composer2, boxPolicy2, $composer2, localMap6);
                    if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash6)) {
                        C.j_2.D(keyHash6, $composer2, keyHash6, setter6);
                    }
                    K.d_2.T($composer2, u0.g_2.d(), modifierResolve6);
                    $composer2.V(1115359868);
                    String str = settingsState.avatar;
                    boolean zChanged3 = $composer2.g(str);
                    Object objRememberedValue4 = $composer2.L();
                    // Decoding runs only when the avatar string changes, not on every
                    // recomposition. A null result is stored as well, so avatar data that fails to
                    // decode is not retried until the string changes.
                    if (zChanged3 || objRememberedValue4 == empty) {
                        Bitmap decoded = null;
                        try {
                            // Flag 0 is Base64.DEFAULT. Malformed Base64 throws and is caught
                            // below. BitmapFactory.decodeByteArray returns null for bytes it
                            // cannot decode, which also falls back to the initial.
                            byte[] bArrDecode = Base64.decode(str != null ? T1.e_2.C0(str, ",") : "", 0);
                            decoded = BitmapFactory.decodeByteArray(bArrDecode, 0, bArrDecode.length);
                        } catch (Exception ignored) {
                            // Undecodable avatar data falls back to the name initial.
                        }
                        $composer2.f0(decoded);
                        objRememberedValue4 = decoded;
                    }
                    Bitmap bitmap = (Bitmap) objRememberedValue4;
                    $composer2.t();
                    // With no bitmap, the first character of the name is shown in white on the
                    // accent circle.
                    if (bitmap != null) {
                        $composer2.V(217042006);
                        h1.i_2.r(d0.q_2.n(bitmap), settingsState.getName(),
                                m0.d_2.q(androidx.compose.foundation.layout.a_2.f(companion), y.e_2.c()), null, $composer2, 0, 248);
                        $composer2.t();
                    } else {
                        $composer2.V(217554560);
                        String initial = T1.e_2.E0(settingsState.getName(), 1);
                        int brushType = d0.v_2.h;
                        long textColor = d0.q_2.y();
                        long textSize = l2.d_2.E(17);
                        I0.l_2 fontWeight = I0.l_2.e;
                        H.e0_2.b(initial, null, textColor, textSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, $composer2, 200064, 0, 131026);
                        $composer2.t();
                    }
                    m0.a_2.A($composer2, companion, pad3, $composer2);
                    t.Z_2 rowPolicy3 = t.Y_2.b(t.h_2.a, alignment2, $composer2, 48);
                    int keyHash7 = K.d_2.E($composer2);
                    K.n0_2 localMap7 = $composer2.y();
                    W.q_2 modifierResolve7 = W.a_2.d($composer2, companion);
                    u0.f_2 nodeFactory7 = m0.a_2.w(u0.h_2.c, $composer2);
                    if ($composer2.B()) {
                        $composer2.m(nodeFactory7);
                    } else {
                        $composer2.i0();
                    }
                    u0.e_2 setter7 = m0.a_2.v($composer2, rowPolicy3, $composer2, localMap7);
                    if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash7)) {
                        C.j_2.D(keyHash7, $composer2, keyHash7, setter7);
                    }
                    K.d_2.T($composer2, u0.g_2.d(), modifierResolve7);
                    H.e0_2.b(settingsState.getName(), null, ((d0.v_2) UiHelpers.accentColors.get(colorIndex)).l(), l2.d_2.E(12), null, null, null, 0L, null,
                            null, 0L, 0, false, 1, 0, null, null, $composer2, 3072, 3072, 122866);
                    $composer2.V(1115435688);
                    UserSession userSession = UserSession.INSTANCE;
                    String currentUsername = UserSession.username;
                    // The "（我）" marker depends on UserSession.username as read during this
                    // composition.
                    if (L1.i_2.a(settingsState.username, currentUsername)) {
                        long accentColor = ThemeColors.getAccentColor();
                        long selfTextSize = l2.d_2.E(10);
                        I0.l_2 selfFontWeight = I0.l_2.e;
                        H.e0_2.b("（我）", null, accentColor, selfTextSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, $composer2, 199686, 0, 131026);
                    }
                    $composer2.t();
                    $composer2.V(1115456536);
                    // The crown suffix appears only for the owner. It can follow the self marker
                    // in the same row.
                    if (settingsState.isOwner) {
                        H.e0_2.b(" ♛", null, d0.q_2.d(4294951175L), l2.d_2.E(11), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, $composer2, 3462, 0, 131058);
                    }
                    $composer2.t();
                    $composer2.s();
                    $composer2.s();
                    // This closes the group opened for the member branch. The else branch opens
                    // and closes its own group, so both paths leave the same nesting for the s
                    // call that closes the cell.
                    $composer2.t();
                } else {
                    $composer2.V(-1771073519);
                    W.q_2 modifierPressGlow = AppIcons.pressGlow(z1.y_2.E(AppIcons.addBorder(androidx.compose.foundation.a_2.b(m0.d_2.q(AppIcons.pointerInputWithState(companion,
                            ControlType.BUTTON, true, $composer2, 438), y.e_2.a(f2)), ThemeColors.getOutlineColor(), y.e_2.a(f2)), f, ThemeColors.getChipColor(), y.e_2.a(f2)),
                            0.35F, 0.4F, y.e_2.a(f2), 3), ThemeColors.getAccentColor(), $composer2, 0);
                    $composer2.V(912731337);
                    Object objRememberedInvite = $composer2.L();
                    // There is no key, so the action is built once for this slot position and
                    // keeps the addFriendState holder captured on first composition.
                    if (objRememberedInvite == empty) {
                        objRememberedInvite = new IndexedAction(this.$addFriendState, 4);
                        $composer2.f0(objRememberedInvite);
                    }
                    K1.a_2 onInviteClick = (K1.a_2) objRememberedInvite;
                    $composer2.t();
                    W.q_2 modifierClickable2 = androidx.compose.foundation.a_2.e(7, onInviteClick, modifierPressGlow, null, false);
                    $composer2.V(912734861);
                    boolean zChanged4 = $composer2.e(index);
                    Object objRememberedValue5 = $composer2.L();
                    if (zChanged4 || objRememberedValue5 == empty) {
                        // The invite slot reports its position with mode 1 into itemsState, while
                        // occupied cells use mode 0 into targetState. Both are rebuilt only when
                        // index changes.
                        objRememberedValue5 = new CoordinateUpdater(sourceState, itemsState, index, 1);
                        $composer2.f0(objRememberedValue5);
                    }
                    K1.c_2 onInvitePositioned = (K1.c_2) objRememberedValue5;
                    $composer2.t();
                    W.q_2 modifierInvitePadded = androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.layout.a_2.b(modifierClickable2, onInvitePositioned),
                            12, f2);
                    t.v_2 columnPolicy3 = t.t_2.a(t.h_2.c, centerHorizontally, $composer2, 48);
                    int keyHash8 = K.d_2.E($composer2);
                    K.n0_2 localMap8 = $composer2.y();
                    W.q_2 modifierResolve8 = W.a_2.d($composer2, modifierInvitePadded);
                    u0.f_2 nodeFactory8 = u0.g_2.a();
                    $composer2.Z();
                    if ($composer2.B()) {
                        $composer2.m(nodeFactory8);
                    } else {
                        $composer2.i0();
                    }
                    u0.e_2 setter8 = m0.a_2.u($composer2, columnPolicy3, $composer2, localMap8);
                    if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash8)) {
                        C.j_2.D(keyHash8, $composer2, keyHash8, setter8);
                    }
                    K.d_2.T($composer2, u0.g_2.d(), modifierResolve8);
                    // Both invite texts carry the same shadow style. The second line reads
                    // "waiting for a friend to join".
                    H.e0_2.b("邀请", null, ThemeColors.getAccentColor(), l2.d_2.E(12), null, I0.l_2.h, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            new D0.J_2(0L, 0L, null, null, 0L,
                            new d0.S_2(d0.q_2.c(855638016), l2.l_2.c(0.0F, 1.0F), 2.0F), 0, 0L, 16769023), $composer2, 199686,
                            1572864, 65490);
                    H.e0_2.b("等待好友加入", null, ThemeColors.getTextSecondary(), l2.d_2.E(10), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            new D0.J_2(0L, 0L, null, null, 0L,
                            new d0.S_2(d0.q_2.c(855638016), l2.l_2.c(0.0F, 1.0F), 2.0F), 0, 0L, 16769023), $composer2, 3078,
                            1572864, 65522);
                    $composer2.s();
                    $composer2.t();
                }
                $composer2.s();
            }
            $composer2.t();
            $composer2.s();
            row++;
        }
        // These calls close the grid group and the left column before the chat card is placed in
        // the same outer row.
        $composer2.t();
        $composer2.s();
        W.q_2 modifierChatCard = z1.y_2.E(AppIcons.addBorder(androidx.compose.foundation.a_2.b(m0.d_2.q(androidx.compose.foundation.layout.a_2.e(m0.a_2.F(rowScope,
                AppIcons.pointerInputWithState(companion, ControlType.CARD, true, $composer2, 438), 1.0F)), y.e_2.a(f3)), ThemeColors.getOutlineColor(), y.e_2.a(f3)), f, ThemeColors.getSurfaceColor(),
                y.e_2.a(f3)), 0.0F, 0.0F, y.e_2.a(f3), 15);
        $composer2.V(-179957811);
        Object objRememberedValue6 = $composer2.L();
        // The callback is built once with no key, so it keeps the sourceState and imageList
        // holders from first composition.
        if (objRememberedValue6 == empty) {
            objRememberedValue6 = new GlassSettingsHandler(sourceState, this.$imageList, 14);
            $composer2.f0(objRememberedValue6);
        }
        K1.c_2 onChatPositioned = (K1.c_2) objRememberedValue6;
        $composer2.t();
        W.q_2 modifierChatPositioned = androidx.compose.ui.layout.a_2.b(modifierChatCard, onChatPositioned);
        float gap = 4;
        W.q_2 modifierChatPadded = androidx.compose.foundation.layout.a_2.p(modifierChatPositioned, f2, gap);
        t.v_2 columnPolicy4 = t.t_2.a(t.h_2.c, startAlignment, $composer2, 0);
        int keyHash9 = K.d_2.E($composer2);
        K.n0_2 localMap9 = $composer2.y();
        W.q_2 modifierResolve9 = W.a_2.d($composer2, modifierChatPadded);
        u0.f_2 nodeFactory9 = m0.a_2.w(u0.h_2.c, $composer2);
        if ($composer2.B()) {
            $composer2.m(nodeFactory9);
        } else {
            $composer2.i0();
        }
        u0.e_2 setter9 = m0.a_2.u($composer2, columnPolicy4, $composer2, localMap9);
        if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash9)) {
            C.j_2.D(keyHash9, $composer2, keyHash9, setter9);
        }
        K.d_2.T($composer2, u0.g_2.d(), modifierResolve9);
        u.x_2 listState = u.A_2.a($composer2);
        K.c0_2 messages = this.$messages;
        // The message count is boxed and passed as the key beside the scroll job, so a change in
        // count gives a new key.
        Integer size = UiHelpers.getListState(messages).size();
        $composer2.V(-242555352);
        boolean zChanged5 = $composer2.g(listState);
        Object objRememberedValue7 = $composer2.L();
        // The job is rebuilt only when listState changes. The messages holder is captured when it
        // is built.
        if (zChanged5 || objRememberedValue7 == empty) {
            objRememberedValue7 = new RemoveLastWhenNotEmptyTask(listState, messages, null);
            $composer2.f0(objRememberedValue7);
        }
        K1.e_2 scrollJob = (K1.e_2) objRememberedValue7;
        $composer2.t();
        K.d_2.e($composer2, scrollJob, size);
        W.q_2 modifierList = androidx.compose.foundation.layout.a_2.h(m0.a_2.E(companion, 1.0F));
        $composer2.V(-242538092);
        Object objRememberedValue8 = $composer2.L();
        // The list content is built once and reads messages, sendState and draftState through the
        // holders it captured.
        if (objRememberedValue8 == empty) {
            objRememberedValue8 = new PianoStateHandler(messages, this.$sendState, this.$draftState, 2);
            $composer2.f0(objRememberedValue8);
        }
        K1.c_2 listContent = (K1.c_2) objRememberedValue8;
        $composer2.t();
        z1.y_2.h(modifierList, listState, null, false, null, null, null, false, listContent, $composer2, 100663296, 252);
        t.b_2.b($composer2, androidx.compose.foundation.layout.a_2.i(companion, gap));
        t.Z_2 rowPolicy4 = t.Y_2.b(t.h_2.a, alignment2, $composer2, 48);
        int keyHash10 = K.d_2.E($composer2);
        K.n0_2 localMap10 = $composer2.y();
        W.q_2 modifierResolve10 = W.a_2.d($composer2, companion);
        u0.f_2 nodeFactory10 = u0.g_2.a();
        $composer2.Z();
        if ($composer2.B()) {
            $composer2.m(nodeFactory10);
        } else {
            $composer2.i0();
        }
        u0.e_2 setter10 = m0.a_2.v($composer2, rowPolicy4, $composer2, localMap10);
        if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash10)) {
            C.j_2.D(keyHash10, $composer2, keyHash10, setter10);
        }
        K.d_2.T($composer2, u0.g_2.d(), modifierResolve10);
        W.q_2 modifierField = androidx.compose.foundation.a_2.b(AppIcons.addBorder(androidx.compose.foundation.layout.a_2.i(m0.a_2.F(rowScope,
                companion, 1.0F), 32), f, ThemeColors.getChipColor(), y.e_2.a(f2)), ThemeColors.getIconTint(), y.e_2.a(f2));
        $composer2.V(-776178428);
        Object objRememberedValue9 = $composer2.L();
        if (objRememberedValue9 == empty) {
            // This uses the same callback type as the chat card, but with mode 15 and the
            // imageUris holder. It is built once with no key.
            objRememberedValue9 = new GlassSettingsHandler(sourceState, this.$imageUris, 15);
            $composer2.f0(objRememberedValue9);
        }
        K1.c_2 onFieldPositioned = (K1.c_2) objRememberedValue9;
        $composer2.t();
        W.q_2 modifierFieldPadded = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.layout.a_2.b(modifierField, onFieldPositioned), f2, 0.0F, 2);
        s0.D_2 boxPolicy3 = t.m_2.e(W.b_2.g, false);
        int keyHash11 = K.d_2.E($composer2);
        K.n0_2 localMap11 = $composer2.y();
        W.q_2 modifierResolve11 = W.a_2.d($composer2, modifierFieldPadded);
        u0.f_2 nodeFactory11 = u0.g_2.a();
        $composer2.Z();
        if ($composer2.B()) {
            $composer2.m(nodeFactory11);
        } else {
            $composer2.i0();
        }
        u0.e_2 setter11 = m0.a_2.t($composer2, boxPolicy3, $composer2, localMap11);
        if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash11)) {
            C.j_2.D(keyHash11, $composer2, keyHash11, setter11);
        }
        K.d_2.T($composer2, u0.g_2.d(), modifierResolve11);
        K.c0_2 messageText = this.$messageText;
        // The field shows the current value of messageText. onValueChange is built once around the
        // same holder.
        String str2 = (String) messageText.getValue();
        D0.J_2 textStyle2 = new D0.J_2(ThemeColors.getTextPrimary(), l2.d_2.E(12), null, null, 0L, null, 0, 0L, 16777212);
        d0.V_2 solidBrush = new d0.V_2(ThemeColors.getAccentColor());
        W.q_2 modifierFieldFill = androidx.compose.foundation.layout.a_2.h(companion);
        $composer2.V(913051083);
        Object objRememberedValue10 = $composer2.L();
        if (objRememberedValue10 == empty) {
            objRememberedValue10 = new SettingsUpdater(messageText, 23);
            $composer2.f0(objRememberedValue10);
        }
        K1.c_2 onValueChange = (K1.c_2) objRememberedValue10;
        $composer2.t();
        z.h_2.a(str2, onValueChange, modifierFieldFill, false, false, textStyle2, null, null, true, 0, 0, null, null, null, solidBrush,
                S.f_2.b(928845550, new FormFieldContent(messageText, 7), $composer2), $composer2, 100663728, 196608, 16088);
        $composer2.s();
        t.b_2.b($composer2, androidx.compose.foundation.layout.a_2.y(companion, f3));
        W.q_2 modifierBackground3 = androidx.compose.foundation.a_2.b(AppIcons.addBorder(companion, f, ThemeColors.getChipColor(), y.e_2.a(f2)), ThemeColors.getButtonColor(), y.e_2.a(f2));
        $composer2.V(-776117584);
        d.i_2 onPickImage = this.$onPickImage;
        // The action is rebuilt when a different onPickImage instance is passed in, so the button
        // always calls the current picker.
        boolean zChanged7 = $composer2.i(onPickImage);
        Object objRememberedValue11 = $composer2.L();
        if (zChanged7 || objRememberedValue11 == empty) {
            objRememberedValue11 = new PickImageAction(onPickImage, 0);
            $composer2.f0(objRememberedValue11);
        }
        K1.a_2 pickAction = (K1.a_2) objRememberedValue11;
        $composer2.t();
        W.q_2 modifierPickButton = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, pickAction, modifierBackground3, null,
                false), 9, f2);
        s0.D_2 boxPolicy4 = t.m_2.e(center, false);
        int keyHash12 = K.d_2.E($composer2);
        K.n0_2 localMap12 = $composer2.y();
        W.q_2 modifierResolve12 = W.a_2.d($composer2, modifierPickButton);
        u0.f_2 nodeFactory12 = u0.g_2.a();
        $composer2.Z();
        if ($composer2.B()) {
            $composer2.m(nodeFactory12);
        } else {
            $composer2.i0();
        }
        u0.e_2 setter12 = m0.a_2.t($composer2, boxPolicy4, $composer2, localMap12);
        if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash12)) {
            C.j_2.D(keyHash12, $composer2, keyHash12, setter12);
        }
        K.d_2.T($composer2, u0.g_2.d(), modifierResolve12);
        // The camera icon vector is built once and cached.
        j0.e_2 cameraIcon = AppIcons.cameraIcon;
        // The first composition that finds no cached icon builds it. Every later call reuses
        // AppIcons.cameraIcon.
        if (cameraIcon == null) {
            float width;
            float height = width = 24;
            j0.d_2 imageVectorBuilder = new j0.d_2("Camera", width, height, false, 224);
            d0.V_2 strokeBrush = AppIcons.defaultColor();
            int tintMode = j0.A_2.a;
            K.R0 pathBuilder = new K.R0(2);
            pathBuilder.k(3.0F, 7.0F);
            pathBuilder.b(2.0F, 2.0F, 5.0F, 5.0F, true);
            pathBuilder.i(7.0F, 5.0F);
            pathBuilder.i(9.0F, 3.0F);
            pathBuilder.i(15.0F, 3.0F);
            pathBuilder.i(17.0F, 5.0F);
            pathBuilder.i(19.0F, 5.0F);
            pathBuilder.b(2.0F, 2.0F, 21.0F, 7.0F, true);
            pathBuilder.i(21.0F, 17.0F);
            pathBuilder.b(2.0F, 2.0F, 19.0F, 19.0F, true);
            pathBuilder.i(5.0F, 19.0F);
            pathBuilder.b(2.0F, 2.0F, 3.0F, 17.0F, true);
            pathBuilder.d();
            pathBuilder.k(12.0F, 9.0F);
            pathBuilder.b(3.0F, 3.0F, 9.0F, 12.0F, false);
            pathBuilder.b(3.0F, 3.0F, 15.0F, 12.0F, false);
            pathBuilder.b(3.0F, 3.0F, 12.0F, 9.0F, false);
            j0.d_2.a(imageVectorBuilder, pathBuilder.d, null, strokeBrush, 2.0F, 1, 1, 4.0F);
            cameraIcon = imageVectorBuilder.b();
            AppIcons.cameraIcon = cameraIcon;
        }
        long iconTint = ThemeColors.getTextPrimary();
        // "发送图片" is the content description for the camera button ("send image").
        H.A_2.a(cameraIcon, "发送图片", androidx.compose.foundation.layout.a_2.t(companion, 16), iconTint, $composer2, 432);
        $composer2.s();
        t.b_2.b($composer2, androidx.compose.foundation.layout.a_2.y(companion, f3));
        W.q_2 modifierBackground4 = androidx.compose.foundation.a_2.b(companion, ThemeColors.getAccentColor(), y.e_2.a(f2));
        $composer2.V(-776088130);
        RemoteRoomClient onSend = this.$onSend;
        // The action is rebuilt when a different onSend instance is passed in. It is also built
        // around messageText.
        boolean zChanged8 = $composer2.i(onSend);
        Object objRememberedValue12 = $composer2.L();
        if (zChanged8 || objRememberedValue12 == empty) {
            objRememberedValue12 = new PanelActionTask(onSend, 2, messageText);
            $composer2.f0(objRememberedValue12);
        }
        K1.a_2 sendAction = (K1.a_2) objRememberedValue12;
        $composer2.t();
        W.q_2 modifierSendButton = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, sendAction, modifierBackground4, null,
                false), 14, f2);
        s0.D_2 boxPolicy5 = t.m_2.e(center, false);
        int keyHash13 = K.d_2.E($composer2);
        K.n0_2 localMap13 = $composer2.y();
        W.q_2 modifierResolve13 = W.a_2.d($composer2, modifierSendButton);
        u0.f_2 nodeFactory13 = u0.g_2.a();
        $composer2.Z();
        if ($composer2.B()) {
            $composer2.m(nodeFactory13);
        } else {
            $composer2.i0();
        }
        u0.e_2 setter13 = m0.a_2.t($composer2, boxPolicy5, $composer2, localMap13);
        if ($composer2.B() || !L1.i_2.a($composer2.L(), keyHash13)) {
            C.j_2.D(keyHash13, $composer2, keyHash13, setter13);
        }
        K.d_2.T($composer2, u0.g_2.d(), modifierResolve13);
        int brushType2 = d0.v_2.h;
        H.e0_2.b("发送", null, d0.q_2.y(), l2.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, $composer2, 3462, 0, 131058);
        // These four calls close, in order, the send button box, the input row, the chat column
        // and the outer row opened at the start of the method.
        $composer2.s();
        $composer2.s();
        $composer2.s();
        $composer2.s();
        return y1.m_2.a;
    }
}
