package app.ui2;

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
    public final K.c0_2 pendingJoin;
    public final K.c0_2 roomInfo;
    public final K.c0_2 loading;
    public final K.c0_2 selfIndex;
    public final K.c0_2 inputMode;
    public final K.c0_2 isHost;
    public final K.c0_2 showHint;
    public final K.c0_2 chatSink;
    public final K.c0_2 connStatus;
    public final K.c0_2 heldNotesState;
    public final K.c0_2 sustainOn;
    public final K.c0_2 lastState;
    public final K.c0_2 volume;
    public final K.c0_2 transpose;
    public final K.c0_2 playback;
    public final K.c0_2 sliderA;
    public final K.c0_2 sliderB;
    public final K.c0_2 sliderC;
    public final AudioEngine audioEngine;
    public final ConcurrentHashMap activeNotes;
    public final Set pendingIds;
    public final ConcurrentHashMap notesMap;
    public final K.c0_2 errorMessage;
    public final K.c0_2 tempo;
    public final K.c0_2 beatCount;
    public final K.c0_2 swing;
    public final K.c0_2 clickOn;
    public final K.c0_2 metronomeRef;
    public final K.c0_2 lastKey;
    public final K.c0_2 keyMap;
    public final K.c0_2 velocity;
    public final K.c0_2 pedal;
    public final K.c0_2 dortaVo;
    public final K.c0_2 reverb;
    public final Context context;
    public final K.c0_2 extraJ;
    public final K.c0_2 extraK;
    public final K.c0_2 extraL;
    public final K.c0_2 extraM;
    public final K.c0_2 extraN;
    public final K.c0_2 extraO;
    public final K.c0_2 extraP;
    public final K.c0_2 extraQ;
    public final K.c0_2 extraR;
    public final K.c0_2 extraS;
    public final K.c0_2 extraT;
    public final K.c0_2 extraU;
    public final K.c0_2 extraV;
    public final K.c0_2 extraW;
    public final K.c0_2 extraX;
    public final K.c0_2 extraY;
    public final K.c0_2 extraZ;
    public final K.c0_2 lastError;
    public final U1.w_2 scope;
    public final K.c0_2 flag;

    public RoomSession(
        final K.c0_2 pendingJoin, final K.c0_2 roomInfo, final K.c0_2 loading, final K.c0_2 selfIndex, final K.c0_2 inputMode, final K.c0_2 isHost, final K.c0_2 showHint, final K.c0_2 chatSink, final K.c0_2 connStatus, final K.c0_2 heldNotesState, final K.c0_2 sustainOn, final K.c0_2 lastState, final K.c0_2 volume, final K.c0_2 transpose, final K.c0_2 playback, final K.c0_2 sliderA, final K.c0_2 sliderB, final K.c0_2 sliderC, final AudioEngine audioEngine, final ConcurrentHashMap activeNotes, final Set pendingIds, final ConcurrentHashMap notesMap, final K.c0_2 errorMessage, final K.c0_2 tempo, final K.c0_2 beatCount, final K.c0_2 swing, final K.c0_2 clickOn, final K.c0_2 metronomeRef, final K.c0_2 lastKey, final K.c0_2 keyMap, final K.c0_2 velocity, final K.c0_2 pedal, final K.c0_2 dortaVo, final K.c0_2 reverb, final Context context, final K.c0_2 extraJ, final K.c0_2 extraK, final K.c0_2 extraL, final K.c0_2 extraM, final K.c0_2 extraN, final K.c0_2 extraO, final K.c0_2 extraP, final K.c0_2 extraQ, final K.c0_2 extraR, final K.c0_2 extraS, final K.c0_2 extraT, final K.c0_2 extraU, final K.c0_2 extraV, final K.c0_2 extraW, final K.c0_2 extraX, final K.c0_2 extraY, final K.c0_2 extraZ, final K.c0_2 lastError, final U1.w_2 scope, final K.c0_2 flag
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
        y1.f_2 pending = (y1.f_2) this.pendingJoin.getValue();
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
            if (L1.i_2.a(member.username, AuthSession.username)) {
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
            if (!L1.i_2.a((String) this.inputMode.getValue(), "keyboard")) {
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
                if (username != null && !old.contains(username) && !L1.i_2.a(member.username, AuthSession.username)) {
                    joined.add(member);
                }
            }

            ArrayList<SettingsState> left = new ArrayList<>();
            for (Object element : previous.members) {
                SettingsState member = (SettingsState) element;
                String username = member.username;
                if (username != null && !current.contains(username) && !L1.i_2.a(member.username, AuthSession.username)) {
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
        y1.f_2 pending = (y1.f_2) this.pendingJoin.getValue();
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
        L1.i_2.b(ids);

        // Notes are released once per pending id. ids is cleared only after every id has been
        // handled.
        for (int id : (Iterable<Integer>) z1.k_2.M0((Iterable) ids)) {
            PanelDefaults.releaseRemoteNotes(this.notesMap, this.activeNotes, this.audioEngine, id);
        }

        ids.clear();
    }
}
