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

/**
 * Builds the overlay around AppContextHolder.Content, passing it state snapshots and handlers kept
 * in the composer between passes.
 */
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
    public final Object h(Object obj, Object obj2, Object obj3) {
        final m.u_2 animatedVisibilityScope = (m.u_2)obj;
        Composer composer = (Composer)obj2;
        ((Number)obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        W.q_2 background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c, d0.q_2.d(2348810240L), d0.q_2.a_3);
        composer.V(-158361783);
        Object dismissAction = composer.L();
        K.W_2 empty = Composer.Companion.getEmpty();
        // dismissAction has no keyed inputs. It is built only on a pass that finds Composer.Companion.getEmpty() stored,
        // and is reused after that.
        if (dismissAction == empty) {
            MutableState thirdState = this.thirdState;
            MutableState fourthState = this.fourthState;
            // This is mode 0. onBackFromPlugin below uses the same seven states with mode 1.
            dismissAction = new ResetStateAction2(this.firstState, this.secondState, thirdState, fourthState, this.fifthState, this.sixthState, this.seventhState, 0);
            composer.f0(dismissAction);
        }
        composer.q(false);
        W.q_2 clickable = androidx.compose.foundation.a_2.e(7, (Function0)dismissAction, background, null, false);
        s0.D_2 measurePolicy = t.m_2.e(W.b_2.d, false);
        int compositeKeyHash = composer.P;
        K.n0_2 localMap = composer.n();
        W.q_2 materialized = W.a_2.d(composer, clickable);
        u0.h_2.c.getClass();
        u0.f_2 constructor = u0.g_2.b;
        composer.Z();
        if (composer.O) {
            composer.m(constructor);
        }
        else {
            composer.i0();
        }
        K.d_2.T(composer, u0.g_2.f, measurePolicy);
        K.d_2.T(composer, u0.g_2.e, localMap);
        final u0.e_2 setCompositeKeyHash = u0.g_2.g;
        if (composer.O || !Intrinsics.areEqual(composer.L(), compositeKeyHash)) {
            C.j_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        K.d_2.T(composer, u0.g_2.d, materialized);
        final List colors = UiHelpers.accentColors;
        // State values are read once per pass and passed on as plain values. The casts fix the
        // expected types, and a state holding another type throws ClassCastException.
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
        // sixthState must hold a non-null Boolean, since unboxing null throws
        // NullPointerException.
        final boolean sixthValue = (boolean)(boolean)sixthState.getValue();
        composer.V(-1276755491);
        final CoroutineScope dataSource = this.dataSource;
        // Rebuilt only when composer.i reports a changed dataSource or nothing is stored yet.
        // Otherwise the stored handler is reused.
        final boolean scopeChanged = composer.i(dataSource);
        Object onAuthClick = composer.L();
        if (scopeChanged || onAuthClick == empty) {
            onAuthClick = (Function1)new UserActionHandler(dataSource, fifthState, sixthState);
            composer.f0(onAuthClick);
        }
        composer.q(false);
        composer.V(-1276744303);
        final RemoteRoomClient stateHolder = this.stateHolder;
        final boolean holderChanged = composer.i(stateHolder);
        Object onSubscribeChannel = composer.L();
        // Keyed on stateHolder only. The fourth, thirteenth and fourteenth states are captured as
        // holders, not values, so later changes in them do not force a rebuild.
        if (holderChanged || onSubscribeChannel == empty) {
            final MutableState fourteenthState = this.fourteenthState;
            final MutableState thirteenthState = this.thirteenthState;
            onSubscribeChannel = (Function1)new TrackSelectHandler(stateHolder, this.fourthState, thirteenthState, fourteenthState, 1);
            composer.f0(onSubscribeChannel);
        }
        Object onBackFromPlugin = m0.a_2.r(composer, false, -1276742552);
        if (onBackFromPlugin == empty) {
            onBackFromPlugin = (Function0)new ResetStateAction2(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, 1);
            composer.f0(onBackFromPlugin);
        }
        composer.q(false);
        composer.V(-1276741012);
        final Context context = this.context;
        final boolean contextChanged = composer.i(context);
        final boolean clientChanged = composer.i(stateHolder);
        Object pianoActionHandler = composer.L();
        // Non-short-circuit | runs both composer.i calls on every pass. That way the number of
        // calls does not depend on whether context changed.
        if (contextChanged | clientChanged || pianoActionHandler == empty) {
            final MutableState fifteenthState = this.fifteenthState;
            pianoActionHandler = new PianoActionHandler(this.firstState, context, stateHolder, this.secondState, fifteenthState);
            composer.f0(pianoActionHandler);
        }
        Object pianoSettingsToggle = m0.a_2.r(composer, false, -1276738352);
        if (pianoSettingsToggle == empty) {
            pianoSettingsToggle = (Function1)new SettingsUpdater(this.secondState, 29);
            composer.f0(pianoSettingsToggle);
        }
        composer.q(false);
        composer.V(-1276736588);
        final boolean queueChanged = composer.i(stateHolder);
        Object onToggleQueue = composer.L();
        // This and the four ClientHandler entries below are keyed only on stateHolder. The
        // ClientHandler entries differ only by their mode argument.
        if (queueChanged || onToggleQueue == empty) {
            onToggleQueue = (Function0)new PanelCommandTask(this.firstState, stateHolder, this.secondState, this.twelfthState, 6);
            composer.f0(onToggleQueue);
        }
        composer.q(false);
        composer.V(-1276734710);
        boolean changed = composer.i(stateHolder);
        Object onSetPrivateWithPassword = composer.L();
        if (changed || onSetPrivateWithPassword == empty) {
            onSetPrivateWithPassword = (Function1)new ClientHandler(stateHolder, 2);
            composer.f0(onSetPrivateWithPassword);
        }
        composer.q(false);
        composer.V(-1276733142);
        changed = composer.i(stateHolder);
        Object onTransferRoomOwner = composer.L();
        if (changed || onTransferRoomOwner == empty) {
            onTransferRoomOwner = (Function1)new ClientHandler(stateHolder, 3);
            composer.f0(onTransferRoomOwner);
        }
        composer.q(false);
        composer.V(-1276731574);
        changed = composer.i(stateHolder);
        Object onUpdatePrivateMemberScope = composer.L();
        if (changed || onUpdatePrivateMemberScope == empty) {
            onUpdatePrivateMemberScope = (Function1)new ClientHandler(stateHolder, 0);
            composer.f0(onUpdatePrivateMemberScope);
        }
        composer.q(false);
        composer.V(-1276729975);
        changed = composer.i(stateHolder);
        Object onSetUpdateToken = composer.L();
        if (changed || onSetUpdateToken == empty) {
            onSetUpdateToken = (Function1)new ClientHandler(stateHolder, 1);
            composer.f0(onSetUpdateToken);
        }
        composer.q(false);
        // Handlers are positional and must follow Content's parameter order. Several share the
        // Function1 type, so a swap would still compile.
        AppContextHolder.Content(eighthValue, ninthValue, tenthValue, eleventhValue, firstValue, secondValue, twelfthValue, this.permissionMap, fourthValue, fifthValue, sixthValue, (Function1)onAuthClick, (Function1)onSubscribeChannel, (Function0)onBackFromPlugin, (Function1)pianoActionHandler, (Function1)pianoSettingsToggle, (Function0)onToggleQueue, (Function1)onSetPrivateWithPassword, (Function1)onTransferRoomOwner, (Function1)onUpdatePrivateMemberScope, (Function1)onSetUpdateToken, composer, 6, 1597440, 0);
        composer.q(true);
        return Unit.INSTANCE;
    }
}
