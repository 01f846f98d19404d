/*
 * Holds the shared UI, audio and session state of the room screen, passed in at construction, and
 * applies two events to it: a room update and a lost connection. applyRoomState stores the new
 * NoteEvent, answers a waiting join through its channel, finds the local player by user name, sets
 * input mode and the hint on a first update, and posts join and leave messages on later ones.
 * disconnect fails any waiting join, drops the room, releases remote notes and clears the note,
 * timing, song and sustain state. The two methods are linked through currentRoom: after disconnect
 * sets it to null, the next update counts as a first one again.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

import android.content.Context;

import com.rennera.piano.audio.AudioEngine;

import app.api.AuthSession;
import app.api.NoteEvent;
import app.api.SettingsState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomSession {
    /**
     * Holds null or a Pair of a room id and a SendChannel. A matching room update sends true
     * through the channel, and disconnect sends false.
     */
    public final MutableState pendingJoin;
    public final MutableState currentRoom;
    public final MutableState loading;
    /**
     * Set to the id of the member whose username equals AuthSession.username, or -1 when no member
     * matches.
     */
    public final MutableState selfPlayer;
    public final MutableState inputMode;
    public final MutableState isHost;
    public final MutableState showHint;
    public final MutableState message;
    public final MutableState connStatus;
    public final MutableState mutedPids;
    public final MutableState chatOpen;
    public final MutableState chatSheet;
    public final MutableState roomList;
    public final MutableState screen;
    public final MutableState heldNotes;
    public final MutableState litNotes;
    public final MutableState releaseTimes;
    public final MutableState pressTimes;
    public final AudioEngine audio;
    /**
     * A plain concurrent map, not a state holder, so clearing it changes it for every holder of
     * the reference without a state notification.
     */
    public final ConcurrentHashMap remoteVoices;
    /**
     * Ids whose notes disconnect releases one at a time before emptying the set; it must not be
     * null when disconnect runs.
     */
    public final Set sustainedPids;
    /**
     * Passed to releaseRemoteNotes for each sustained id during disconnect.
     */
    public final ConcurrentHashMap pendingReleases;
    public final MutableState joinError;
    public final MutableState player;
    public final MutableState songPid;
    public final MutableState songTitle;
    public final MutableState songNotes;
    public final MutableState trackPids;
    public final MutableState activeKeys;
    public final MutableState songFinished;
    public final MutableState profile;
    public final MutableState knownFriends;
    public final MutableState knownPending;
    public final MutableState friendsLoaded;
    public final Context context;
    public final MutableState friends;
    public final MutableState friendRequests;
    public final MutableState pendingRequests;
    public final MutableState blockedUsers;
    public final MutableState invites;
    public final MutableState latestInvite;
    public final MutableState userSearch;
    public final MutableState dmMessages;
    public final MutableState dmUnread;
    public final MutableState lastDm;
    public final MutableState openDmPeer;
    public final MutableState dmDraft;
    public final MutableState incomingFriendRequest;
    public final MutableState friendError;
    public final MutableState searchResults;
    public final MutableState profileEdit;
    public final MutableState avatarUpload;
    public final MutableState accountSettings;
    public final CoroutineScope scope;
    public final MutableState chatMessages;
    public final MutableState banner;
    public final MutableState lobbyDirty;
    public final MutableState playbackSynced;

    public RoomSession(
        final MutableState pendingJoin, final MutableState currentRoom, final MutableState loading, final MutableState selfPlayer, final MutableState inputMode, final MutableState isHost, final MutableState showHint, final MutableState message, final MutableState connStatus, final MutableState mutedPids, final MutableState chatOpen, final MutableState chatSheet, final MutableState roomList, final MutableState screen, final MutableState heldNotes, final MutableState litNotes, final MutableState releaseTimes, final MutableState pressTimes, final AudioEngine audio, final ConcurrentHashMap remoteVoices, final Set sustainedPids, final ConcurrentHashMap pendingReleases, final MutableState joinError, final MutableState player, final MutableState songPid, final MutableState songTitle, final MutableState songNotes, final MutableState trackPids, final MutableState activeKeys, final MutableState songFinished, final MutableState profile, final MutableState knownFriends, final MutableState knownPending, final MutableState friendsLoaded, final Context context, final MutableState friends, final MutableState friendRequests, final MutableState pendingRequests, final MutableState blockedUsers, final MutableState invites, final MutableState latestInvite, final MutableState userSearch, final MutableState dmMessages, final MutableState dmUnread, final MutableState lastDm, final MutableState openDmPeer, final MutableState dmDraft, final MutableState incomingFriendRequest, final MutableState friendError, final MutableState searchResults, final MutableState profileEdit, final MutableState avatarUpload, final MutableState accountSettings, final CoroutineScope scope, final MutableState chatMessages, final MutableState banner, final MutableState lobbyDirty, final MutableState playbackSynced
    ) {
        this.pendingJoin = pendingJoin;
        this.currentRoom = currentRoom;
        this.loading = loading;
        this.selfPlayer = selfPlayer;
        this.inputMode = inputMode;
        this.isHost = isHost;
        this.showHint = showHint;
        this.message = message;
        this.connStatus = connStatus;
        this.mutedPids = mutedPids;
        this.chatOpen = chatOpen;
        this.chatSheet = chatSheet;
        this.roomList = roomList;
        this.screen = screen;
        this.heldNotes = heldNotes;
        this.litNotes = litNotes;
        this.releaseTimes = releaseTimes;
        this.pressTimes = pressTimes;
        this.audio = audio;
        this.remoteVoices = remoteVoices;
        this.sustainedPids = sustainedPids;
        this.pendingReleases = pendingReleases;
        this.joinError = joinError;
        this.player = player;
        this.songPid = songPid;
        this.songTitle = songTitle;
        this.songNotes = songNotes;
        this.trackPids = trackPids;
        this.activeKeys = activeKeys;
        this.songFinished = songFinished;
        this.profile = profile;
        this.knownFriends = knownFriends;
        this.knownPending = knownPending;
        this.friendsLoaded = friendsLoaded;
        this.context = context;
        this.friends = friends;
        this.friendRequests = friendRequests;
        this.pendingRequests = pendingRequests;
        this.blockedUsers = blockedUsers;
        this.invites = invites;
        this.latestInvite = latestInvite;
        this.userSearch = userSearch;
        this.dmMessages = dmMessages;
        this.dmUnread = dmUnread;
        this.lastDm = lastDm;
        this.openDmPeer = openDmPeer;
        this.dmDraft = dmDraft;
        this.incomingFriendRequest = incomingFriendRequest;
        this.friendError = friendError;
        this.searchResults = searchResults;
        this.profileEdit = profileEdit;
        this.avatarUpload = avatarUpload;
        this.accountSettings = accountSettings;
        this.scope = scope;
        this.chatMessages = chatMessages;
        this.banner = banner;
        this.lobbyDirty = lobbyDirty;
        this.playbackSynced = playbackSynced;
    }

    /**
     * Applies one room update. Order matters: the join channel is answered first, the previous
     * room is read before currentRoom is replaced, and only then is the member list scanned. A
     * null members list throws at the member scan, and a null roomId throws only while a join is
     * pending.
     */
    public final void applyRoomState(final NoteEvent update) {
        Pair pending = (Pair) this.pendingJoin.getValue();
        ArrayList members = update.members;
        // The waiting join is answered only when this update is for the requested room and lists
        // at least one member. An empty member list leaves the join waiting.
        if (pending != null && update.roomId.equals(pending.getFirst()) && !members.isEmpty()) {
            adapters.SendChannelAdapter.trySend((SendChannel) pending.getSecond(), true);
        }

        NoteEvent previous = (NoteEvent) this.currentRoom.getValue();
        // This is read before currentRoom is overwritten, so it can tell the first update apart from
        // later ones.
        boolean hadPrevious = previous != null;
        this.currentRoom.setValue(update);
        // loading is switched off on every update, first or not.
        PanelDefaults.setFlag(this.loading, false);

        // Own entry in the member list, matched by user name
        SettingsState self = null;
        Iterator memberIterator = members.iterator();
        while (memberIterator.hasNext()) {
            SettingsState member = (SettingsState) memberIterator.next();
            // The comparison uses Intrinsics.areEqual, so a null username matches only a member
            // whose username is also null. The first match wins.
            if (Intrinsics.areEqual(member.username, AuthSession.username)) {
                self = member;
                break;
            }
        }

        // For example, members with ids 2 and 5, with the local user second, give 5; no match
        // gives -1.
        Integer index = self != null ? self.id : -1;
        this.selfPlayer.setValue(index);

        // Only the first update after a null currentRoom forces keyboard input. Later updates keep
        // the current mode.
        if (!hadPrevious) {
            if (!Intrinsics.areEqual((String) this.inputMode.getValue(), "keyboard")) {
                this.inputMode.setValue("keyboard");
            }
        }

        // A non-host is shown the hint on the first update only.
        if (!hadPrevious && !(Boolean) this.isHost.getValue()) {
            this.showHint.setValue(true);
        }

        // True when the previous member list had at least one named member. A previous room made
        // up only of nameless entries suppresses announcements.
        boolean previousHadUsers = false;
        if (previous != null) {
            for (Object member : previous.members) {
                if (((SettingsState) member).username != null) {
                    previousHadUsers = true;
                    break;
                }
            }
        }

        // Announce members who joined or left since the previous update
        if (hadPrevious && previous != null && previousHadUsers && !(Boolean) this.isHost.getValue() && !PanelDefaults.getFlag(this.showHint)) {
            // Members are compared by username only, so someone who stays in the room with other
            // fields changed counts as neither joined nor left.
            ArrayList<String> old = new ArrayList<>();
            for (Object element : previous.members) {
                String username = ((SettingsState) element).username;
                if (username != null) {
                    old.add(username);
                }
            }

            ArrayList<String> current = new ArrayList<>();
            for (Object element : members) {
                String username = ((SettingsState) element).username;
                if (username != null) {
                    current.add(username);
                }
            }

            ArrayList<SettingsState> joined = new ArrayList<>();
            for (Object element : members) {
                SettingsState member = (SettingsState) element;
                String username = member.username;
                // Nameless members and the local user are never announced. For example, old names
                // [a, b] and new names [b, c] give joined [c] and left [a].
                if (username != null && !old.contains(username) && !Intrinsics.areEqual(member.username, AuthSession.username)) {
                    joined.add(member);
                }
            }

            ArrayList<SettingsState> left = new ArrayList<>();
            for (Object element : previous.members) {
                SettingsState member = (SettingsState) element;
                String username = member.username;
                if (username != null && !current.contains(username) && !Intrinsics.areEqual(member.username, AuthSession.username)) {
                    left.add(member);
                }
            }

            for (SettingsState member : joined) {
                // Each message shows member.name, not username, followed by a fixed suffix and
                // goes through showMessage with 0 and the message state. All joins are posted
                // before any leaves.
                app.util.UiActions.showMessage(member.name.concat(" \u8fdb\u5165\u4e86\u623f\u95f4"), 0, this.message);
            }

            for (SettingsState member : left) {
                app.util.UiActions.showMessage(member.name.concat(" \u79bb\u5f00\u4e86\u623f\u95f4"), 0, this.message);
            }
        }
    }

    /**
     * Tears down the connection state. A waiting join first gets an error text in joinError and a
     * false on its channel.
     */
    public final void disconnect() {
        Pair pending = (Pair) this.pendingJoin.getValue();
        if (pending != null) {
            this.joinError.setValue("\u8fde\u63a5\u5df2\u65ad\u5f00\uff0c\u8bf7\u91cd\u8bd5");
            adapters.SendChannelAdapter.trySend((SendChannel) pending.getSecond(), false);
        }

        // currentRoom becomes null first, so the next applyRoomState counts as a first update
        // again, with keyboard mode forced and the hint shown to a non-host.
        this.currentRoom.setValue(null);
        // Remote notes are released before remoteVoices is cleared, because the release reads that
        // map.
        PanelDefaults.releaseAllRemote(this.remoteVoices, this.audio, this.heldNotes);
        // These maps and songNotes are replaced with new empty values, not cleared in place, so
        // observers receive new objects.
        this.heldNotes.setValue(MapsKt.emptyMap());
        this.litNotes.setValue(MapsKt.emptyMap());
        this.releaseTimes.setValue(MapsKt.emptyMap());
        this.pressTimes.setValue(MapsKt.emptyMap());
        this.songNotes.setValue(CollectionsKt.emptyList());
        this.remoteVoices.clear();
        // resetPlayback receives songNotes and heldNotes that have already been emptied above.
        PanelDefaults.resetPlayback(this.audio, this.player, this.songPid, this.songTitle, this.songNotes, this.trackPids, this.heldNotes, this.activeKeys, this.songFinished);
        Set ids = this.sustainedPids;
        // Throws NullPointerException when sustainedPids is null, after all the resets above have
        // already run.
        Intrinsics.checkNotNull(ids);

        // The loop works on a copy made by toList, so a change to sustainedPids during a release
        // call cannot disturb the iteration. The set itself is emptied afterwards.
        for (int id : (Iterable<Integer>) CollectionsKt.toList((Iterable) ids)) {
            PanelDefaults.releaseRemoteNotes(this.pendingReleases, this.remoteVoices, this.audio, id);
        }

        ids.clear();
    }
}
