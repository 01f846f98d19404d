/*
 * Draws a full-screen overlay inside an AnimatedVisibility block: a clickable backdrop box whose
 * content is AppContextHolder.Content. Each pass reads the panel's current state values, so a
 * change to any of them recomposes this block, and passes those values along with a set of
 * remembered callbacks. Each callback is cached in its own replace group. Callbacks that capture
 * the coroutine scope, the room client or the context are rebuilt when that instance changes, and
 * the rest are built once. The node begun with startReusableNode stays open while Content composes
 * and is closed by endNode last.
 */
package app.ui2;

import android.content.Context;

import app.api.RemoteRoomClient;
import app.screens.AppContextHolder;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.Alignment;

public final class PianoAnimatedContent implements Function3 {
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;
    public final MutableState thirteenthState;
    public final MutableState fourteenthState;
    public final MutableState fifteenthState;
    public final CoroutineScope dataSource;
    public final RemoteRoomClient stateHolder;
    public final Context context;
    public final Map permissionMap;

    public PianoAnimatedContent(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, Map permissionMap, CoroutineScope dataSource, RemoteRoomClient stateHolder, Context context, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState, MutableState twelfthState, MutableState thirteenthState, MutableState fourteenthState, MutableState fifteenthState) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.permissionMap = permissionMap;
        this.dataSource = dataSource;
        this.stateHolder = stateHolder;
        this.context = context;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Compose passes the AnimatedVisibilityScope receiver, the Composer and the changed flags;
        // the flags are unboxed but not used.
        final AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope)obj;
        Composer composer = (Composer)obj2;
        ((Number)obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // Builds a full-size background in a fixed color with a rectangle shape, which the
        // clickable below wraps.
        Modifier background = adapters.BackgroundClickableAdapter.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorKt.Color(2348810240L), RectangleShapeKt.getRectangleShape());
        // Each replace group fixes the slot position of the value remembered inside it. The group
        // keys and their order must stay the same from pass to pass, or rememberedValue returns
        // the wrong object.
        composer.startReplaceGroup(-158361783);
        Object dismissAction = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // dismissAction has no keyed inputs. It is built only on a pass that finds Composer.Companion.getEmpty() stored,
        // and is reused after that.
        if (dismissAction == empty) {
            MutableState thirdState = this.thirdState;
            MutableState fourthState = this.fourthState;
            dismissAction = new ResetStateAction2(this.firstState, this.secondState, thirdState, fourthState, this.fifthState, this.sixthState, this.seventhState, 0);
            composer.updateRememberedValue(dismissAction);
        }
        composer.endReplaceGroup();
        // Tapping anywhere on the backdrop runs dismissAction, the mode 0 ResetStateAction2 built
        // over the first seven states.
        Modifier clickable = adapters.BackgroundClickableAdapter.clickable(7, (Function0)dismissAction, background, null, false);
        // Children are placed at the top start, and the box does not pass its minimum constraints
        // down to them.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = composer.getCompoundKeyHash();
        // The composition locals in effect here are captured and attached to the node through the
        // setter below.
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // A new node is created the first time this position is composed; on later passes the
        // existing node is reused, and only the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        }
        else {
            composer.useNode();
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is applied only when the node is new or the hash differs from the
        // remembered one, so the setter is not re-run on every pass.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash);
        }
        adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
        final List colors = PanelDefaults.accentColors;
        // Calling getValue during composition subscribes this scope, so writes to these states
        // trigger recomposition. Each cast requires the state to hold that type, and sixthState
        // must hold a non-null Boolean to be unboxed.
        final List eighthValue = (List)this.eighthState.getValue();
        final List ninthValue = (List)this.ninthState.getValue();
        final List tenthValue = (List)this.tenthState.getValue();
        final List eleventhValue = (List)this.eleventhState.getValue();
        final String firstValue = (String)this.firstState.getValue();
        final String secondValue = (String)this.secondState.getValue();
        final Map twelfthValue = (Map)this.twelfthState.getValue();
        final String fourthValue = (String)this.fourthState.getValue();
        final MutableState fifthState = this.fifthState;
        final MutableState sixthState = this.sixthState;
        final List fifthValue = (List)fifthState.getValue();
        final boolean sixthValue = (boolean)(boolean)sixthState.getValue();
        composer.startReplaceGroup(-1276755491);
        final CoroutineScope dataSource = this.dataSource;
        // changedInstance compares by identity with the instance seen on the previous pass and
        // records the new one, so it must run on every pass, not only when the cached value is
        // empty.
        final boolean scopeChanged = composer.changedInstance(dataSource);
        Object onAuthClick = composer.rememberedValue();
        if (scopeChanged || onAuthClick == empty) {
            // Captures fifthState and sixthState, which are not keys; if this block were given
            // different state objects, the old handler would stay in use.
            onAuthClick = (Function1)new UserActionHandler(dataSource, fifthState, sixthState);
            composer.updateRememberedValue(onAuthClick);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1276744303);
        final RemoteRoomClient stateHolder = this.stateHolder;
        final boolean holderChanged = composer.changedInstance(stateHolder);
        Object onSubscribeChannel = composer.rememberedValue();
        if (holderChanged || onSubscribeChannel == empty) {
            final MutableState fourteenthState = this.fourteenthState;
            final MutableState thirteenthState = this.thirteenthState;
            // Keyed only on stateHolder; fourthState, thirteenthState and fourteenthState are
            // captured when the handler is built and are not checked again.
            onSubscribeChannel = (Function1)new TrackSelectHandler(stateHolder, this.fourthState, thirteenthState, fourteenthState, 1);
            composer.updateRememberedValue(onSubscribeChannel);
        }
        Object onBackFromPlugin = adapters.ComposerOutlinesAdapter.r(composer, false, -1276742552);
        if (onBackFromPlugin == empty) {
            // Same class as the backdrop's dismissAction but with mode 1, and likewise built only
            // once.
            onBackFromPlugin = (Function0)new ResetStateAction2(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, 1);
            composer.updateRememberedValue(onBackFromPlugin);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1276741012);
        final Context context = this.context;
        // Both changedInstance calls are made before the test, so each records its instance on
        // every pass; the handler is rebuilt if either the context or the client changed.
        final boolean contextChanged = composer.changedInstance(context);
        final boolean clientChanged = composer.changedInstance(stateHolder);
        Object pianoActionHandler = composer.rememberedValue();
        if (contextChanged | clientChanged || pianoActionHandler == empty) {
            final MutableState fifteenthState = this.fifteenthState;
            pianoActionHandler = new PianoActionHandler(this.firstState, context, stateHolder, this.secondState, fifteenthState);
            composer.updateRememberedValue(pianoActionHandler);
        }
        Object pianoSettingsToggle = adapters.ComposerOutlinesAdapter.r(composer, false, -1276738352);
        if (pianoSettingsToggle == empty) {
            pianoSettingsToggle = (Function1)new SettingsUpdater(this.secondState, 29);
            composer.updateRememberedValue(pianoSettingsToggle);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1276736588);
        final boolean queueChanged = composer.changedInstance(stateHolder);
        Object onToggleQueue = composer.rememberedValue();
        // This and the four RoomRequestAction entries below are keyed only on stateHolder. The
        // RoomRequestAction entries differ only by their mode argument.
        if (queueChanged || onToggleQueue == empty) {
            // Captures firstState, secondState and twelfthState as well as the client, but only
            // the client decides when the task is rebuilt.
            onToggleQueue = (Function0)new PanelCommandTask(this.firstState, stateHolder, this.secondState, this.twelfthState, 6);
            composer.updateRememberedValue(onToggleQueue);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1276734710);
        // The same boolean is reused across the four RoomRequestAction groups, but each group
        // makes its own changedInstance call, because each records into its own slot.
        boolean changed = composer.changedInstance(stateHolder);
        Object onSetPrivateWithPassword = composer.rememberedValue();
        if (changed || onSetPrivateWithPassword == empty) {
            onSetPrivateWithPassword = (Function1)new RoomRequestAction(stateHolder, 2);
            composer.updateRememberedValue(onSetPrivateWithPassword);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1276733142);
        changed = composer.changedInstance(stateHolder);
        Object onTransferRoomOwner = composer.rememberedValue();
        if (changed || onTransferRoomOwner == empty) {
            onTransferRoomOwner = (Function1)new RoomRequestAction(stateHolder, 3);
            composer.updateRememberedValue(onTransferRoomOwner);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1276731574);
        changed = composer.changedInstance(stateHolder);
        Object onUpdatePrivateMemberScope = composer.rememberedValue();
        if (changed || onUpdatePrivateMemberScope == empty) {
            onUpdatePrivateMemberScope = (Function1)new RoomRequestAction(stateHolder, 0);
            composer.updateRememberedValue(onUpdatePrivateMemberScope);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1276729975);
        changed = composer.changedInstance(stateHolder);
        Object onSetUpdateToken = composer.rememberedValue();
        if (changed || onSetUpdateToken == empty) {
            onSetUpdateToken = (Function1)new RoomRequestAction(stateHolder, 1);
            composer.updateRememberedValue(onSetUpdateToken);
        }
        composer.endReplaceGroup();
        // Handlers are positional and must follow Content's parameter order. Several share the
        // Function1 type, so a swap would still compile. The friends list is no static value, so
        // its slot in the first flags stays "uncertain" (0) and a change in it reaches Content.
        AppContextHolder.Content(eighthValue, ninthValue, tenthValue, eleventhValue, firstValue, secondValue, twelfthValue, this.permissionMap, fourthValue, fifthValue, sixthValue, (Function1)onAuthClick, (Function1)onSubscribeChannel, (Function0)onBackFromPlugin, (Function1)pianoActionHandler, (Function1)pianoSettingsToggle, (Function0)onToggleQueue, (Function1)onSetPrivateWithPassword, (Function1)onTransferRoomOwner, (Function1)onUpdatePrivateMemberScope, (Function1)onSetUpdateToken, composer, 0, 1597440, 0);
        // Closes the node opened by startReusableNode, so everything Content emitted becomes the
        // box's children.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
