/*
 * Renders, as the body of an AnimatedVisibility block, a room panel split into two halves of equal
 * width: a two-by-two grid of member slots and a chat card holding a message list and an input
 * row. The caller passes shared MutableState holders, an image-picker launcher and a
 * RemoteRoomClient through the constructor. invoke reads these during composition and wires them
 * into remembered callbacks, launched effects and position listeners, so the caller and this panel
 * read and write the same state objects. Slot contents come from the first four entries of the
 * event's member list, and a slot with no member becomes an invite cell. Every layout node is
 * opened and closed through the Composer in sequence, so group and node calls must stay paired in
 * the order they appear.
 */
package app.ui2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.ImageKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteTransitionKt;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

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
import app.api.AuthSession;
import app.dortavo.ui.AppIcons;

/**
 * Room panel content: a 2x2 grid of member slots, the chat list and the message input bar.
 */
public final class FriendRequestContent implements Function3 {
    /**
     * Its members list fills up to four grid slots by position; entries past the fourth are never
     * shown, and missing entries produce invite cells.
     */
    public final NoteEvent $event;
    /**
     * Passed into every position callback created in invoke (slot cells, invite cells, chat card
     * and input box), so all of them share this one holder.
     */
    public final MutableState $sourceState;
    public final MutableState $targetState;
    /**
     * Used both by each slot's LaunchedEffect job and by the invite cells' position callback.
     */
    public final MutableState $itemsState;
    /**
     * Read through PanelDefaults.getActiveNotes to decide which occupied slots show the pulsing
     * badge.
     */
    public final MutableState $pendingIds;
    public final MutableState $dismissed;
    public final MutableState $addFriendState;
    public final MutableState $imageList;
    public final MutableState $messages;
    /**
     * Together with draftState and messages, handed only to the content builder of the chat
     * LazyColumn.
     */
    public final MutableState $sendState;
    public final MutableState $draftState;
    /**
     * Wrapped in a PickImageAction for the camera button; passing a different launcher instance
     * rebuilds that action on the next composition.
     */
    public final ManagedActivityResultLauncher $onPickImage;
    /**
     * Wrapped together with messageText in the send button's click action.
     */
    public final RemoteRoomClient $onSend;
    public final MutableState $imageUris;
    /**
     * Holds the input text: it is the field's value, the target of its change callback and part of
     * the send action.
     */
    public final MutableState $messageText;

    /**
     * Only references are stored, so every MutableState here is the caller's own object and a
     * write made through this panel is visible to the caller, and the other way round.
     */
    public FriendRequestContent(NoteEvent event, MutableState sourceState, MutableState targetState, MutableState itemsState,
            MutableState pendingIds, MutableState dismissed, MutableState addFriendState, MutableState imageList, MutableState messages,
            MutableState sendState, MutableState draftState, ManagedActivityResultLauncher onPickImage, RemoteRoomClient onSend, MutableState imageUris,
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
        // The casts follow the Function3 contract used here: the first argument is the
        // AnimatedVisibility scope, the second the Composer, the third a boxed int.
        AnimatedVisibilityScope $this$AnimatedVisibility2 = (AnimatedVisibilityScope) $this$AnimatedVisibility;
        Composer $composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility2, "$this$AnimatedVisibility");
        Modifier.Companion companion = Modifier.Companion;
        // The outer row fills the full width and height that the AnimatedVisibility container
        // gives it.
        Modifier modifierFillWidth = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, 1.0f), 1.0f);
        // One dp, used as the width of every border in the panel; f2 (8) serves as the common
        // corner radius and padding, f3 (6) as the smaller padding and the chat-card radius.
        float f = 1;
        Modifier modifierBordered = AppIcons.addDefaultBorder(modifierFillWidth, f, ThemeColors.getSurfaceColor());
        Modifier modifierGlass = z1.y_2.E(adapters.BackgroundClickableAdapter.background(ThemeColors.getOutlineColor(), modifierBordered), 0.0F, 0.0F, null, 31);
        float f2 = 8;
        float f3 = 6;
        Modifier modifierPadded = adapters.LayoutModifierAdapter.padding(modifierGlass, f2, f3);
        Alignment.Vertical alignment2 = Alignment.Companion.getCenterVertically();
        // Children of the outer row are placed from the start and centered vertically.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, $composer2, 48);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
        // materializeModifier resolves any composed modifier elements in the chain against this
        // composer before the node receives the chain.
        Modifier modifierResolve = ComposedModifierKt.materializeModifier($composer2, modifierPadded);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Opens the outer row node: while inserting (first composition) a new node is created from
        // the factory, otherwise the existing node is reused; measure policy, composition locals,
        // key hash and modifier are then set on it. Each later node in this method follows this
        // same sequence and is closed by a matching endNode.
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
        } else {
            $composer2.useNode();
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the remembered hash differs, so an
        // unchanged node is not updated again.
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash)) {
            $composer2.updateRememberedValue(Integer.valueOf(keyHash)); $composer2.apply(Integer.valueOf(keyHash), setter);
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve);
        RowScope rowScope = RowScopeInstance.INSTANCE;
        // The left column takes weight 1 in the outer row, and the chat card below also takes
        // weight 1, so the two halves share the width left after padding equally.
        Modifier modifierLeftColumn = adapters.LayoutModifierAdapter.padding(SizeKt.fillMaxHeight(rowScope.weight(companion, 1.0F, true), 1.0f), 0.0F, 0.0F, f3, 0.0F, 11);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, $composer2, 0);
        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap2 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve2 = ComposedModifierKt.materializeModifier($composer2, modifierLeftColumn);
        Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory2);
        } else {
            $composer2.useNode();
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
        Function2 setter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash2)) {
            $composer2.updateRememberedValue(Integer.valueOf(keyHash2)); $composer2.apply(Integer.valueOf(keyHash2), setter2);
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve2);
        // Builds exactly four slot entries for indices 0..3; getOrNull yields null past the list
        // end, so with two members the list is [m0, m1, null, null] and slots 2 and 3 render as
        // invite cells.
        IntRange intRange = RangesKt.until(0, 4);
        ArrayList arrayList = new ArrayList<>(10);
        Iterator it = ((Iterable) intRange).iterator();
        while (((IntIterator) it).hasNext()) {
            arrayList.add((SettingsState) CollectionsKt.getOrNull(this.$event.members, ((IntIterator) it).nextInt()));
        }
        // Each startReplaceGroup call in this method is closed by a later endReplaceGroup call, and each node opened through the
        // nodeFactory sequence is closed by an endNode call. Any new branch must keep both counts
        // balanced on every path.
        $composer2.startReplaceGroup(-243008377);
        int row = 0;
        MutableState sourceState;
        Object empty;
        Alignment center;
        // Loops over the two grid rows; center, empty and sourceState are assigned before the exit
        // check so they still hold valid values after the break, where the chat card code reuses
        // them.
        while (true) {
            center = Alignment.Companion.getCenter();
            empty = Composer.Companion.getEmpty();
            sourceState = this.$sourceState;
            if (row >= 2) {
                break;
            }
            // Each grid row takes weight 1 inside the left column, so the two rows split its
            // height equally.
            Modifier modifierFillHeight = SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(companion, 1.0F, true), 1.0f);
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer2, 0);
            int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap3 = $composer2.getCurrentCompositionLocalMap();
            Modifier modifierResolve3 = ComposedModifierKt.materializeModifier($composer2, modifierFillHeight);
            Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeFactory3);
            } else {
                $composer2.useNode();
            }
            adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy2);
            adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3);
            Function2 setter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash3)) {
                $composer2.updateRememberedValue(Integer.valueOf(keyHash3)); $composer2.apply(Integer.valueOf(keyHash3), setter3);
            }
            adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve3);
            $composer2.startReplaceGroup(-776795329);
            // Two cells per row; index = row * 2 + col maps row 1, col 0 to slot 2, matching the
            // order of the slot list built above.
            for (int col = 0; col < 2; col++) {
                int index = row * 2 + col;
                SettingsState settingsState = (SettingsState) arrayList.get(index);
                // Weight 1 per cell splits the row width equally between its two cells.
                Modifier modifierCell = SizeKt.fillMaxHeight(rowScope.weight(companion, 1.0F, true), 1.0f);
                float pad3 = 3;
                Modifier modifierPaddingAll = adapters.LayoutModifierAdapter.padding(modifierCell, pad3);
                $composer2.startReplaceGroup(-776791023);
                // The position callback is rebuilt only on first composition or when the slot
                // index changes; otherwise the instance cached in the slot table is reused.
                boolean zChanged = $composer2.changed(index);
                Object objRememberedValue = $composer2.rememberedValue();
                // Composer.Companion.getEmpty() marks a slot where nothing has been remembered
                // yet; every remember block in this method relies on that check.
                if (zChanged || objRememberedValue == empty) {
                    objRememberedValue = new CoordinateUpdater(sourceState, this.$targetState, index, 0);
                    $composer2.updateRememberedValue(objRememberedValue);
                }
                Function1 onCellPositioned = (Function1) objRememberedValue;
                $composer2.endReplaceGroup();
                // The first ternary chooses the color passed to addBorder (the slot's accent for a
                // member, the chip color for an empty slot), the second the color passed to
                // background; both use the same 8 dp rounded shape. PanelDefaults.accentColors
                // must have at least four entries, since index % 4 reaches 3.
                Modifier modifierAddBorder = adapters.BackgroundClickableAdapter.background(AppIcons.addBorder(OnGloballyPositionedModifierKt.onGloballyPositioned(modifierPaddingAll, onCellPositioned), f,
                        settingsState != null ? adapters.ColorAdapter.unbox(PanelDefaults.accentColors.get(index % 4)) : ThemeColors.getChipColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2)),
                        settingsState != null ? ThemeColors.getOverlayColor() : ThemeColors.getIconTint(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2));
                float pad4 = 4;
                Modifier modifierCellPadded = adapters.LayoutModifierAdapter.padding(modifierAddBorder, pad4, 0.0F, 2);
                // The cell box centers its content; the badge and the level label override that
                // with their own align modifiers.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap localMap4 = $composer2.getCurrentCompositionLocalMap();
                Modifier modifierResolve4 = ComposedModifierKt.materializeModifier($composer2, modifierCellPadded);
                Function0 nodeFactory4 = ComposeUiNode.Companion.getConstructor();
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(nodeFactory4);
                } else {
                    $composer2.useNode();
                }
                adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
                Function2 setter4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash4)) {
                    $composer2.updateRememberedValue(Integer.valueOf(keyHash4)); $composer2.apply(Integer.valueOf(keyHash4), setter4);
                }
                adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve4);
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                // Slot index and member id are the effect keys, so the dismiss job restarts when
                // either changes; for example a member leaving slot 1 turns memberKey from their
                // id into null.
                Integer slotKey = index;
                Integer memberKey = settingsState != null ? Integer.valueOf(settingsState.id) : null;
                $composer2.startReplaceGroup(912462328);
                // The job is recreated when the member object or the index changes, so a restarted
                // effect runs a job built from the current slot data.
                boolean zChangedItem = $composer2.changed(settingsState) | $composer2.changed(index);
                Object objRememberedValue2 = $composer2.rememberedValue();
                MutableState itemsState = this.$itemsState;
                if (zChangedItem || objRememberedValue2 == empty) {
                    objRememberedValue2 = new DismissItemJob(settingsState, itemsState, index, null);
                    $composer2.updateRememberedValue(objRememberedValue2);
                }
                Function2 dismissJob = (Function2) objRememberedValue2;
                $composer2.endReplaceGroup();
                // LaunchedEffect cancels the running job and starts it again whenever any key
                // differs from the previous composition, and cancels it when the cell leaves the
                // composition.
                EffectsKt.LaunchedEffect(slotKey, memberKey, dismissJob, $composer2, 0);
                $composer2.startReplaceGroup(912476215);
                // The badge appears only for an occupied slot whose member id is in the
                // active-note set; an empty slot never gets one.
                if (settingsState != null && PanelDefaults.getActiveNotes(this.$pendingIds).contains(settingsState.id)) {
                    // Alpha animates between 1.0 and 0.45 using 600 ms tweens with
                    // fast-out-slow-in easing, repeated without end; the transition is remembered
                    // per call site, so each badged cell runs its own.
                    State pulseAlpha = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("pulse", $composer2, 0, 0), 1.0F, 0.45F,
                            adapters.InfiniteRepeatableAdapter.infiniteRepeatable(AnimationSpecKt.tween(600, 0, EasingKt.getFastOutSlowInEasing()), 2, 4), "pulseAlpha", $composer2, 29112, 0);
                    // The badge is 8 by 8 dp, aligned to the cell's top-start corner and inset by
                    // 4 dp.
                    Modifier modifierBadge = adapters.LayoutModifierAdapter.height(adapters.LayoutModifierAdapter.width(adapters.LayoutModifierAdapter.padding(boxScope.align(companion,
                            Alignment.Companion.getTopStart()), pad4), f2), f2);
                    $composer2.startReplaceGroup(912522411);
                    boolean zChangedPulse = $composer2.changed(pulseAlpha);
                    Object objRememberedPulse = $composer2.rememberedValue();
                    if (zChangedPulse || objRememberedPulse == empty) {
                        // The graphics-layer callback is built from the pulse State and rebuilt
                        // only when that State object changes.
                        objRememberedPulse = new CanvasAndListRenderer(5, pulseAlpha);
                        $composer2.updateRememberedValue(objRememberedPulse);
                    }
                    Function1 alphaLayer = (Function1) objRememberedPulse;
                    $composer2.endReplaceGroup();
                    // The badge box gets a shadow and a background in the same fixed color, both
                    // rounded with the 4 dp shape.
                    BoxKt.Box(adapters.ShadowModifierAdapter.shadow(adapters.BackgroundClickableAdapter.background(GraphicsLayerModifierKt.graphicsLayer(modifierBadge, alphaLayer),
                            ColorKt.Color(4294956554L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(pad4)), 2, adapters.RoundedCornerShapeAdapter.roundedCornerShape(pad4), 0L, ColorKt.Color(4294956554L), 12), $composer2, 0);
                }
                $composer2.endReplaceGroup();
                $composer2.startReplaceGroup(912536985);
                if (settingsState != null) {
                    // The level label sits in the top-end corner of the cell, inset by 3 dp.
                    Modifier modifierLevel = adapters.LayoutModifierAdapter.padding(boxScope.align(companion, Alignment.Companion.getTopEnd()), pad3);
                    AppIcons.LevelLabel(settingsState.level, modifierLevel, false, true, $composer2, 3072, 4);
                }
                $composer2.endReplaceGroup();
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                // The occupied and empty branches open groups with different keys, so Compose does
                // not reuse one branch's slots for the other when a member joins or leaves a slot.
                if (settingsState != null) {
                    $composer2.startReplaceGroup(-1775494026);
                    $composer2.startReplaceGroup(912559905);
                    boolean zChanged2 = $composer2.changed(settingsState);
                    Object objRememberedValue3 = $composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue3 == empty) {
                        // Click action for the member column, rebuilt whenever the member object
                        // changes.
                        objRememberedValue3 = new PanelActionTask(settingsState, 3, this.$dismissed);
                        $composer2.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 onMemberClick = (Function0) objRememberedValue3;
                    $composer2.endReplaceGroup();
                    // The clickable starts from a bare Modifier, so only the avatar-and-name
                    // column reacts to taps, not the whole cell.
                    Modifier modifierClickable = adapters.BackgroundClickableAdapter.clickable(7, onMemberClick, companion, null, false);
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer2, 48);
                    int keyHash5 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap localMap5 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve5 = ComposedModifierKt.materializeModifier($composer2, modifierClickable);
                    Function0 nodeFactory5 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory5);
                    } else {
                        $composer2.useNode();
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy2);
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap5);
                    Function2 setter5 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash5)) {
                        $composer2.updateRememberedValue(Integer.valueOf(keyHash5)); $composer2.apply(Integer.valueOf(keyHash5), setter5);
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve5);
                    // A 40 dp square with a corner radius of 20 dp, half its side, is drawn as a
                    // circle.
                    float avatarSize = 40;
                    Modifier modifierAvatar = adapters.LayoutModifierAdapter.height(adapters.LayoutModifierAdapter.width(companion,
                            avatarSize), avatarSize);
                    List accentColors = PanelDefaults.accentColors;
                    int colorIndex = index % 4;
                    Modifier modifierBackground = adapters.BackgroundClickableAdapter.background(modifierAvatar, adapters.ColorAdapter.unbox(accentColors.get(colorIndex)), adapters.RoundedCornerShapeAdapter.roundedCornerShape(20));
                    MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int keyHash6 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap localMap6 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve6 = ComposedModifierKt.materializeModifier($composer2, modifierBackground);
                    Function0 nodeFactory6 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory6);
                    } else {
                        $composer2.useNode();
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy2);
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap6);
                    Function2 setter6 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash6)) {
                        $composer2.updateRememberedValue(Integer.valueOf(keyHash6)); $composer2.apply(Integer.valueOf(keyHash6), setter6);
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve6);
                    $composer2.startReplaceGroup(1115359868);
                    // Decoding is cached per avatar string: it reruns only when the string
                    // changes, and a null result is cached too, so a failed decode is not retried
                    // until the string changes.
                    String str = settingsState.avatar;
                    boolean zChanged3 = $composer2.changed(str);
                    Object objRememberedValue4 = $composer2.rememberedValue();
                    if (zChanged3 || objRememberedValue4 == empty) {
                        Bitmap decoded = null;
                        try {
                            // substringAfter keeps the text after the first comma, or the whole
                            // string when there is none; for example "data:image/png;base64,AAAA"
                            // yields "AAAA". A null avatar decodes an empty string, and
                            // BitmapFactory returns null for bytes it cannot decode.
                            byte[] bArrDecode = Base64.decode(str != null ? StringsKt.substringAfter(str, ",", str) : "", 0);
                            decoded = BitmapFactory.decodeByteArray(bArrDecode, 0, bArrDecode.length);
                        } catch (Exception ignored) {
                            // Undecodable avatar data falls back to the name initial.
                        }
                        $composer2.updateRememberedValue(decoded);
                        objRememberedValue4 = decoded;
                    }
                    Bitmap bitmap = (Bitmap) objRememberedValue4;
                    $composer2.endReplaceGroup();
                    // With a bitmap the avatar is the image clipped to a circle, with the member
                    // name as its content description.
                    if (bitmap != null) {
                        $composer2.startReplaceGroup(217042006);
                        adapters.ImageAdapter.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), settingsState.getName(), ClipKt.clip(SizeKt.fillMaxSize(companion, 1.0f), RoundedCornerShapeKt.getCircleShape()), null, null, 0.0f, null, 0, $composer2, 0, 248);
                        $composer2.endReplaceGroup();
                    } else {
                        $composer2.startReplaceGroup(217554560);
                        // The fallback shows the first character of the name; an empty name shows
                        // an empty text.
                        String initial = StringsKt.take(settingsState.getName(), 1);
                        long textColor = ColorKt.Color(4294967295L);
                        long textSize = TextUnitKt.getSp(17);
                        FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                        adapters.TextAdapter.text(initial, null, textColor, textSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, $composer2, 200064, 0, 131026);
                        $composer2.endReplaceGroup();
                    }
                    // Closes the avatar box; the spacer and the name row below are further
                    // children of the member column.
                    $composer2.endNode();
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, pad3), $composer2, 0);
                    MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, $composer2, 48);
                    int keyHash7 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap localMap7 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve7 = ComposedModifierKt.materializeModifier($composer2, companion);
                    Function0 nodeFactory7 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory7);
                    } else {
                        $composer2.useNode();
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy3);
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap7);
                    Function2 setter7 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash7)) {
                        $composer2.updateRememberedValue(Integer.valueOf(keyHash7)); $composer2.apply(Integer.valueOf(keyHash7), setter7);
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve7);
                    // The name uses the slot's accent color, the same one used for the avatar fill
                    // and the cell border.
                    adapters.TextAdapter.text(settingsState.getName(), null, adapters.ColorAdapter.unbox(PanelDefaults.accentColors.get(colorIndex)), TextUnitKt.getSp(12), null, null, null, 0L, null,
                            null, 0L, 0, false, 1, 0, null, null, $composer2, 3072, 3072, 122866);
                    $composer2.startReplaceGroup(1115435688);
                    AuthSession userSession = AuthSession.INSTANCE;
                    String currentUsername = AuthSession.username;
                    // The "（我）" marker depends on AuthSession.username as read during this
                    // composition.
                    if (Intrinsics.areEqual(settingsState.username, currentUsername)) {
                        long accentColor = ThemeColors.getAccentColor();
                        long selfTextSize = TextUnitKt.getSp(10);
                        FontWeight selfFontWeight = FontWeight.Companion.getSemiBold();
                        adapters.TextAdapter.text("（我）", null, accentColor, selfTextSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, $composer2, 199686, 0, 131026);
                    }
                    $composer2.endReplaceGroup();
                    $composer2.startReplaceGroup(1115456536);
                    // Members flagged as owner get a crown glyph after their name.
                    if (settingsState.isOwner) {
                        adapters.TextAdapter.text(" ♛", null, ColorKt.Color(4294951175L), TextUnitKt.getSp(11), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, $composer2, 3462, 0, 131058);
                    }
                    $composer2.endReplaceGroup();
                    // Closes the name row, then the member column; the endReplaceGroup after them
                    // closes the occupied-branch group.
                    $composer2.endNode();
                    $composer2.endNode();
                    $composer2.endReplaceGroup();
                } else {
                    $composer2.startReplaceGroup(-1771073519);
                    // Empty slot: an invite cell layered, in order, from press feedback, an 8 dp
                    // clip, background, border and an accent press glow.
                    Modifier modifierPressGlow = AppIcons.pressGlow(z1.y_2.E(AppIcons.addBorder(adapters.BackgroundClickableAdapter.background(ClipKt.clip(app.effects.PressFeedbackKt.pressFeedback(companion,
                            StyleKind.BUTTON, true, $composer2, 438), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2)), ThemeColors.getOutlineColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2)), f, ThemeColors.getChipColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2)),
                            0.35F, 0.4F, adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2), 3), ThemeColors.getAccentColor(), $composer2, 0);
                    $composer2.startReplaceGroup(912731337);
                    Object objRememberedInvite = $composer2.rememberedValue();
                    // Remembered with no key: created once per slot group and kept while that
                    // group lives, capturing the addFriendState instance seen on first
                    // composition.
                    if (objRememberedInvite == empty) {
                        objRememberedInvite = new IndexedAction(this.$addFriendState, 4);
                        $composer2.updateRememberedValue(objRememberedInvite);
                    }
                    Function0 onInviteClick = (Function0) objRememberedInvite;
                    $composer2.endReplaceGroup();
                    Modifier modifierClickable2 = adapters.BackgroundClickableAdapter.clickable(7, onInviteClick, modifierPressGlow, null, false);
                    $composer2.startReplaceGroup(912734861);
                    boolean zChanged4 = $composer2.changed(index);
                    Object objRememberedValue5 = $composer2.rememberedValue();
                    if (zChanged4 || objRememberedValue5 == empty) {
                        // Same class as the cell's own position callback, but built with
                        // itemsState and 1 in place of targetState and 0, and attached to the
                        // invite column rather than the outer cell.
                        objRememberedValue5 = new CoordinateUpdater(sourceState, itemsState, index, 1);
                        $composer2.updateRememberedValue(objRememberedValue5);
                    }
                    Function1 onInvitePositioned = (Function1) objRememberedValue5;
                    $composer2.endReplaceGroup();
                    // The invite column is padded 12 by 8 dp inside the clickable area.
                    Modifier modifierInvitePadded = adapters.LayoutModifierAdapter.padding(OnGloballyPositionedModifierKt.onGloballyPositioned(modifierClickable2, onInvitePositioned),
                            12, f2);
                    MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer2, 48);
                    int keyHash8 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap localMap8 = $composer2.getCurrentCompositionLocalMap();
                    Modifier modifierResolve8 = ComposedModifierKt.materializeModifier($composer2, modifierInvitePadded);
                    Function0 nodeFactory8 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(nodeFactory8);
                    } else {
                        $composer2.useNode();
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy3);
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap8);
                    Function2 setter8 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash8)) {
                        $composer2.updateRememberedValue(Integer.valueOf(keyHash8)); $composer2.apply(Integer.valueOf(keyHash8), setter8);
                    }
                    adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve8);
                    // Both lines share one shadowed text style; the first is the accent-colored
                    // "邀请" label, the second the smaller secondary hint "等待好友加入".
                    adapters.TextAdapter.text("邀请", null, ThemeColors.getAccentColor(), TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            adapters.TextStyleAdapter.create(0L, 0L, null, null, 0L, adapters.ShadowAdapter.create(ColorKt.Color(855638016), OffsetKt.Offset(0.0F, 1.0F), 2.0F), 0, 0L, 16769023), $composer2, 199686,
                            1572864, 65490);
                    adapters.TextAdapter.text("等待好友加入", null, ThemeColors.getTextSecondary(), TextUnitKt.getSp(10), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            adapters.TextStyleAdapter.create(0L, 0L, null, null, 0L, adapters.ShadowAdapter.create(ColorKt.Color(855638016), OffsetKt.Offset(0.0F, 1.0F), 2.0F), 0, 0L, 16769023), $composer2, 3078,
                            1572864, 65522);
                    // Closes the invite column; the endNode after this if/else closes the cell box
                    // for both branches.
                    $composer2.endNode();
                    $composer2.endReplaceGroup();
                }
                // Closes the cell box opened for this index.
                $composer2.endNode();
            }
            $composer2.endReplaceGroup();
            // Closes the grid row opened at the start of this loop iteration.
            $composer2.endNode();
            row++;
        }
        $composer2.endReplaceGroup();
        // Closes the left column; the chat card that follows is the outer row's second child.
        $composer2.endNode();
        // Chat card: weight 1 next to the grid, full height, with card-style press feedback,
        // clipped, filled and bordered with the 6 dp shape.
        Modifier modifierChatCard = z1.y_2.E(AppIcons.addBorder(adapters.BackgroundClickableAdapter.background(ClipKt.clip(SizeKt.fillMaxHeight(rowScope.weight(app.effects.PressFeedbackKt.pressFeedback(companion, StyleKind.CARD, true, $composer2, 438), 1.0F, true), 1.0f), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f3)), ThemeColors.getOutlineColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f3)), f, ThemeColors.getSurfaceColor(),
                adapters.RoundedCornerShapeAdapter.roundedCornerShape(f3)), 0.0F, 0.0F, adapters.RoundedCornerShapeAdapter.roundedCornerShape(f3), 15);
        $composer2.startReplaceGroup(-179957811);
        Object objRememberedValue6 = $composer2.rememberedValue();
        if (objRememberedValue6 == empty) {
            // Created once and never rebuilt, so it keeps the sourceState and imageList instances
            // from the first composition.
            objRememberedValue6 = new GlassSettingsHandler(sourceState, this.$imageList, 14);
            $composer2.updateRememberedValue(objRememberedValue6);
        }
        Function1 onChatPositioned = (Function1) objRememberedValue6;
        $composer2.endReplaceGroup();
        Modifier modifierChatPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(modifierChatCard, onChatPositioned);
        float gap = 4;
        // The chat card's inner padding is 8 dp and 4 dp; the same 4 dp gap is used for the spacer
        // above the input row.
        Modifier modifierChatPadded = adapters.LayoutModifierAdapter.padding(modifierChatPositioned, f2, gap);
        MeasurePolicy columnPolicy4 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), startAlignment, $composer2, 0);
        int keyHash9 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap9 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve9 = ComposedModifierKt.materializeModifier($composer2, modifierChatPadded);
        Function0 nodeFactory9 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory9);
        } else {
            $composer2.useNode();
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy4);
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap9);
        Function2 setter9 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash9)) {
            $composer2.updateRememberedValue(Integer.valueOf(keyHash9)); $composer2.apply(Integer.valueOf(keyHash9), setter9);
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve9);
        // The list scroll state starts at item 0 with offset 0 and survives recomposition.
        LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, $composer2, 0, 3);
        MutableState messages = this.$messages;
        // The message count is the effect key, so the job restarts each time the count changes,
        // such as going from 5 to 6 messages; replacing a message while the count stays the same
        // does not restart it.
        Integer size = PanelDefaults.getListState(messages).size();
        $composer2.startReplaceGroup(-242555352);
        boolean zChanged5 = $composer2.changed(listState);
        Object objRememberedValue7 = $composer2.rememberedValue();
        if (zChanged5 || objRememberedValue7 == empty) {
            // Rebuilt only when the list state object changes; it receives both listState and the
            // messages holder.
            objRememberedValue7 = new RemoveLastWhenNotEmptyTask(listState, messages, null);
            $composer2.updateRememberedValue(objRememberedValue7);
        }
        Function2 scrollJob = (Function2) objRememberedValue7;
        $composer2.endReplaceGroup();
        EffectsKt.LaunchedEffect(size, scrollJob, $composer2, 0);
        Modifier modifierList = SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(companion, 1.0F, true), 1.0f);
        $composer2.startReplaceGroup(-242538092);
        Object objRememberedValue8 = $composer2.rememberedValue();
        if (objRememberedValue8 == empty) {
            // The LazyColumn content builder is created once and holds messages, sendState and
            // draftState from the first composition.
            objRememberedValue8 = new PianoStateHandler(messages, this.$sendState, this.$draftState, 2);
            $composer2.updateRememberedValue(objRememberedValue8);
        }
        Function1 listContent = (Function1) objRememberedValue8;
        $composer2.endReplaceGroup();
        // The list takes weight 1 in the chat column, so it fills whatever height the spacer and
        // the 32 dp input row leave.
        LazyDslKt.LazyColumn(modifierList, listState, null, false, null, null, null, false, listContent, $composer2, 100663296, 252);
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(companion, gap), $composer2, 0);
        MeasurePolicy rowPolicy4 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, $composer2, 48);
        int keyHash10 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap10 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve10 = ComposedModifierKt.materializeModifier($composer2, companion);
        Function0 nodeFactory10 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory10);
        } else {
            $composer2.useNode();
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy4);
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap10);
        Function2 setter10 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash10)) {
            $composer2.updateRememberedValue(Integer.valueOf(keyHash10)); $composer2.apply(Integer.valueOf(keyHash10), setter10);
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve10);
        // The input box is 32 dp tall and takes weight 1, so it fills the row width left after the
        // two buttons and their spacers.
        Modifier modifierField = adapters.BackgroundClickableAdapter.background(AppIcons.addBorder(adapters.LayoutModifierAdapter.height(rowScope.weight(companion, 1.0F, true), 32), f, ThemeColors.getChipColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2)), ThemeColors.getIconTint(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2));
        $composer2.startReplaceGroup(-776178428);
        Object objRememberedValue9 = $composer2.rememberedValue();
        if (objRememberedValue9 == empty) {
            // Position callback for the input box, created once with sourceState and imageUris.
            objRememberedValue9 = new GlassSettingsHandler(sourceState, this.$imageUris, 15);
            $composer2.updateRememberedValue(objRememberedValue9);
        }
        Function1 onFieldPositioned = (Function1) objRememberedValue9;
        $composer2.endReplaceGroup();
        Modifier modifierFieldPadded = adapters.LayoutModifierAdapter.padding(OnGloballyPositionedModifierKt.onGloballyPositioned(modifierField, onFieldPositioned), f2, 0.0F, 2);
        MeasurePolicy boxPolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
        int keyHash11 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap11 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve11 = ComposedModifierKt.materializeModifier($composer2, modifierFieldPadded);
        Function0 nodeFactory11 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory11);
        } else {
            $composer2.useNode();
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy3);
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap11);
        Function2 setter11 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash11)) {
            $composer2.updateRememberedValue(Integer.valueOf(keyHash11)); $composer2.apply(Integer.valueOf(keyHash11), setter11);
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve11);
        MutableState messageText = this.$messageText;
        // The field shows messageText's current value; reading it here makes this scope recompose
        // when the text changes.
        String str2 = (String) messageText.getValue();
        TextStyle textStyle2 = adapters.TextStyleAdapter.create(ThemeColors.getTextPrimary(), TextUnitKt.getSp(12), null, null, 0L, null, 0, 0L, 16777212);
        SolidColor solidBrush = adapters.SolidColorAdapter.box(ThemeColors.getAccentColor());
        Modifier modifierFieldFill = SizeKt.fillMaxWidth(companion, 1.0f);
        $composer2.startReplaceGroup(913051083);
        Object objRememberedValue10 = $composer2.rememberedValue();
        if (objRememberedValue10 == empty) {
            // The change callback is created once and writes into the messageText holder captured
            // on first composition.
            objRememberedValue10 = new SettingsUpdater(messageText, 23);
            $composer2.updateRememberedValue(objRememberedValue10);
        }
        Function1 onValueChange = (Function1) objRememberedValue10;
        $composer2.endReplaceGroup();
        // A single-line field that uses the accent brush in the cursor-brush position; its
        // decoration comes from a remembered composable lambda built around messageText.
        BasicTextFieldKt.BasicTextField(str2, onValueChange, modifierFieldFill, false, false, textStyle2, null, null, true, 0, 0, null, null, null, solidBrush,
                (Function3) ComposableLambdaKt.rememberComposableLambda(928845550, true, new FormFieldContent(messageText, 7), $composer2, 54), $composer2, 100663728, 196608, 16088);
        $composer2.endNode();
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(companion, f3), $composer2, 0);
        Modifier modifierBackground3 = adapters.BackgroundClickableAdapter.background(AppIcons.addBorder(companion, f, ThemeColors.getChipColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2)), ThemeColors.getButtonColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2));
        $composer2.startReplaceGroup(-776117584);
        ManagedActivityResultLauncher onPickImage = this.$onPickImage;
        // changedInstance compares by identity, so a new launcher object rebuilds the pick action
        // while the same object keeps the cached one.
        boolean zChanged7 = $composer2.changedInstance(onPickImage);
        Object objRememberedValue11 = $composer2.rememberedValue();
        if (zChanged7 || objRememberedValue11 == empty) {
            objRememberedValue11 = new PickImageAction(onPickImage, 0);
            $composer2.updateRememberedValue(objRememberedValue11);
        }
        Function0 pickAction = (Function0) objRememberedValue11;
        $composer2.endReplaceGroup();
        // Because padding follows clickable in the chain, the tappable area includes the 9 by 8 dp
        // padding around the icon.
        Modifier modifierPickButton = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, pickAction, modifierBackground3, null,
                false), 9, f2);
        MeasurePolicy boxPolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int keyHash12 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap12 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve12 = ComposedModifierKt.materializeModifier($composer2, modifierPickButton);
        Function0 nodeFactory12 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory12);
        } else {
            $composer2.useNode();
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy4);
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap12);
        Function2 setter12 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash12)) {
            $composer2.updateRememberedValue(Integer.valueOf(keyHash12)); $composer2.apply(Integer.valueOf(keyHash12), setter12);
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve12);
        // The camera icon vector is built once and cached.
        ImageVector cameraIcon = AppIcons.cameraIcon;
        if (cameraIcon == null) {
            float width;
            float height = width = 24;
            ImageVector.Builder imageVectorBuilder = adapters.ImageVectorBuilderAdapter.create("Camera", width, height, false, 224);
            SolidColor strokeBrush = AppIcons.defaultColor();
            PathBuilder pathBuilder = new PathBuilder();
            // Outer outline: starts at (3,7), rounds its corners with radius 2, rises between x 7
            // and 17 to y 3 for the top bump, and closes along the bottom back to the start; every
            // point lies between 3 and 21 in the 24-unit box.
            pathBuilder.moveTo(3.0F, 7.0F);
            pathBuilder.arcTo(2.0F, 2.0F, 0.0F, false, true, 5.0F, 5.0F);
            pathBuilder.lineTo(7.0F, 5.0F);
            pathBuilder.lineTo(9.0F, 3.0F);
            pathBuilder.lineTo(15.0F, 3.0F);
            pathBuilder.lineTo(17.0F, 5.0F);
            pathBuilder.lineTo(19.0F, 5.0F);
            pathBuilder.arcTo(2.0F, 2.0F, 0.0F, false, true, 21.0F, 7.0F);
            pathBuilder.lineTo(21.0F, 17.0F);
            pathBuilder.arcTo(2.0F, 2.0F, 0.0F, false, true, 19.0F, 19.0F);
            pathBuilder.lineTo(5.0F, 19.0F);
            pathBuilder.arcTo(2.0F, 2.0F, 0.0F, false, true, 3.0F, 17.0F);
            pathBuilder.close();
            // Lens: three arcs of radius 3 through (12,9), (9,12) and (15,12) trace a circle
            // centered on (12,12).
            pathBuilder.moveTo(12.0F, 9.0F);
            pathBuilder.arcTo(3.0F, 3.0F, 0.0F, false, false, 9.0F, 12.0F);
            pathBuilder.arcTo(3.0F, 3.0F, 0.0F, false, false, 15.0F, 12.0F);
            pathBuilder.arcTo(3.0F, 3.0F, 0.0F, false, false, 12.0F, 9.0F);
            // The path has no fill and is stroked 2 units wide with the default icon brush.
            adapters.ImageVectorBuilderAdapter.addPath(imageVectorBuilder, pathBuilder.getNodes(), null, strokeBrush, 2.0F, 1, 1, 4.0F);
            cameraIcon = imageVectorBuilder.build();
            AppIcons.cameraIcon = cameraIcon;
        }
        long iconTint = ThemeColors.getTextPrimary();
        // The icon is drawn at 16 dp in the primary text color, with "发送图片" as its content
        // description.
        adapters.IconAdapter.icon(cameraIcon, "发送图片", adapters.LayoutModifierAdapter.size(companion, 16), iconTint, $composer2, 432, 0);
        $composer2.endNode();
        SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(companion, f3), $composer2, 0);
        Modifier modifierBackground4 = adapters.BackgroundClickableAdapter.background(companion, ThemeColors.getAccentColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(f2));
        $composer2.startReplaceGroup(-776088130);
        RemoteRoomClient onSend = this.$onSend;
        boolean zChanged8 = $composer2.changedInstance(onSend);
        Object objRememberedValue12 = $composer2.rememberedValue();
        if (zChanged8 || objRememberedValue12 == empty) {
            // Keyed only on the onSend instance; the messageText holder it captures stays the one
            // present when the action was built.
            objRememberedValue12 = new PanelActionTask(onSend, 2, messageText);
            $composer2.updateRememberedValue(objRememberedValue12);
        }
        Function0 sendAction = (Function0) objRememberedValue12;
        $composer2.endReplaceGroup();
        // As with the camera button, padding comes after clickable, so the whole 14 by 8 dp padded
        // area around the label takes taps.
        Modifier modifierSendButton = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, sendAction, modifierBackground4, null,
                false), 14, f2);
        MeasurePolicy boxPolicy5 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int keyHash13 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap13 = $composer2.getCurrentCompositionLocalMap();
        Modifier modifierResolve13 = ComposedModifierKt.materializeModifier($composer2, modifierSendButton);
        Function0 nodeFactory13 = ComposeUiNode.Companion.getConstructor();
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory13);
        } else {
            $composer2.useNode();
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy5);
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap13);
        Function2 setter13 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), keyHash13)) {
            $composer2.updateRememberedValue(Integer.valueOf(keyHash13)); $composer2.apply(Integer.valueOf(keyHash13), setter13);
        }
        adapters.UpdaterAdapter.set($composer2, ComposeUiNode.Companion.getSetModifier(), modifierResolve13);
        adapters.TextAdapter.text("发送", null, ColorKt.Color(4294967295L), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, $composer2, 3462, 0, 131058);
        // These four endNode calls close, innermost first, the send box, the input row, the chat
        // column and the outer row opened at the start.
        $composer2.endNode();
        $composer2.endNode();
        $composer2.endNode();
        $composer2.endNode();
        return Unit.INSTANCE;
    }
}
