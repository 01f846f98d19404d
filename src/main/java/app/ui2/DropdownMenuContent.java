/*
 * Supplies the entries of a Compose DropdownMenu. invoke receives the menu's ColumnScope, Composer
 * and changed flags, emits one fixed first item and then one item per string in optionsState, and
 * always returns Unit. The first item's click action is a DeviceDisconnectAction and each option's
 * action is a DeviceSwitchAction; both are built from owner, api and the state fields and are kept
 * in composer slots. variant 0 and any other value differ only in the first item's content, the
 * group keys, and the mode number (0 or 1) passed to every action and TextLabel.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.api.RemoteRoomClient;
import midi.MidiConnector;

public final class DropdownMenuContent implements Function3 {
    /**
     * Read on every invoke: 0 selects the first branch and every other value selects the default
     * branch, so only zero versus non-zero matters.
     */
    public final int variant;
    public final MidiConnector owner;
    public final RemoteRoomClient api;
    /**
     * selectedState and itemsState go to both action types, while expandedState reaches only
     * DeviceDisconnectAction. invoke itself never reads or writes these three.
     */
    public final MutableState selectedState;
    public final MutableState expandedState;
    public final MutableState itemsState;
    /**
     * Must hold a List of String, because invoke casts its value and walks it in order. An empty
     * list leaves the menu with just the first item. A non-string element fails with
     * ClassCastException when it is taken from the iterator.
     */
    public final MutableState optionsState;

    public DropdownMenuContent(MidiConnector owner, RemoteRoomClient api, MutableState selectedState, MutableState expandedState, MutableState itemsState, MutableState optionsState, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.api = api;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.itemsState = itemsState;
        this.optionsState = optionsState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit dialogResult = Unit.INSTANCE;
        List default1 = CollectionsKt.emptyList();
        State optionsState = this.optionsState;
        // rememberedValue() returns this sentinel when nothing has been stored in the current slot
        // yet, which is what forces each action to be built on first composition.
        Object forget = Composer.Companion.getEmpty();
        RemoteRoomClient api = this.api;
        MidiConnector owner = this.owner;
        switch (this.variant) {
            case 0: {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer $this$DropdownMenu = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Throws NullPointerException naming $this$DropdownMenu if the scope is null,
                // before anything is emitted.
                Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                // The body is skipped, with only skipToGroupEnd() called, when bit 4 of changed is set, bit 0
                // is clear, and getSkipping() returns true. Any other combination emits all entries.
                if ((changed & 17) != 16 || !$this$DropdownMenu.getSkipping()) {
                    ComposableLambdaImpl itemBlock = DropdownComposables.labelComposable;
                    // Each startReplaceGroup call is closed by endReplaceGroup() before its entry is emitted. Keep every
                    // pair balanced, including the one inside the loop.
                    $this$DropdownMenu.startReplaceGroup(1877127002);
                    boolean flags = $this$DropdownMenu.changedInstance(owner);
                    // The non-short-circuit | makes both changedInstance calls run every time.
                    // Each call reads and writes a slot, so || would skip one and misalign the
                    // slots read on the next composition.
                    boolean flags2 = $this$DropdownMenu.changedInstance(api) | flags;
                    Object updater = $this$DropdownMenu.rememberedValue();
                    // A new action is built only when changedInstance() reports owner or api, or when rememberedValue()
                    // returns Composer.Companion.getEmpty(); otherwise the stored one is reused. Changes to the three
                    // state fields alone do not rebuild it.
                    if (flags2 || updater == forget) {
                        RemoteRoomClient api2 = this.api;
                        MutableState selectedState = this.selectedState;
                        MidiConnector owner2 = this.owner;
                        MutableState scope2 = this.expandedState;
                        MutableState builder = this.itemsState;
                        // The trailing 0 is the mode; the default branch builds the same action
                        // with 1.
                        updater = new DeviceDisconnectAction(owner2, api2, selectedState, scope2, builder, 0);
                        $this$DropdownMenu.updateRememberedValue(updater);
                    }
                    $this$DropdownMenu.endReplaceGroup();
                    // The final argument, 508, has bits 2 through 8 set, so every parameter after
                    // onClick takes its default and the null and false literals in those positions
                    // are ignored.
                    AndroidMenu_androidKt.DropdownMenuItem((Function2) itemBlock, (Function0) updater, null, null, null, false, null, null, null, $this$DropdownMenu, 6, 508);
                    // Reading optionsState.getValue() during composition subscribes this content
                    // to it, so replacing the list recomposes the menu and the loop emits one item
                    // per current element.
                    Iterator<String> cursor$iterator = ((List<String>) optionsState.getValue()).iterator();
                    while (cursor$iterator.hasNext()) {
                        String label = cursor$iterator.next();
                        // rememberComposableLambda keeps one lambda per loop position and updates
                        // its block to the new TextLabel on each pass, so the item's content
                        // follows the current label.
                        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1290686795, true, new TextLabel(label, 0), $this$DropdownMenu, 54);
                        // Loop groups are matched by position, not by label. If the list changes
                        // from [A, B] to [B, A], changed(label) reports true at both positions and
                        // both actions are rebuilt. Appending C to [A, B] builds only the third
                        // entry's action.
                        $this$DropdownMenu.startReplaceGroup(1293962322);
                        MidiConnector label2 = this.owner;
                        // changed(label) adds the option text to the rebuild check, so each option's
                        // action is rebuilt when its own label differs.
                        boolean midiConnector = $this$DropdownMenu.changedInstance(label2) | $this$DropdownMenu.changed(label);
                        RemoteRoomClient android = this.api;
                        boolean flags3 = midiConnector | $this$DropdownMenu.changedInstance(android);
                        Object updater2 = $this$DropdownMenu.rememberedValue();
                        if (flags3 || updater2 == forget) {
                            MutableState mutableState = this.selectedState;
                            MutableState mutableState2 = this.itemsState;
                            // Unlike the first item's action, this one takes the option label and
                            // no expandedState.
                            Object deviceSwitchAction = new DeviceSwitchAction(label2, label, android, mutableState, mutableState2, 0);
                            $this$DropdownMenu.updateRememberedValue(deviceSwitchAction);
                            updater2 = deviceSwitchAction;
                        }
                        $this$DropdownMenu.endReplaceGroup();
                        AndroidMenu_androidKt.DropdownMenuItem((Function2) lambda, (Function0) updater2, null, null, null, false, null, null, null, $this$DropdownMenu, 6, 508);
                    }
                    break;
                } else {
                    // Leaves the items from the previous composition in place, without re-reading
                    // optionsState or rebuilding actions.
                    $this$DropdownMenu.skipToGroupEnd();
                    break;
                }
            }
            // Follows the same steps as case 0, but uses itemComposable as the first item's
            // content, its own group and lambda keys, and mode 1 for both actions and for
            // TextLabel.
            default: {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer $this$DropdownMenu = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                if ((changed & 17) != 16 || !$this$DropdownMenu.getSkipping()) {
                    ComposableLambdaImpl itemBlock = DropdownComposables.itemComposable;
                    $this$DropdownMenu.startReplaceGroup(-178256580);
                    boolean scope3 = $this$DropdownMenu.changedInstance(owner);
                    boolean iterator = $this$DropdownMenu.changedInstance(api) | scope3;
                    Object updater = $this$DropdownMenu.rememberedValue();
                    if (iterator || updater == forget) {
                        RemoteRoomClient builder = this.api;
                        MutableState default2 = this.selectedState;
                        MidiConnector observer2 = this.owner;
                        MutableState gamepadConnect = this.expandedState;
                        MutableState gamepadDisconnect = this.itemsState;
                        updater = new DeviceDisconnectAction(observer2, builder, default2, gamepadConnect, gamepadDisconnect, 1);
                        $this$DropdownMenu.updateRememberedValue(updater);
                    }
                    $this$DropdownMenu.endReplaceGroup();
                    AndroidMenu_androidKt.DropdownMenuItem((Function2) itemBlock, (Function0) updater, null, null, null, false, null, null, null, $this$DropdownMenu, 6, 508);
                    Iterator<String> cursor$iterator2 = ((List<String>) optionsState.getValue()).iterator();
                    while (cursor$iterator2.hasNext()) {
                        String label = cursor$iterator2.next();
                        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(35094234, true, new TextLabel(label, 1), $this$DropdownMenu, 54);
                        $this$DropdownMenu.startReplaceGroup(-240853256);
                        MidiConnector label2 = this.owner;
                        boolean scope4 = $this$DropdownMenu.changedInstance(label2) | $this$DropdownMenu.changed(label);
                        RemoteRoomClient builder2 = this.api;
                        boolean midiConnector = scope4 | $this$DropdownMenu.changedInstance(builder2);
                        Object updater3 = $this$DropdownMenu.rememberedValue();
                        if (midiConnector || updater3 == forget) {
                            MutableState android2 = this.selectedState;
                            MutableState mutableState3 = this.itemsState;
                            Object deviceSwitchAction = new DeviceSwitchAction(label2, label, builder2, android2, mutableState3, 1);
                            $this$DropdownMenu.updateRememberedValue(deviceSwitchAction);
                            updater3 = deviceSwitchAction;
                        }
                        $this$DropdownMenu.endReplaceGroup();
                        AndroidMenu_androidKt.DropdownMenuItem((Function2) lambda, (Function0) updater3, null, null, null, false, null, null, null, $this$DropdownMenu, 6, 508);
                    }
                    break;
                } else {
                    $this$DropdownMenu.skipToGroupEnd();
                    break;
                }
            }
        }
        // Both branches break to here, so the result is Unit whether the body ran or was skipped.
        return dialogResult;
    }
}
