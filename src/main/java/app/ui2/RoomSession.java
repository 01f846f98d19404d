package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.rennera.piano.audio.AudioEngine;

import app.api.AuthSession;
import app.api.NoteEvent;
import app.api.SettingsState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the state a room screen shares. It applies room updates and tears everything down on
 * disconnect.
 */
public final class RoomSession {
    public final MutableState pendingJoin;
    public final MutableState roomInfo;
    public final MutableState loading;
    public final MutableState selfIndex;
    public final MutableState inputMode;
    public final MutableState isHost;
    public final MutableState showHint;
    public final MutableState chatSink;
    public final MutableState connStatus;
    public final MutableState heldNotesState;
    public final MutableState sustainOn;
    public final MutableState lastState;
    public final MutableState volume;
    public final MutableState transpose;
    public final MutableState playback;
    public final MutableState sliderA;
    public final MutableState sliderB;
    public final MutableState sliderC;
    public final AudioEngine audioEngine;
    public final ConcurrentHashMap activeNotes;
    public final Set pendingIds;
    public final ConcurrentHashMap notesMap;
    public final MutableState errorMessage;
    public final MutableState tempo;
    public final MutableState beatCount;
    public final MutableState swing;
    public final MutableState clickOn;
    public final MutableState metronomeRef;
    public final MutableState lastKey;
    public final MutableState keyMap;
    public final MutableState velocity;
    public final MutableState pedal;
    public final MutableState dortaVo;
    public final MutableState reverb;
    public final Context context;
    public final MutableState extraJ;
    public final MutableState extraK;
    public final MutableState extraL;
    public final MutableState extraM;
    public final MutableState extraN;
    public final MutableState extraO;
    public final MutableState extraP;
    public final MutableState extraQ;
    public final MutableState extraR;
    public final MutableState extraS;
    public final MutableState extraT;
    public final MutableState extraU;
    public final MutableState extraV;
    public final MutableState extraW;
    public final MutableState extraX;
    public final MutableState extraY;
    public final MutableState extraZ;
    public final MutableState lastError;
    public final CoroutineScope scope;
    public final MutableState flag;

    public RoomSession(
        final MutableState pendingJoin, final MutableState roomInfo, final MutableState loading, final MutableState selfIndex, final MutableState inputMode, final MutableState isHost, final MutableState showHint, final MutableState chatSink, final MutableState connStatus, final MutableState heldNotesState, final MutableState sustainOn, final MutableState lastState, final MutableState volume, final MutableState transpose, final MutableState playback, final MutableState sliderA, final MutableState sliderB, final MutableState sliderC, final AudioEngine audioEngine, final ConcurrentHashMap activeNotes, final Set pendingIds, final ConcurrentHashMap notesMap, final MutableState errorMessage, final MutableState tempo, final MutableState beatCount, final MutableState swing, final MutableState clickOn, final MutableState metronomeRef, final MutableState lastKey, final MutableState keyMap, final MutableState velocity, final MutableState pedal, final MutableState dortaVo, final MutableState reverb, final Context context, final MutableState extraJ, final MutableState extraK, final MutableState extraL, final MutableState extraM, final MutableState extraN, final MutableState extraO, final MutableState extraP, final MutableState extraQ, final MutableState extraR, final MutableState extraS, final MutableState extraT, final MutableState extraU, final MutableState extraV, final MutableState extraW, final MutableState extraX, final MutableState extraY, final MutableState extraZ, final MutableState lastError, final CoroutineScope scope, final MutableState flag
    ) {
        this.pendingJoin = pendingJoin;
        this.roomInfo = roomInfo;
        this.loading = loading;
        this.selfIndex = selfIndex;
        this.inputMode = inputMode;
        this.isHost = isHost;
        this.showHint = showHint;
        this.chatSink = chatSink;
        this.connStatus = connStatus;
        this.heldNotesState = heldNotesState;
        this.sustainOn = sustainOn;
        this.lastState = lastState;
        this.volume = volume;
        this.transpose = transpose;
        this.playback = playback;
        this.sliderA = sliderA;
        this.sliderB = sliderB;
        this.sliderC = sliderC;
        this.audioEngine = audioEngine;
        this.activeNotes = activeNotes;
        this.pendingIds = pendingIds;
        this.notesMap = notesMap;
        this.errorMessage = errorMessage;
        this.tempo = tempo;
        this.beatCount = beatCount;
        this.swing = swing;
        this.clickOn = clickOn;
        this.metronomeRef = metronomeRef;
        this.lastKey = lastKey;
        this.keyMap = keyMap;
        this.velocity = velocity;
        this.pedal = pedal;
        this.dortaVo = dortaVo;
        this.reverb = reverb;
        this.context = context;
        this.extraJ = extraJ;
        this.extraK = extraK;
        this.extraL = extraL;
        this.extraM = extraM;
        this.extraN = extraN;
        this.extraO = extraO;
        this.extraP = extraP;
        this.extraQ = extraQ;
        this.extraR = extraR;
        this.extraS = extraS;
        this.extraT = extraT;
        this.extraU = extraU;
        this.extraV = extraV;
        this.extraW = extraW;
        this.extraX = extraX;
        this.extraY = extraY;
        this.extraZ = extraZ;
        this.lastError = lastError;
        this.scope = scope;
        this.flag = flag;
    }

    /**
     * Applies a room update: it settles a pending join, stores the room, finds the own index, and
     * announces member changes.
     */
    public final void onRoomUpdated(final NoteEvent update) {
        Pair pending = (Pair) this.pendingJoin.getValue();
        ArrayList members = update.members;
        // A pending join completes with true only for the same room id and a non-empty member
        // list. Otherwise it stays pending.
        if (pending != null && update.roomId.equals(pending.d) && !members.isEmpty()) {
            ((W1.f_2) pending.e).m(true);
        }

        NoteEvent previous = (NoteEvent) this.roomInfo.getValue();
        // This is read before roomInfo is overwritten, so it can tell the first update apart from
        // later ones.
        boolean hadPrevious = previous != null;
        this.roomInfo.setValue(update);
        PanelDefaults.setActive(this.loading, false);

        // Own entry in the member list, matched by user name
        SettingsState self = null;
        Iterator memberIterator = members.iterator();
        while (memberIterator.hasNext()) {
            SettingsState member = (SettingsState) memberIterator.next();
            if (Intrinsics.areEqual(member.username, AuthSession.username)) {
                self = member;
                break;
            }
        }

        // The index is -1 when the own user name is not among the members.
        Integer index = self != null ? self.index : -1;
        this.selfIndex.setValue(index);

        // The first update forces keyboard input. The setter is skipped if the mode is already
        // keyboard.
        if (!hadPrevious) {
            if (!Intrinsics.areEqual((String) this.inputMode.getValue(), "keyboard")) {
                this.inputMode.setValue("keyboard");
            }
        }

        // Only non-hosts get the hint, and only on the first update.
        if (!hadPrevious && !(Boolean) this.isHost.getValue()) {
            this.showHint.setValue(true);
        }

        // Announcements need at least one named member in the previous list. Otherwise every
        // current member would be reported as joined.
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
        if (hadPrevious && previous != null && previousHadUsers && !(Boolean) this.isHost.getValue() && !PanelDefaults.getBooleanValue(this.showHint)) {
            // Members are compared by username, and entries with a null username are ignored. A
            // name listed twice counts once. The own name is never announced.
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

            // Joins are posted before leaves, each in member-list order, and the text uses name
            // rather than username.
            for (SettingsState member : joined) {
                m0.a_2.C(member.name.concat(" \u8fdb\u5165\u4e86\u623f\u95f4"), 0, this.chatSink);
            }

            for (SettingsState member : left) {
                m0.a_2.C(member.name.concat(" \u79bb\u5f00\u4e86\u623f\u95f4"), 0, this.chatSink);
            }
        }
    }

    /**
     * Ends the room session: it fails any pending join, clears the room, and releases and resets
     * all playback state.
     */
    public final void disconnect() {
        Pair pending = (Pair) this.pendingJoin.getValue();
        // The error message is set before the pending join completes with false.
        if (pending != null) {
            this.errorMessage.setValue("\u8fde\u63a5\u5df2\u65ad\u5f00\uff0c\u8bf7\u91cd\u8bd5");
            ((W1.f_2) pending.e).m(false);
        }

        this.roomInfo.setValue(null);
        // Remote notes are released before activeNotes is cleared, because the release reads that
        // map.
        PanelDefaults.releaseAllRemote(this.activeNotes, this.audioEngine, this.playback);
        this.playback.setValue(z1.t_2.d);
        this.sliderA.setValue(z1.t_2.d);
        this.sliderB.setValue(z1.t_2.d);
        this.sliderC.setValue(z1.t_2.d);
        this.clickOn.setValue(z1.s_2.d);
        this.activeNotes.clear();
        PanelDefaults.resetPlayback(this.audioEngine, this.tempo, this.beatCount, this.swing, this.clickOn, this.metronomeRef, this.playback, this.lastKey, this.keyMap);
        Set ids = this.pendingIds;
        Intrinsics.checkNotNull(ids);

        // Notes are released once per pending id. ids is cleared only after every id has been
        // handled.
        for (int id : (Iterable<Integer>) z1.k_2.M0((Iterable) ids)) {
            PanelDefaults.releaseRemoteNotes(this.notesMap, this.activeNotes, this.audioEngine, id);
        }

        ids.clear();
    }
}
