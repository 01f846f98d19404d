package app.ui2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.MutableState;
import app.api.AuthSession;
import app.api.FriendInfo;
import app.api.NoteEvent;
import app.api.RemoteRoomClient;
import app.api.SettingsState;
import app.panels.AppContextHolder;

import com.rennera.piano.audio.AudioEngine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content for an AnimatedVisibility scope. It renders the user panel for selectedChannel and emits
 * nothing when that is null.
 */
public final class FriendsAnimatedPanel implements Function3 {
   public final SettingsState selectedChannel;
   public final MutableState channelsState;
   public final MutableState pendingState;
   public final RemoteRoomClient messenger;
   public final AudioEngine audioEngine;
   public final ConcurrentHashMap activeVoices;
   public final MutableState conversationState;
   public final MutableState friendsState;
   public final MutableState blockedSet;
   public final MutableState selectedState;
   public final MutableState queueState;
   public final MutableState muteState;
   public final MutableState volumeState;
   public final MutableState recentState;
   public final MutableState lastState;
   public final MutableState settingsState;

   public FriendsAnimatedPanel(SettingsState selectedChannel, MutableState channelsState, MutableState pendingState, RemoteRoomClient messenger, AudioEngine audioEngine, ConcurrentHashMap activeVoices, MutableState conversationState, MutableState friendsState, MutableState blockedSet, MutableState selectedState, MutableState queueState, MutableState muteState, MutableState volumeState, MutableState recentState, MutableState lastState, MutableState settingsState) {
      this.selectedChannel = selectedChannel;
      this.channelsState = channelsState;
      this.pendingState = pendingState;
      this.messenger = messenger;
      this.audioEngine = audioEngine;
      this.activeVoices = activeVoices;
      this.conversationState = conversationState;
      this.friendsState = friendsState;
      this.blockedSet = blockedSet;
      this.selectedState = selectedState;
      this.queueState = queueState;
      this.muteState = muteState;
      this.volumeState = volumeState;
      this.recentState = recentState;
      this.lastState = lastState;
      this.settingsState = settingsState;
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
      K.p_2 composer = (K.p_2)composerArg;
      ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
      SettingsState channel = this.selectedChannel;
      if (channel != null) {
         W.n_2 modifierCompanion = W.n_2.a;
         composer.V(-1276670780);
         Object positionHandler = composer.L();
         K.W_2 empty = K.l_2.a;
         // A new handler is built only when composer.L() yields K.l_2.a, and that handler is
         // passed to composer.f0. The close and settings handlers follow the same rule and depend
         // on no other input.
         if (positionHandler == empty) {
            positionHandler = new GlassSettingsHandler(this.channelsState, this.pendingState, 1);
            composer.f0(positionHandler);
         }

         Function1 onPositioned = (Function1)positionHandler;
         composer.q(false);
         W.q_2 boxModifier = androidx.compose.ui.layout.a_2.b(modifierCompanion, onPositioned);
         s0.D_2 measurePolicy = t.m_2.e(W.b_2.d, false);
         int keyHash = composer.P;
         K.n0_2 localMap = composer.n();
         W.q_2 materializedModifier = W.a_2.d(composer, boxModifier);
         u0.h_2.c.getClass();
         u0.f_2 nodeFactory = u0.g_2.b;
         composer.Z();
         if (composer.O) {
            composer.m(nodeFactory);
         } else {
            composer.i0();
         }

         K.d_2.T(composer, u0.g_2.f, measurePolicy);
         K.d_2.T(composer, u0.g_2.e, localMap);
         u0.e_2 keyHashSetter = u0.g_2.g;
         if (composer.O || !Intrinsics.areEqual(composer.L(), keyHash)) {
            C.j_2.D(keyHash, composer, keyHash, keyHashSetter);
         }

         K.d_2.T(composer, u0.g_2.d, materializedModifier);
         List items = PanelDefaults.items;
         NoteEvent conversation = (NoteEvent)this.conversationState.getValue();
         // conversationState must hold a NoteEvent here; checkNotNull throws NullPointerException
         // otherwise.
         Intrinsics.checkNotNull(conversation);
         ArrayList members = conversation.members;
         // Whether the current user is an active member of this channel.
         boolean selfActive;
         if (!members.isEmpty()) {
            Iterator memberIterator = members.iterator();

            do {
               if (!memberIterator.hasNext()) {
                  selfActive = false;
                  break;
               }

               SettingsState member = (SettingsState)memberIterator.next();
               // A member with the same username but active false does not count. When
               // AuthSession.username is null, a member with a null username matches.
               if (Intrinsics.areEqual(member.username, AuthSession.username) && member.active) {
                  selfActive = true;
                  break;
               }
            } while(true);
         } else {
            selfActive = false;
         }

         List friends = (List)this.friendsState.getValue();
         boolean isFriend = false;
         // For an empty list the loop is skipped and isFriend stays false.
         if (!(friends instanceof Collection) || !friends.isEmpty()) {
            Iterator friendIterator = friends.iterator();

            while (friendIterator.hasNext()) {
               if (((FriendInfo)friendIterator.next()).username.equals(channel.username)) {
                  isFriend = true;
                  break;
               }
            }
         }

         MutableState blocked = this.blockedSet;
         // Blocking is looked up by channel.id, while friendship is matched by username.
         boolean isBlocked = ((Set)blocked.getValue()).contains(channel.id);
         String currentUser = AuthSession.username;
         composer.V(719061930);
         Object closeAction = composer.L();
         MutableState selected = this.selectedState;
         if (closeAction == empty) {
            closeAction = new NavigationAction(selected, 10);
            composer.f0(closeAction);
         }

         Function0 onClose = (Function0)closeAction;
         composer.q(false);
         composer.V(719063632);
         RemoteRoomClient client = this.messenger;
         boolean clientChanged = composer.i(client);
         Object trackHandler = composer.L();
         MutableState mute = this.muteState;
         // The track, waterfall and user handlers are also rebuilt whenever composer.i(client)
         // returns true, not only on the empty marker.
         if (clientChanged || trackHandler == empty) {
            trackHandler = new TrackSelectHandler(client, this.queueState, selected, mute, 0);
            composer.f0(trackHandler);
         }

         Function1 onTrackSelect = (Function1)trackHandler;
         composer.q(false);
         composer.V(719065351);
         boolean clientChangedForWaterfall = composer.i(client);
         Object waterfallHandler = composer.L();
         if (clientChangedForWaterfall || waterfallHandler == empty) {
            waterfallHandler = new WaterfallActionHandler(client, 0, selected);
            composer.f0(waterfallHandler);
         }

         Function1 onWaterfallAction = (Function1)waterfallHandler;
         composer.q(false);
         composer.V(719066822);
         boolean clientChangedForUser = composer.i(client);
         Object userHandler = composer.L();
         if (clientChangedForUser || userHandler == empty) {
            userHandler = new UserActionHandler(client, selected, mute);
            composer.f0(userHandler);
         }

         Function1 onUserAction = (Function1)userHandler;
         composer.q(false);
         composer.V(719068428);
         AudioEngine engine = this.audioEngine;
         boolean engineChanged = composer.g(engine);
         ConcurrentHashMap voices = this.activeVoices;
         // The non-short-circuit | makes all three composer calls run every time. With || the
         // later checks would be skipped once an earlier one is true.
         boolean toggleInputsChanged = engineChanged | composer.i(voices) | composer.g(channel);
         Object toggleAction = composer.L();
         if (toggleInputsChanged || toggleAction == empty) {
            // The toggle captures channel, engine and voices, which is why any of the three being
            // reported changed rebuilds it.
            SelectionToggleAction action = new SelectionToggleAction(channel, engine, voices, blocked, this.volumeState, this.recentState, this.lastState, 1);
            composer.f0(action);
            toggleAction = action;
         }

         Function0 onToggle = (Function0)toggleAction;
         Object settingsHandler = m0.a_2.r(composer, false, 719070090);
         if (settingsHandler == empty) {
            settingsHandler = new SettingsUpdater(this.settingsState, 7);
            composer.f0(settingsHandler);
         }

         Function1 onSettings = (Function1)settingsHandler;
         composer.q(false);
         AppContextHolder.renderUserPanel(channel, selfActive, isFriend, isBlocked, currentUser, onClose, onTrackSelect, onWaterfallAction, onUserAction, onToggle, onSettings, composer, 1572870, 48);
         composer.q(true);
      }

      return Unit.INSTANCE;
   }
}
