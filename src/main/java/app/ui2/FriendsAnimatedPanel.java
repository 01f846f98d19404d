/*
 * Renders the detail panel for the selected channel inside an AnimatedVisibility scope. When a
 * channel is present it emits a top-start Box node and works out three flags: whether the
 * signed-in user owns the current room, whether the channel's user is a friend, and whether the
 * channel is blocked. It passes these flags, with a set of remembered handlers, to
 * AppContextHolder.renderUserPanel. Each handler lives in its own replace group so the Composer
 * reuses it across recompositions, and the handlers tied to the room client, the audio engine or
 * the channel are rebuilt when those inputs change. The selected, mute and blocked states are
 * shared between several handlers, so a change made through one is seen by the others.
 */
package app.ui2;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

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

public final class FriendsAnimatedPanel implements Function3 {
   /**
    * Channel whose panel is shown; when null, invoke emits nothing.
    */
   public final SettingsState selectedChannel;
   public final MutableState channelsState;
   public final MutableState pendingState;
   public final RemoteRoomClient messenger;
   public final AudioEngine audioEngine;
   /**
    * Map handed to the toggle action together with the engine; its instance identity is one of
    * that handler's rebuild keys.
    */
   public final ConcurrentHashMap activeVoices;
   /**
    * Holds the current room event; it must be non-null while a channel is selected, because invoke
    * reads its member list without a guard.
    */
   public final MutableState conversationState;
   public final MutableState friendsState;
   /**
    * Holds a Set of channel ids; a contained id marks the panel as blocked, and the same state
    * object goes to the toggle action.
    */
   public final MutableState blockedSet;
   /**
    * Shared by the close, track, waterfall and user handlers, so all of them act on one selection
    * state.
    */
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

   /**
    * Only the scope is checked; the changed mask is read and discarded, so it plays no part in the
    * work below.
    */
   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
      SettingsState channel = this.selectedChannel;
      // With no channel selected, no group or node is started, which keeps start and end calls
      // balanced: the endNode near the bottom sits inside this branch.
      if (channel != null) {
         Modifier.Companion modifierCompanion = Modifier.Companion;
         composer.startReplaceGroup(-1276670780);
         Object positionHandler = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // A new handler is built only when composer.rememberedValue() yields Composer.Companion.getEmpty(), and that handler is
         // passed to composer.updateRememberedValue. The close and settings handlers follow the same rule and depend
         // on no other input.
         if (positionHandler == empty) {
            positionHandler = new GlassSettingsHandler(this.channelsState, this.pendingState, 1);
            composer.updateRememberedValue(positionHandler);
         }

         Function1 onPositioned = (Function1)positionHandler;
         composer.endReplaceGroup();
         // The remembered positioning handler receives the box's layout coordinates when they are
         // reported, and it holds the channels and pending states.
         Modifier boxModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifierCompanion, onPositioned);
         // Top-start alignment with propagateMinConstraints false: children are placed at the
         // top-left and get no minimum size forced on them by the box.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                  Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Opens the Box layout node. On first composition the node is created with the factory;
         // later passes reuse the existing node. endNode closes it after the user panel has been
         // emitted inside.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // The measure policy and the composition locals are pushed to the node through the
         // adapter before the modifier is set.
         adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
         adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
         Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written on insertion or when the stored hash differs. The new hash is
         // stored first, so later passes compare against it.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(Integer.valueOf(keyHash)); composer.apply(Integer.valueOf(keyHash), keyHashSetter);
         }

         adapters.UpdaterAdapter.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
         List items = PanelDefaults.accentColors;
         NoteEvent conversation = (NoteEvent)this.conversationState.getValue();
         // Throws NullPointerException when no room event is held, so this panel needs the
         // conversation to be loaded before a channel is shown.
         Intrinsics.checkNotNull(conversation);
         ArrayList members = conversation.members;
         // Whether the current user is the host of this room.
         boolean selfActive;
         // An empty member list short-circuits to false. Otherwise the first owner whose username
         // equals the signed-in name ends the scan with true; for example, members alice (owner
         // false) and bob (owner true) give true for signed-in bob and false for alice.
         if (!members.isEmpty()) {
            Iterator memberIterator = members.iterator();

            do {
               if (!memberIterator.hasNext()) {
                  selfActive = false;
                  break;
               }

               SettingsState member = (SettingsState)memberIterator.next();
               // A member with the same username but isOwner false does not count. When
               // AuthSession.username is null, a member with a null username matches.
               if (Intrinsics.areEqual(member.username, AuthSession.username) && member.isOwner) {
                  selfActive = true;
                  break;
               }
            } while(true);
         } else {
            selfActive = false;
         }

         List friends = (List)this.friendsState.getValue();
         boolean isFriend = false;
         // For a List this skips the scan only when the list is empty. Otherwise the first
         // FriendInfo whose username equals the channel's username sets isFriend; equals is called
         // on the friend's name, so matching is case-sensitive.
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
         // Membership is checked by channel id, not by username as in the friend check above.
         boolean isBlocked = ((Set)blocked.getValue()).contains(channel.id);
         // Read once here, so the panel receives the signed-in name as it was during this
         // composition.
         String currentUser = AuthSession.username;
         composer.startReplaceGroup(719061930);
         Object closeAction = composer.rememberedValue();
         MutableState selected = this.selectedState;
         if (closeAction == empty) {
            // Built once per slot and kept, with no change check on the selected state.
            closeAction = new NavigationAction(selected, 10);
            composer.updateRememberedValue(closeAction);
         }

         Function0 onClose = (Function0)closeAction;
         composer.endReplaceGroup();
         composer.startReplaceGroup(719063632);
         RemoteRoomClient client = this.messenger;
         // Each replace group makes its own changedInstance call because the comparison is stored
         // in that group's own slot; sharing one result across groups would leave the later
         // groups' slots unread.
         boolean clientChanged = composer.changedInstance(client);
         Object trackHandler = composer.rememberedValue();
         MutableState mute = this.muteState;
         // The track, waterfall and user handlers are also rebuilt whenever composer.changedInstance(client)
         // returns true, not only on the empty marker.
         if (clientChanged || trackHandler == empty) {
            trackHandler = new TrackSelectHandler(client, this.queueState, selected, mute, 0);
            composer.updateRememberedValue(trackHandler);
         }

         Function1 onTrackSelect = (Function1)trackHandler;
         composer.endReplaceGroup();
         composer.startReplaceGroup(719065351);
         boolean clientChangedForWaterfall = composer.changedInstance(client);
         Object waterfallHandler = composer.rememberedValue();
         if (clientChangedForWaterfall || waterfallHandler == empty) {
            waterfallHandler = new WaterfallActionHandler(client, 0, selected);
            composer.updateRememberedValue(waterfallHandler);
         }

         Function1 onWaterfallAction = (Function1)waterfallHandler;
         composer.endReplaceGroup();
         composer.startReplaceGroup(719066822);
         boolean clientChangedForUser = composer.changedInstance(client);
         Object userHandler = composer.rememberedValue();
         if (clientChangedForUser || userHandler == empty) {
            userHandler = new UserActionHandler(client, selected, mute);
            composer.updateRememberedValue(userHandler);
         }

         Function1 onUserAction = (Function1)userHandler;
         composer.endReplaceGroup();
         composer.startReplaceGroup(719068428);
         AudioEngine engine = this.audioEngine;
         boolean engineChanged = composer.changed(engine);
         ConcurrentHashMap voices = this.activeVoices;
         // The non-short-circuit | makes all three change checks run every time, so each one keeps
         // its slot in step. A change in the engine, the voices map or the channel rebuilds the
         // toggle action.
         boolean toggleInputsChanged = engineChanged | composer.changedInstance(voices) | composer.changed(channel);
         Object toggleAction = composer.rememberedValue();
         if (toggleInputsChanged || toggleAction == empty) {
            // The blocked, volume, recent and last states are not checked for change; the state
            // objects themselves are captured, so later value changes are still visible through
            // them.
            SelectionToggleAction action = new SelectionToggleAction(channel, engine, voices, blocked, this.volumeState, this.recentState, this.lastState, 1);
            composer.updateRememberedValue(action);
            toggleAction = action;
         }

         Function0 onToggle = (Function0)toggleAction;
         composer.endReplaceGroup();
         composer.startReplaceGroup(719070090);
         Object settingsHandler = composer.rememberedValue();
         if (settingsHandler == empty) {
            // Depends only on the settings state, so like the close handler it is created once and
            // kept.
            settingsHandler = new SettingsUpdater(this.settingsState, 7);
            composer.updateRememberedValue(settingsHandler);
         }

         Function1 onSettings = (Function1)settingsHandler;
         composer.endReplaceGroup();
         // The computed flags and all six handlers go to the user panel, which is composed inside
         // the Box node opened above.
         AppContextHolder.renderUserPanel(channel, selfActive, isFriend, isBlocked, currentUser, onClose, onTrackSelect, onWaterfallAction, onUserAction, onToggle, onSettings, composer, 1572870, 48);
         // Closes the Box node; it must follow the user panel so that the panel's content becomes
         // the box's child.
         composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
