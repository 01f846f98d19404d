package app.ui2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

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
public final class FriendRequestContent implements Function3 {
    public final NoteEvent $event;
    public final MutableState $sourceState;
    public final MutableState $targetState;
    public final MutableState $itemsState;
    public final MutableState $pendingIds;
    public final MutableState $dismissed;
    public final MutableState $addFriendState;
    public final MutableState $imageList;
    public final MutableState $messages;
    public final MutableState $sendState;
    public final MutableState $draftState;
    public final d.i_2 $onPickImage;
    public final RemoteRoomClient $onSend;
    public final MutableState $imageUris;
    public final MutableState $messageText;

    public FriendRequestContent(NoteEvent event, MutableState sourceState, MutableState targetState, MutableState itemsState,
            MutableState pendingIds, MutableState dismissed, MutableState addFriendState, MutableState imageList, MutableState messages,
            MutableState sendState, MutableState draftState, d.i_2 onPickImage, RemoteRoomClient onSend, MutableState imageUris,
            MutableState messageText) {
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
     * the chat column on the right. It always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object obj, Object obj2) {
        AnimatedVisibilityScope $this$AnimatedVisibility2 = (AnimatedVisibilityScope) $this$AnimatedVisibility;
        Composer $composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility2, "$this$AnimatedVisibility");
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifierFillWidth = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.a_2.h(companion));
        // The value f is the 1-unit border width used by every border in this panel.
        float f = 1;
        Modifier modifierBordered = AppIcons.addDefaultBorder(modifierFillWidth, f, ThemeColors.getSurfaceColor());
        Modifier modifierGlass = z1.y_2.E(androidx.compose.foundation.a_2.c(ThemeColors.getOutlineColor(), modifierBordered), 0.0F, 0.0F, null, 31);
        // The values f2 (8) and f3 (6) are shared by many paddings, gaps and shape arguments
        // below, so changing one changes all of them at once.
        float f2 = 8;
        float f3 = 6;
        Modifier modifierPadded = androidx.compose.foundation.layout.a_2.p(modifierGlass, f2, f3);
        Alignment.Vertical alignment2 = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, $composer2, 48);
        int keyHash = K.d_2.E($composer2);
        CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve = ComposedModifierKt.materialize($composer2, modifierPadded);
        Function0 nodeFactory = m0.a_2.w(u0.h_2.c, $composer2);
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
        } else {
            $composer2.useNode();
        }
        Function2 setter = m0.a_2.v($composer2, rowPolicy, $composer2, localMap);
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash)) {
            C.j_2.D(keyHash, $composer2, keyHash, setter);
        }
        K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve);
        t.b0_2 rowScope = RowScopeInstance.INSTANCE;
        Modifier modifierLeftColumn = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.e(m0.a_2.F(rowScope, companion,
                1.0F)), 0.0F, 0.0F, f3, 0.0F, 11);
        t.a_2 top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, $composer2, 0);
        int keyHash2 = K.d_2.E($composer2);
        CompositionLocalMap localMap2 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve2 = ComposedModifierKt.materialize($composer2, modifierLeftColumn);
        Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory2);
        } else {
            $composer2.useNode();
        }
        Function2 setter2 = m0.a_2.u($composer2, columnPolicy, $composer2, localMap2);
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash2)) {
            C.j_2.D(keyHash2, $composer2, keyHash2, setter2);
        }
        K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve2);
        // The grid reads indices 0 to 3 from arrayList, so this list must hold at least four
        // entries. An entry may be null, and a null entry is drawn as an invite slot.
        Q1.b_2 intRange = RangesKt.until(0, 4);
        ArrayList arrayList = new ArrayList<>(z1.m_2.q0(intRange));
        Iterator it = ((Iterable) intRange).iterator();
        while (((Q1.c_2) it).hasNext()) {
            arrayList.add((SettingsState) CollectionsKt.getOrNull(((Q1.c_2) it).a(), this.$event.members));
        }
        // Each V call in this method is closed by a later t call, and each node opened through the
        // nodeFactory sequence is closed by an s call. Any new branch must keep both counts
        // balanced on every path.
        $composer2.startReplaceGroup(-243008377);
        int row = 0;
        MutableState sourceState;
        Object empty;
        Alignment center;
        // The values center, empty and sourceState are set before the break test so that Java sees
        // them as definitely assigned after the loop, where the chat card and the input bar use
        // them.
        while (true) {
            center = Alignment.Companion.getCenter();
            empty = Composer.Companion.getEmpty();
            sourceState = this.$sourceState;
            // Two rows of two cells give four slots, numbered 0 to 3.
            if (row >= 2) {
                break;
            }
            Modifier modifierFillHeight = androidx.compose.foundation.layout.a_2.h(m0.a_2.E(companion, 1.0F));
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer2, 0);
            int keyHash3 = K.d_2.E($composer2);
            CompositionLocalMap localMap3 = $composer2.getCurrentCompositionLocalMap();
            Modifier modifierResolve3 = ComposedModifierKt.materialize($composer2, modifierFillHeight);
            Function0 nodeFactory3 = m0.a_2.w(u0.h_2.c, $composer2);
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeFactory3);
            } else {
                $composer2.useNode();
            }
            Function2 setter3 = m0.a_2.v($composer2, rowPolicy2, $composer2, localMap3);
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash3)) {
                C.j_2.D(keyHash3, $composer2, keyHash3, setter3);
            }
            K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve3);
            $composer2.startReplaceGroup(-776795329);
            for (int col = 0; col < 2; col++) {
                // Slots are numbered row by row. For example, row 1, col 0 gives index 2.
                int index = row * 2 + col;
                SettingsState settingsState = (SettingsState) arrayList.get(index);
                Modifier modifierCell = androidx.compose.foundation.layout.a_2.e(m0.a_2.F(rowScope, companion, 1.0F));
                float pad3 = 3;
                Modifier modifierPaddingAll = androidx.compose.foundation.layout.a_2.o(modifierCell, pad3);
                $composer2.startReplaceGroup(-776791023);
                boolean zChanged = $composer2.changed(index);
                Object objRememberedValue = $composer2.rememberedValue();
                // Only index is a key, so the callback keeps the sourceState and targetState
                // holders it was first built with.
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new CoordinateUpdater(sourceState, this.$targetState, index, 0);
                    $composer2.updateRememberedValue(objRememberedValue);
                }
                Function1 onCellPositioned = (Function1) objRememberedValue;
                $composer2.endReplaceGroup();
                // An occupied slot gets an accent border picked by index % 4 and the overlay fill.
                // An empty slot uses the chip and icon tint colours.
                Modifier modifierAddBorder = androidx.compose.foundation.a_2.b(AppIcons.addBorder(androidx.compose.ui.layout.a_2.b(modifierPaddingAll, onCellPositioned), f,
                        settingsState != null ? ((d0.v_2) UiHelpers.accentColors.get(index % 4)).l() : ThemeColors.getChipColor(), y.e_2.a(f2)),
                        settingsState != null ? ThemeColors.getOverlayColor() : ThemeColors.getIconTint(), y.e_2.a(f2));
                float pad4 = 4;
                Modifier modifierCellPadded = androidx.compose.foundation.layout.a_2.q(modifierAddBorder, pad4, 0.0F, 2);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int keyHash4 = K.d_2.E($composer2);
                CompositionLocalMap localMap4 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifierResolve4 = ComposedModifierKt.materialize($composer2, modifierCellPadded);
                Function0 nodeFactory4 = m0.a_2.w(u0.h_2.c, $composer2);
                if ($composer2.getInserting()) {
                    $composer2.createNode(nodeFactory4);
                } else {
                    $composer2.useNode();
                }
                Function2 setter4 = m0.a_2.t($composer2, boxPolicy, $composer2, localMap4);
                if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash4)) {
                    C.j_2.D(keyHash4, $composer2, keyHash4, setter4);
                }
                K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve4);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                Integer slotKey = index;
                Integer memberKey = settingsState != null ? Integer.valueOf(settingsState.id) : null;
                $composer2.startReplaceGroup(912462328);
                // The job is rebuilt when the member object or the slot index changes, so a
                // different member moving into a slot gets a new job.
                boolean zChangedItem = $composer2.changed(settingsState) | $composer2.changed(index);
                Object objRememberedValue2 = $composer2.rememberedValue();
                MutableState itemsState = this.$itemsState;
                if (zChangedItem || objRememberedValue2 == empty) {
                    objRememberedValue2 = new DismissItemJob(settingsState, itemsState, index, null);
                    $composer2.updateRememberedValue(objRememberedValue2);
                }
                Function2 dismissJob = (Function2) objRememberedValue2;
                $composer2.endReplaceGroup();
                // The slot index and the member id are passed along with the job. The id is null
                // for an empty slot.
                K.d_2.f(slotKey, memberKey, dismissJob, $composer2);
                $composer2.startReplaceGroup(912476215);
                // The pulse state is created only inside this branch, so it exists only while this
                // member's id is among the active notes read from pendingIds.
                if (settingsState != null && UiHelpers.getActiveNotes(this.$pendingIds).contains(settingsState.id)) {
                    State pulseAlpha = n.e_2.f(n.e_2.o("pulse", $composer2, 0), 1.0F, 0.45F,
                            n.e_2.n(n.e_2.q(600, 0, n.A_2.a(), 2), 2, 4), "pulseAlpha", $composer2, 29112, 0);
                    Modifier modifierBadge = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.o(boxScope.a(companion,
                            Alignment.Companion.getTopStart()), pad4), f2), f2);
                    $composer2.startReplaceGroup(912522411);
                    boolean zChangedPulse = $composer2.changed(pulseAlpha);
                    Object objRememberedPulse = $composer2.rememberedValue();
                    if (zChangedPulse || objRememberedPulse == empty) {
                        objRememberedPulse = new CanvasAndListRenderer(5, pulseAlpha);
                        $composer2.updateRememberedValue(objRememberedPulse);
                    }
                    Function1 alphaLayer = (Function1) objRememberedPulse;
                    $composer2.endReplaceGroup();
                    BoxKt.Box(N1.a_2.I(androidx.compose.foundation.a_2.b(GraphicsLayerModifierKt.graphicsLayer(modifierBadge, alphaLayer),
                            ColorKt.Color(4294956554L), y.e_2.a(pad4)), 2, y.e_2.a(pad4), 0L, ColorKt.Color(4294956554L), 12), $composer2, 0);
                }
                $composer2.endReplaceGroup();
                $composer2.startReplaceGroup(912536985);
                // The level label is drawn only for an occupied slot.
                if (settingsState != null) {
                    Modifier modifierLevel = androidx.compose.foundation.layout.a_2.o(boxScope.a(companion, Alignment.Companion.getTopEnd()), pad3);
                    AppIcons.LevelLabel(settingsState.level, modifierLevel, false, true, $composer2, 3072, 4);
                }
                $composer2.endReplaceGroup();
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                if (settingsState != null) {
                    $composer2.startReplaceGroup(-1775494026);
                    $composer2.startReplaceGroup(912559905);
                    boolean zChanged2 = $composer2.changed(settingsState);
                    Object objRememberedValue3 = $composer2.rememberedValue();
                    // Only the member object is a key, so the click action keeps the dismissed
                    // holder captured when it was first built.
                    if (zChanged2 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new PanelActionTask(settingsState, 3, this.$dismissed);
                        $composer2.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 onMemberClick = (Function0) objRememberedValue3;
                    $composer2.endReplaceGroup();
                    Modifier modifierClickable = androidx.compose.foundation.a_2.e(7, onMemberClick, companion, null, false);
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer2, 48);
                    int keyHash5 = K.d_2.E($composer2);
                    CompositionLocalMap localMap5 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve5 = ComposedModifierKt.materialize($composer2, modifierClickable);
                    Function0 nodeFactory5 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory5);
                    } else {
                        $composer2.useNode();
                    }
                    Function2 setter5 = m0.a_2.u($composer2, columnPolicy2, $composer2, localMap5);
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash5)) {
                        C.j_2.D(keyHash5, $composer2, keyHash5, setter5);
                    }
                    K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve5);
                    float avatarSize = 40;
                    Modifier modifierAvatar = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.y(companion,
                            avatarSize), avatarSize);
                    List accentColors = UiHelpers.accentColors;
                    // Here index is 0 to 3, so % 4 leaves it unchanged; for example, index 3 gives
                    // colour 3. It keeps both accent lookups for this slot on the same entry
                    // within the first four.
                    int colorIndex = index % 4;
                    Modifier modifierBackground = androidx.compose.foundation.a_2.b(modifierAvatar, ((d0.v_2) accentColors.get(colorIndex)).l(), y.e_2.a(20));
                    MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int keyHash6 = K.d_2.E($composer2);
                    CompositionLocalMap localMap6 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve6 = ComposedModifierKt.materialize($composer2, modifierBackground);
                    Function0 nodeFactory6 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory6);
                    } else {
                        $composer2.useNode();
                    }
                    Function2 setter6 = m0.a_2.t($composer2, boxPolicy2, $composer2, localMap6);
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash6)) {
                        C.j_2.D(keyHash6, $composer2, keyHash6, setter6);
                    }
                    K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve6);
                    $composer2.startReplaceGroup(1115359868);
                    String str = settingsState.avatar;
                    boolean zChanged3 = $composer2.changed(str);
                    Object objRememberedValue4 = $composer2.rememberedValue();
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
                        $composer2.updateRememberedValue(decoded);
                        objRememberedValue4 = decoded;
                    }
                    Bitmap bitmap = (Bitmap) objRememberedValue4;
                    $composer2.endReplaceGroup();
                    // With no bitmap, the first character of the name is shown in white on the
                    // accent circle.
                    if (bitmap != null) {
                        $composer2.startReplaceGroup(217042006);
                        h1.i_2.r(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), settingsState.getName(),
                                ClipKt.clip(androidx.compose.foundation.layout.a_2.f(companion), y.e_2.c()), null, $composer2, 0, 248);
                        $composer2.endReplaceGroup();
                    } else {
                        $composer2.startReplaceGroup(217554560);
                        String initial = T1.e_2.E0(settingsState.getName(), 1);
                        int brushType = d0.v_2.h;
                        long textColor = d0.q_2.y();
                        long textSize = TextUnitKt.getSp(17);
                        I0.l_2 fontWeight = I0.l_2.e;
                        H.e0_2.b(initial, null, textColor, textSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, $composer2, 200064, 0, 131026);
                        $composer2.endReplaceGroup();
                    }
                    m0.a_2.A($composer2, companion, pad3, $composer2);
                    MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, $composer2, 48);
                    int keyHash7 = K.d_2.E($composer2);
                    CompositionLocalMap localMap7 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve7 = ComposedModifierKt.materialize($composer2, companion);
                    Function0 nodeFactory7 = m0.a_2.w(u0.h_2.c, $composer2);
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory7);
                    } else {
                        $composer2.useNode();
                    }
                    Function2 setter7 = m0.a_2.v($composer2, rowPolicy3, $composer2, localMap7);
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash7)) {
                        C.j_2.D(keyHash7, $composer2, keyHash7, setter7);
                    }
                    K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve7);
                    H.e0_2.b(settingsState.getName(), null, ((d0.v_2) UiHelpers.accentColors.get(colorIndex)).l(), TextUnitKt.getSp(12), null, null, null, 0L, null,
                            null, 0L, 0, false, 1, 0, null, null, $composer2, 3072, 3072, 122866);
                    $composer2.startReplaceGroup(1115435688);
                    UserSession userSession = UserSession.INSTANCE;
                    String currentUsername = UserSession.username;
                    // The "（我）" marker depends on UserSession.username as read during this
                    // composition.
                    if (Intrinsics.areEqual(settingsState.username, currentUsername)) {
                        long accentColor = ThemeColors.getAccentColor();
                        long selfTextSize = TextUnitKt.getSp(10);
                        I0.l_2 selfFontWeight = I0.l_2.e;
                        H.e0_2.b("（我）", null, accentColor, selfTextSize, null, m0.d_2.G(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, $composer2, 199686, 0, 131026);
                    }
                    $composer2.endReplaceGroup();
                    $composer2.startReplaceGroup(1115456536);
                    // The crown suffix appears only for the owner. It can follow the self marker
                    // in the same row.
                    if (settingsState.isOwner) {
                        H.e0_2.b(" ♛", null, ColorKt.Color(4294951175L), TextUnitKt.getSp(11), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, $composer2, 3462, 0, 131058);
                    }
                    $composer2.endReplaceGroup();
                    $composer2.endNode();
                    $composer2.endNode();
                    // This closes the group opened for the member branch. The else branch opens
                    // and closes its own group, so both paths leave the same nesting for the s
                    // call that closes the cell.
                    $composer2.endReplaceGroup();
                } else {
                    $composer2.startReplaceGroup(-1771073519);
                    Modifier modifierPressGlow = AppIcons.pressGlow(z1.y_2.E(AppIcons.addBorder(androidx.compose.foundation.a_2.b(ClipKt.clip(AppIcons.pointerInputWithState(companion,
                            ControlType.BUTTON, true, $composer2, 438), y.e_2.a(f2)), ThemeColors.getOutlineColor(), y.e_2.a(f2)), f, ThemeColors.getChipColor(), y.e_2.a(f2)),
                            0.35F, 0.4F, y.e_2.a(f2), 3), ThemeColors.getAccentColor(), $composer2, 0);
                    $composer2.startReplaceGroup(912731337);
                    Object objRememberedInvite = $composer2.rememberedValue();
                    // There is no key, so the action is built once for this slot position and
                    // keeps the addFriendState holder captured on first composition.
                    if (objRememberedInvite == empty) {
                        objRememberedInvite = new IndexedAction(this.$addFriendState, 4);
                        $composer2.updateRememberedValue(objRememberedInvite);
                    }
                    Function0 onInviteClick = (Function0) objRememberedInvite;
                    $composer2.endReplaceGroup();
                    Modifier modifierClickable2 = androidx.compose.foundation.a_2.e(7, onInviteClick, modifierPressGlow, null, false);
                    $composer2.startReplaceGroup(912734861);
                    boolean zChanged4 = $composer2.changed(index);
                    Object objRememberedValue5 = $composer2.rememberedValue();
                    if (zChanged4 || objRememberedValue5 == empty) {
                        // The invite slot reports its position with mode 1 into itemsState, while
                        // occupied cells use mode 0 into targetState. Both are rebuilt only when
                        // index changes.
                        objRememberedValue5 = new CoordinateUpdater(sourceState, itemsState, index, 1);
                        $composer2.updateRememberedValue(objRememberedValue5);
                    }
                    Function1 onInvitePositioned = (Function1) objRememberedValue5;
                    $composer2.endReplaceGroup();
                    Modifier modifierInvitePadded = androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.layout.a_2.b(modifierClickable2, onInvitePositioned),
                            12, f2);
                    MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer2, 48);
                    int keyHash8 = K.d_2.E($composer2);
                    CompositionLocalMap localMap8 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve8 = ComposedModifierKt.materialize($composer2, modifierInvitePadded);
                    Function0 nodeFactory8 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory8);
                    } else {
                        $composer2.useNode();
                    }
                    Function2 setter8 = m0.a_2.u($composer2, columnPolicy3, $composer2, localMap8);
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash8)) {
                        C.j_2.D(keyHash8, $composer2, keyHash8, setter8);
                    }
                    K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve8);
                    // Both invite texts carry the same shadow style. The second line reads
                    // "waiting for a friend to join".
                    H.e0_2.b("邀请", null, ThemeColors.getAccentColor(), TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            new D0.J_2(0L, 0L, null, null, 0L,
                            new d0.S_2(ColorKt.Color(855638016), OffsetKt.Offset(0.0F, 1.0F), 2.0F), 0, 0L, 16769023), $composer2, 199686,
                            1572864, 65490);
                    H.e0_2.b("等待好友加入", null, ThemeColors.getTextSecondary(), TextUnitKt.getSp(10), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            new D0.J_2(0L, 0L, null, null, 0L,
                            new d0.S_2(ColorKt.Color(855638016), OffsetKt.Offset(0.0F, 1.0F), 2.0F), 0, 0L, 16769023), $composer2, 3078,
                            1572864, 65522);
                    $composer2.endNode();
                    $composer2.endReplaceGroup();
                }
                $composer2.endNode();
            }
            $composer2.endReplaceGroup();
            $composer2.endNode();
            row++;
        }
        // These calls close the grid group and the left column before the chat card is placed in
        // the same outer row.
        $composer2.endReplaceGroup();
        $composer2.endNode();
        Modifier modifierChatCard = z1.y_2.E(AppIcons.addBorder(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.a_2.e(m0.a_2.F(rowScope,
                AppIcons.pointerInputWithState(companion, ControlType.CARD, true, $composer2, 438), 1.0F)), y.e_2.a(f3)), ThemeColors.getOutlineColor(), y.e_2.a(f3)), f, ThemeColors.getSurfaceColor(),
                y.e_2.a(f3)), 0.0F, 0.0F, y.e_2.a(f3), 15);
        $composer2.startReplaceGroup(-179957811);
        Object objRememberedValue6 = $composer2.rememberedValue();
        // The callback is built once with no key, so it keeps the sourceState and imageList
        // holders from first composition.
        if (objRememberedValue6 == empty) {
            objRememberedValue6 = new GlassSettingsHandler(sourceState, this.$imageList, 14);
            $composer2.updateRememberedValue(objRememberedValue6);
        }
        Function1 onChatPositioned = (Function1) objRememberedValue6;
        $composer2.endReplaceGroup();
        Modifier modifierChatPositioned = androidx.compose.ui.layout.a_2.b(modifierChatCard, onChatPositioned);
        float gap = 4;
        Modifier modifierChatPadded = androidx.compose.foundation.layout.a_2.p(modifierChatPositioned, f2, gap);
        MeasurePolicy columnPolicy4 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), startAlignment, $composer2, 0);
        int keyHash9 = K.d_2.E($composer2);
        CompositionLocalMap localMap9 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve9 = ComposedModifierKt.materialize($composer2, modifierChatPadded);
        Function0 nodeFactory9 = m0.a_2.w(u0.h_2.c, $composer2);
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory9);
        } else {
            $composer2.useNode();
        }
        Function2 setter9 = m0.a_2.u($composer2, columnPolicy4, $composer2, localMap9);
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash9)) {
            C.j_2.D(keyHash9, $composer2, keyHash9, setter9);
        }
        K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve9);
        LazyListState listState = LazyListStateKt.rememberLazyListState($composer2);
        MutableState messages = this.$messages;
        // The message count is boxed and passed as the key beside the scroll job, so a change in
        // count gives a new key.
        Integer size = UiHelpers.getListState(messages).size();
        $composer2.startReplaceGroup(-242555352);
        boolean zChanged5 = $composer2.changed(listState);
        Object objRememberedValue7 = $composer2.rememberedValue();
        // The job is rebuilt only when listState changes. The messages holder is captured when it
        // is built.
        if (zChanged5 || objRememberedValue7 == empty) {
            objRememberedValue7 = new RemoveLastWhenNotEmptyTask(listState, messages, null);
            $composer2.updateRememberedValue(objRememberedValue7);
        }
        Function2 scrollJob = (Function2) objRememberedValue7;
        $composer2.endReplaceGroup();
        K.d_2.e($composer2, scrollJob, size);
        Modifier modifierList = androidx.compose.foundation.layout.a_2.h(m0.a_2.E(companion, 1.0F));
        $composer2.startReplaceGroup(-242538092);
        Object objRememberedValue8 = $composer2.rememberedValue();
        // The list content is built once and reads messages, sendState and draftState through the
        // holders it captured.
        if (objRememberedValue8 == empty) {
            objRememberedValue8 = new PianoStateHandler(messages, this.$sendState, this.$draftState, 2);
            $composer2.updateRememberedValue(objRememberedValue8);
        }
        Function1 listContent = (Function1) objRememberedValue8;
        $composer2.endReplaceGroup();
        z1.y_2.h(modifierList, listState, null, false, null, null, null, false, listContent, $composer2, 100663296, 252);
        SpacerKt.Spacer(androidx.compose.foundation.layout.a_2.i(companion, gap), $composer2, 0);
        MeasurePolicy rowPolicy4 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, $composer2, 48);
        int keyHash10 = K.d_2.E($composer2);
        CompositionLocalMap localMap10 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve10 = ComposedModifierKt.materialize($composer2, companion);
        Function0 nodeFactory10 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory10);
        } else {
            $composer2.useNode();
        }
        Function2 setter10 = m0.a_2.v($composer2, rowPolicy4, $composer2, localMap10);
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash10)) {
            C.j_2.D(keyHash10, $composer2, keyHash10, setter10);
        }
        K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve10);
        Modifier modifierField = androidx.compose.foundation.a_2.b(AppIcons.addBorder(androidx.compose.foundation.layout.a_2.i(m0.a_2.F(rowScope,
                companion, 1.0F), 32), f, ThemeColors.getChipColor(), y.e_2.a(f2)), ThemeColors.getIconTint(), y.e_2.a(f2));
        $composer2.startReplaceGroup(-776178428);
        Object objRememberedValue9 = $composer2.rememberedValue();
        if (objRememberedValue9 == empty) {
            // This uses the same callback type as the chat card, but with mode 15 and the
            // imageUris holder. It is built once with no key.
            objRememberedValue9 = new GlassSettingsHandler(sourceState, this.$imageUris, 15);
            $composer2.updateRememberedValue(objRememberedValue9);
        }
        Function1 onFieldPositioned = (Function1) objRememberedValue9;
        $composer2.endReplaceGroup();
        Modifier modifierFieldPadded = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.layout.a_2.b(modifierField, onFieldPositioned), f2, 0.0F, 2);
        MeasurePolicy boxPolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
        int keyHash11 = K.d_2.E($composer2);
        CompositionLocalMap localMap11 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve11 = ComposedModifierKt.materialize($composer2, modifierFieldPadded);
        Function0 nodeFactory11 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory11);
        } else {
            $composer2.useNode();
        }
        Function2 setter11 = m0.a_2.t($composer2, boxPolicy3, $composer2, localMap11);
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash11)) {
            C.j_2.D(keyHash11, $composer2, keyHash11, setter11);
        }
        K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve11);
        MutableState messageText = this.$messageText;
        // The field shows the current value of messageText. onValueChange is built once around the
        // same holder.
        String str2 = (String) messageText.getValue();
        D0.J_2 textStyle2 = new D0.J_2(ThemeColors.getTextPrimary(), TextUnitKt.getSp(12), null, null, 0L, null, 0, 0L, 16777212);
        d0.V_2 solidBrush = new d0.V_2(ThemeColors.getAccentColor());
        Modifier modifierFieldFill = androidx.compose.foundation.layout.a_2.h(companion);
        $composer2.startReplaceGroup(913051083);
        Object objRememberedValue10 = $composer2.rememberedValue();
        if (objRememberedValue10 == empty) {
            objRememberedValue10 = new SettingsUpdater(messageText, 23);
            $composer2.updateRememberedValue(objRememberedValue10);
        }
        Function1 onValueChange = (Function1) objRememberedValue10;
        $composer2.endReplaceGroup();
        z.h_2.a(str2, onValueChange, modifierFieldFill, false, false, textStyle2, null, null, true, 0, 0, null, null, null, solidBrush,
                ComposableLambdaKt.rememberComposableLambda(928845550, new FormFieldContent(messageText, 7), $composer2), $composer2, 100663728, 196608, 16088);
        $composer2.endNode();
        SpacerKt.Spacer(androidx.compose.foundation.layout.a_2.y(companion, f3), $composer2, 0);
        Modifier modifierBackground3 = androidx.compose.foundation.a_2.b(AppIcons.addBorder(companion, f, ThemeColors.getChipColor(), y.e_2.a(f2)), ThemeColors.getButtonColor(), y.e_2.a(f2));
        $composer2.startReplaceGroup(-776117584);
        d.i_2 onPickImage = this.$onPickImage;
        // The action is rebuilt when a different onPickImage instance is passed in, so the button
        // always calls the current picker.
        boolean zChanged7 = $composer2.changedInstance(onPickImage);
        Object objRememberedValue11 = $composer2.rememberedValue();
        if (zChanged7 || objRememberedValue11 == empty) {
            objRememberedValue11 = new PickImageAction(onPickImage, 0);
            $composer2.updateRememberedValue(objRememberedValue11);
        }
        Function0 pickAction = (Function0) objRememberedValue11;
        $composer2.endReplaceGroup();
        Modifier modifierPickButton = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, pickAction, modifierBackground3, null,
                false), 9, f2);
        MeasurePolicy boxPolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int keyHash12 = K.d_2.E($composer2);
        CompositionLocalMap localMap12 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve12 = ComposedModifierKt.materialize($composer2, modifierPickButton);
        Function0 nodeFactory12 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory12);
        } else {
            $composer2.useNode();
        }
        Function2 setter12 = m0.a_2.t($composer2, boxPolicy4, $composer2, localMap12);
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash12)) {
            C.j_2.D(keyHash12, $composer2, keyHash12, setter12);
        }
        K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve12);
        // The camera icon vector is built once and cached.
        ImageVector cameraIcon = AppIcons.cameraIcon;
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
        $composer2.endNode();
        SpacerKt.Spacer(androidx.compose.foundation.layout.a_2.y(companion, f3), $composer2, 0);
        Modifier modifierBackground4 = androidx.compose.foundation.a_2.b(companion, ThemeColors.getAccentColor(), y.e_2.a(f2));
        $composer2.startReplaceGroup(-776088130);
        RemoteRoomClient onSend = this.$onSend;
        // The action is rebuilt when a different onSend instance is passed in. It is also built
        // around messageText.
        boolean zChanged8 = $composer2.changedInstance(onSend);
        Object objRememberedValue12 = $composer2.rememberedValue();
        if (zChanged8 || objRememberedValue12 == empty) {
            objRememberedValue12 = new PanelActionTask(onSend, 2, messageText);
            $composer2.updateRememberedValue(objRememberedValue12);
        }
        Function0 sendAction = (Function0) objRememberedValue12;
        $composer2.endReplaceGroup();
        Modifier modifierSendButton = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.e(7, sendAction, modifierBackground4, null,
                false), 14, f2);
        MeasurePolicy boxPolicy5 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int keyHash13 = K.d_2.E($composer2);
        CompositionLocalMap localMap13 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve13 = ComposedModifierKt.materialize($composer2, modifierSendButton);
        Function0 nodeFactory13 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory13);
        } else {
            $composer2.useNode();
        }
        Function2 setter13 = m0.a_2.t($composer2, boxPolicy5, $composer2, localMap13);
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash13)) {
            C.j_2.D(keyHash13, $composer2, keyHash13, setter13);
        }
        K.d_2.T($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve13);
        int brushType2 = d0.v_2.h;
        H.e0_2.b("发送", null, d0.q_2.y(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, $composer2, 3462, 0, 131058);
        // These four calls close, in order, the send button box, the input row, the chat column
        // and the outer row opened at the start of the method.
        $composer2.endNode();
        $composer2.endNode();
        $composer2.endNode();
        $composer2.endNode();
        return Unit.INSTANCE;
    }
}
