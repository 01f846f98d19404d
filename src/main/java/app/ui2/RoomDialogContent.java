/*
 * Supplies the content of three AnimatedVisibility blocks, picked by $id, which each constructor
 * fixes. Id 0 shows a report dialog for a message string, id 1 shows a bitmap dialog, and id 2
 * builds a room-join card with a password field, an error line and cancel and join buttons. The
 * shared Object fields hold different types per id, and each branch casts them back to match.
 * Nothing is drawn when the value for that id is null. Callbacks are cached in the composer's
 * remembered slots inside replace groups and rebuilt only when the inputs they are checked against
 * change.
 */
package app.ui2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import app.api.ItemState;
import app.api.RemoteRoomClient;
import app.report.ReportDialogs;
import app.ui.CardComponents;
import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RoomDialogContent implements Function3 {
    public final int $id;
    /**
     * Decides whether anything is drawn: a String for id 0, a Bitmap for id 1, an ItemState for id
     * 2; null in any of them means the branch emits nothing.
     */
    public final Object value;
    /**
     * A CoroutineScope for ids 0 and 1; for id 2 the Function2 that the join action captures.
     */
    public final Object source;
    /**
     * The BoxWithConstraintsScope passed to ReportDialogs for id 0, the RemoteRoomClient for id 1,
     * and for id 2 the MutableState whose String value is shown as the error line.
     */
    public final Object extra;
    /**
     * Captured by every dismiss or cancel action and by each branch's main action.
     */
    public final MutableState joinState;
    /**
     * For id 2 holds the typed password, read for the field and for the length check; ids 0 and 1
     * only pass it to their main action.
     */
    public final MutableState passwordState;

    /**
     * Argument order differs from field order: the third state becomes extra and the Function2
     * becomes source.
     */
    public RoomDialogContent(ItemState itemState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Function2 function2) {
        this.$id = 2;
        this.value = itemState;
        this.joinState = mutableState;
        this.passwordState = mutableState2;
        this.extra = mutableState3;
        this.source = function2;
    }

    /**
     * The Bitmap goes to value and the client to extra, matching the casts in case 1.
     */
    public RoomDialogContent(Bitmap bitmap, CoroutineScope coroutineScope, RemoteRoomClient remoteRoomClient, MutableState mutableState, MutableState mutableState2) {
        this.$id = 1;
        this.value = bitmap;
        this.source = coroutineScope;
        this.extra = remoteRoomClient;
        this.joinState = mutableState;
        this.passwordState = mutableState2;
    }

    /**
     * The message goes to value and the box scope to extra, where case 0 casts them back.
     */
    public RoomDialogContent(String str, BoxWithConstraintsScope boxWithConstraintsScope, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.$id = 0;
        this.value = str;
        this.extra = boxWithConstraintsScope;
        this.source = coroutineScope;
        this.joinState = mutableState;
        this.passwordState = mutableState2;
    }

    /**
     * Called with the AnimatedVisibilityScope receiver, the Composer and the change flags. The
     * flags are unboxed but never consulted, so no branch here calls skipToGroupEnd. Each branch
     * returns Unit whether or not it drew.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object obj4;
        switch (this.$id) {
            case 0:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Throws when the receiver is null, before any composer call, so no group is left
                // open.
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                String str = (String) this.value;
                if (str != null) {
                    // The dismiss action is built only when rememberedValue() returns Composer.Companion.getEmpty(). It captures only
                    // joinState, so no input forces a new one.
                    composer.startReplaceGroup(-1276610931);
                    Object L = composer.rememberedValue();
                    // The empty marker means the slot has never been written; both cached actions
                    // in this branch compare against it.
                    Object obj5 = Composer.Companion.getEmpty();
                    if (L == obj5) {
                        L = new NavigationAction(this.joinState, 11);
                        composer.updateRememberedValue(L);
                    }
                    Function0 function0 = (Function0) L;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1276608978);
                    // Only the scope instance and the message are compared; the two states are
                    // captured as they stood when the action was built. The bitwise | evaluates
                    // both changed checks on every pass instead of stopping at the first true one.
                    boolean i = composer.changedInstance((CoroutineScope) this.source) | composer.changed(str);
                    Object L2 = composer.rememberedValue();
                    if (i || L2 == obj5) {
                        L2 = new ErrorReportAction((CoroutineScope) this.source, this.joinState, str, this.passwordState);
                        composer.updateRememberedValue(L2);
                    }
                    composer.endReplaceGroup();
                    // The dialog receives the box scope, the message, the cached dismiss action
                    // and the cached report action.
                    ReportDialogs.show((BoxWithConstraintsScope) this.extra, str, function0, (Function2) L2, composer, 0b110000000);
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility2, "$this$AnimatedVisibility");
                Bitmap bitmap = (Bitmap) this.value;
                if (bitmap != null) {
                    // Case 1 mirrors case 0: a dismiss action built once from joinState, then a
                    // main action rebuilt on input change, each inside its own replace group.
                    composer2.startReplaceGroup(-1276440784);
                    Object L3 = composer2.rememberedValue();
                    Object obj6 = Composer.Companion.getEmpty();
                    if (L3 == obj6) {
                        L3 = new NavigationAction(this.joinState, 15);
                        composer2.updateRememberedValue(L3);
                    }
                    Function0 function02 = (Function0) L3;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-1276438989);
                    // The import handler is rebuilt when either the scope or the client instance
                    // changes, and is otherwise reused from the slot.
                    boolean i2 = composer2.changedInstance((CoroutineScope) this.source) | composer2.changedInstance((RemoteRoomClient) this.extra);
                    Object L4 = composer2.rememberedValue();
                    if (i2 || L4 == obj6) {
                        obj4 = new ImportMidiHandler((CoroutineScope) this.source, this.passwordState, (RemoteRoomClient) this.extra, this.joinState, 4);
                        composer2.updateRememberedValue(obj4);
                    } else {
                        obj4 = L4;
                    }
                    composer2.endReplaceGroup();
                    // Shows the bitmap with the cached dismiss action and the cached handler as
                    // its Function1 callback.
                    imaging.BitmapDialogs.BitmapDialog(bitmap, function02, (Function1) obj4, false, composer2, 0b110000, 8);
                }
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope AnimatedVisibility3 = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility3, "$this$AnimatedVisibility");
                // Builds a full-screen box whose click runs StateResetAction with code 12.
                // Centered in it is a card column holding the title, the room line, the password
                // field, an optional error and a row of two buttons.
                ItemState itemState = (ItemState) this.value;
                if (itemState != null) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The scrim fills the whole area with a fixed color in a rectangle shape,
                    // behind the centered card.
                    Modifier b2 = adapters.BackgroundClickableAdapter.background(SizeKt.fillMaxSize(Modifier.Companion, 1f), ColorKt.Color(2348810240L), RectangleShapeKt.getRectangleShape());
                    composer3.startReplaceGroup(1243111203);
                    Object L5 = composer3.rememberedValue();
                    Object obj7 = Composer.Companion.getEmpty();
                    if (L5 == obj7) {
                        L5 = new StateResetAction(this.joinState, 12);
                        composer3.updateRememberedValue(L5);
                    }
                    Function0 function03 = (Function0) L5;
                    composer3.endReplaceGroup();
                    Modifier e = adapters.BackgroundClickableAdapter.clickable(7, function03, b2, null, false);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // Every layout node below repeats one sequence: read getCompoundKeyHash(), take getCurrentCompositionLocalMap(), build the
                    // modifier, call startReusableNode(), call createNode(nVar) when inserting or useNode() otherwise, then write
                    // the policy, n, the key and the modifier. The five startReusableNode() calls are matched by
                    // the five endNode() calls at the end.
                    int i3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap n = composer3.getCurrentCompositionLocalMap();
                    Modifier d = ComposedModifierKt.materializeModifier(composer3, e);
                    // The node constructor is fetched once and reused by every createNode call
                    // below.
                    Function0 nVar = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nVar);
                    } else {
                        composer3.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), n);
                    Function2 nVar2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or the stored value differs from it.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(i3))) {
                        composer3.updateRememberedValue(Integer.valueOf(i3)); composer3.apply(Integer.valueOf(i3), nVar2);
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetModifier(), d);
                    // The card is 340 wide with 16-radius corners and an accent border. Padding 18
                    // is applied after the width, so the content gets 340 − 36 = 304 across.
                    Modifier sized = adapters.LayoutModifierAdapter.width(modifierCompanion, 340);
                    Modifier b3 = adapters.BackgroundClickableAdapter.background(sized, ColorKt.Color(4279704097L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(16));
                    Modifier o = adapters.LayoutModifierAdapter.padding(adapters.BorderAdapter.border(b3, 1, ThemeColors.getAccentColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(16)), 18);
                    // Column children stack from the top, aligned to the start edge.
                    MeasurePolicy j = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                    int i4 = composer3.getCompoundKeyHash();
                    CompositionLocalMap n2 = composer3.getCurrentCompositionLocalMap();
                    Modifier d2 = ComposedModifierKt.materializeModifier(composer3, o);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nVar);
                    } else {
                        composer3.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), j);
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), n2);
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(i4))) {
                        composer3.updateRememberedValue(Integer.valueOf(i4)); composer3.apply(Integer.valueOf(i4), nVar2);
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetModifier(), d2);
                    adapters.TextAdapter.text(itemState.title, null, ThemeColors.getPrimaryTextColor(), TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000110000000000, 0, 131026);
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, 4), composer3, 0);
                    // The room line reads 房间码 (room code), the id, then the player count out of a
                    // fixed 4; for id 1234 with 2 players it shows 房间码 1234 · 2/4 人.
                    adapters.TextAdapter.text("房间码 " + itemState.id + " · " + itemState.playerCount + "/4 人", null, ThemeColors.getSecondaryTextColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000000000, 0, 131058);
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, 14), composer3, 0);
                    // Reading passwordState during composition makes this content depend on it, so
                    // each edit recomposes the field and the join check.
                    String str2 = (String) this.passwordState.getValue();
                    composer3.startReplaceGroup(1392155991);
                    Object L6 = composer3.rememberedValue();
                    MutableState extraState = (MutableState) this.extra;
                    if (L6 == Composer.Companion.getEmpty()) {
                        // The change handler captures only the password and error states, so it is
                        // built once and never replaced.
                        L6 = new GlassSettingsHandler(this.passwordState, extraState, 17);
                        composer3.updateRememberedValue(L6);
                    }
                    Function1 function1 = (Function1) L6;
                    composer3.endReplaceGroup();
                    // The field shows the current password, calls the handler on edits and uses
                    // 输入房间密码 (enter room password) as its label text.
                    CardComponents.drawLabelRow(str2, function1, "输入房间密码", composer3, 0b000110110000);
                    String str3 = (String) extraState.getValue();
                    // Kept outside the if, so startReplaceGroup and the endReplaceGroup() that follows always pair up
                    // whether or not the error is shown.
                    composer3.startReplaceGroup(1392161678);
                    // A null error text adds neither the spacer nor the text, so the button row
                    // sits directly after the 16 spacer.
                    if (str3 != null) {
                        SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, 6), composer3, 0);
                        adapters.TextAdapter.text(str3, null, ThemeColors.getErrorColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000000000, 0, 131058);
                    }
                    composer3.endReplaceGroup();
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.height(modifierCompanion, 16), composer3, 0);
                    // Both buttons take weight 1 with fill, splitting what the 10 spacer leaves:
                    // 304 − 10 = 294, so each gets 147.
                    MeasurePolicy a2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer3, 0);
                    int i5 = composer3.getCompoundKeyHash();
                    CompositionLocalMap n3 = composer3.getCurrentCompositionLocalMap();
                    Modifier d3 = ComposedModifierKt.materializeModifier(composer3, modifierCompanion);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nVar);
                    } else {
                        composer3.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), a2);
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), n3);
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(i5))) {
                        composer3.updateRememberedValue(Integer.valueOf(i5)); composer3.apply(Integer.valueOf(i5), nVar2);
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetModifier(), d3);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    Modifier a3 = rowScope.weight(modifierCompanion, 1.0f, true);
                    Modifier b4 = adapters.BackgroundClickableAdapter.background(adapters.BorderAdapter.border(a3, 1, ThemeColors.getOutlineColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(8)), ThemeColors.getSurfaceColor(), adapters.RoundedCornerShapeAdapter.roundedCornerShape(8));
                    composer3.startReplaceGroup(1789303104);
                    Object L7 = composer3.rememberedValue();
                    // Compared against the empty marker from the scrim's cache above; the cancel
                    // action uses code 13, the scrim's uses 12.
                    if (L7 == obj7) {
                        L7 = new StateResetAction(this.joinState, 13);
                        composer3.updateRememberedValue(L7);
                    }
                    Function0 function04 = (Function0) L7;
                    composer3.endReplaceGroup();
                    Modifier q = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(7, function04, b4, null, false), 0.0f, 10, 1);
                    MeasurePolicy m2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int i6 = composer3.getCompoundKeyHash();
                    CompositionLocalMap n4 = composer3.getCurrentCompositionLocalMap();
                    Modifier d4 = ComposedModifierKt.materializeModifier(composer3, q);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nVar);
                    } else {
                        composer3.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), m2);
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), n4);
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(i6))) {
                        composer3.updateRememberedValue(Integer.valueOf(i6)); composer3.apply(Integer.valueOf(i6), nVar2);
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetModifier(), d4);
                    // The cancel label 取消 in muted color; the following endNode closes the cancel
                    // box so the spacer and join box become its siblings in the row.
                    adapters.TextAdapter.text("取消", null, ThemeColors.getMutedTextColor(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000000110, 0, 131058);
                    composer3.endNode();
                    SpacerKt.Spacer(adapters.LayoutModifierAdapter.width(modifierCompanion, 10), composer3, 0);
                    Modifier a4 = rowScope.weight(modifierCompanion, 1.0f, true);
                    Modifier b5 = adapters.BackgroundClickableAdapter.background(a4, ColorKt.Color(4278879487L), adapters.RoundedCornerShapeAdapter.roundedCornerShape(8));
                    // Joining is enabled once the password has at least 4 characters
                    boolean z = ((String) this.passwordState.getValue()).length() >= 4;
                    composer3.startReplaceGroup(1789321506);
                    Function2 function2 = (Function2) this.source;
                    // The join action is rebuilt when the Function2 or the ItemState instance
                    // changes; it also captures the password and joinState.
                    boolean g = composer3.changed(function2) | composer3.changedInstance(itemState);
                    Object L8 = composer3.rememberedValue();
                    if (g || L8 == obj7) {
                        L8 = new PanelCommandTask(function2, itemState, this.passwordState, this.joinState, 9);
                        composer3.updateRememberedValue(L8);
                    }
                    Function0 function05 = (Function0) L8;
                    composer3.endReplaceGroup();
                    Modifier q2 = adapters.LayoutModifierAdapter.padding(adapters.BackgroundClickableAdapter.clickable(6, function05, b5, null, z), 0.0f, 10, 1);
                    MeasurePolicy m3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int i7 = composer3.getCompoundKeyHash();
                    CompositionLocalMap n5 = composer3.getCurrentCompositionLocalMap();
                    Modifier d5 = ComposedModifierKt.materializeModifier(composer3, q2);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nVar);
                    } else {
                        composer3.useNode();
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), m3);
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), n5);
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(i7))) {
                        composer3.updateRememberedValue(Integer.valueOf(i7)); composer3.apply(Integer.valueOf(i7), nVar2);
                    }
                    adapters.UpdaterAdapter.set(composer3, ComposeUiNode.Companion.getSetModifier(), d5);
                    // The join label 加入 in bold white.
                    adapters.TextAdapter.text("加入", null, adapters.ColorAdapter.White, TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0b110000110110000110, 0, 131026);
                    composer3.endNode();
                    // These four endNode calls close, in order, the join box, the row, the card
                    // column and the full-screen box; the cancel box was closed earlier.
                    composer3.endNode();
                    composer3.endNode();
                    composer3.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
