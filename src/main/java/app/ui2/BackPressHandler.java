/*
 * Handles a back press by undoing exactly one layer of UI state per call. invoke walks a fixed
 * priority chain: the menu, the overlay, four pending-value slots, the confirm dialog, a text
 * draft, an edit session, five panels and selection mode, then screen-level navigation from
 * keyboard to lobby to home. Only the first condition that holds is acted on, so the next press
 * reaches the next layer. All state lives in the shared MutableState objects passed in, and two of
 * the resets are delegated to PanelDefaults.
 */
package app.ui2;

import app.api.RemoteRoomClient;
import com.rennera.piano.audio.AudioEngine;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler implements Function0 {

    public final MutableState menuOpen;
    public final MutableState overlayOpen;
    /**
     * Cleared together with overlayOpen in the same press, and never on its own.
     */
    public final MutableState overlayFlag;
    public final MutableState pendingNotice;
    public final MutableState pendingError;
    public final MutableState pendingSettings;
    public final MutableState pendingInvite;
    public final MutableState confirmVisible;
    public final MutableState draftText;
    public final MutableState draftName;
    public final MutableState editing;
    public final MutableState draftTitle;
    public final MutableState draftTags;
    public final MutableState draftKey;
    public final MutableState draftTempo;
    public final MutableState searchVisible;
    public final MutableState helpVisible;
    public final MutableState filterOpen;
    public final MutableState menuVisible;
    public final MutableState sheetOpen;
    public final MutableState selectionMode;
    public final MutableState screenName;
    /**
     * A non-null value on the keyboard screen makes back tear down the player through
     * PanelDefaults.resetPlayerState instead of leaving the screen.
     */
    public final MutableState noteEvent;
    /**
     * client and audioEngine are used only as arguments to resetPlayerState.
     */
    public final RemoteRoomClient client;
    public final AudioEngine audioEngine;
    /**
     * stateC through stateQ are only forwarded, in order, to resetPlayerState. stateR is also
     * cleared when leaving the lobby, and stateS holds the screen name restored when leaving
     * settings.
     */
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final MutableState stateL;
    public final MutableState stateM;
    public final MutableState stateN;
    public final MutableState stateO;
    public final MutableState stateP;
    public final MutableState stateQ;
    public final MutableState stateR;
    public final MutableState stateS;

    /**
     * Stores references only. invoke reads each state's value at call time, so one handler keeps
     * seeing the current UI state across presses.
     */
    public BackPressHandler(MutableState menuOpen, MutableState overlayOpen, MutableState overlayFlag, MutableState pendingNotice, MutableState pendingError, MutableState pendingSettings, MutableState pendingInvite, MutableState confirmVisible, MutableState draftText, MutableState draftName, MutableState editing, MutableState draftTitle, MutableState draftTags, MutableState draftKey, MutableState draftTempo, MutableState searchVisible, MutableState helpVisible, MutableState filterOpen, MutableState menuVisible, MutableState sheetOpen, MutableState selectionMode, MutableState screenName, MutableState noteEvent, RemoteRoomClient client, AudioEngine audioEngine, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateJ, MutableState stateK, MutableState stateL, MutableState stateM, MutableState stateN, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS) {
        this.menuOpen = menuOpen;
        this.overlayOpen = overlayOpen;
        this.overlayFlag = overlayFlag;
        this.pendingNotice = pendingNotice;
        this.pendingError = pendingError;
        this.pendingSettings = pendingSettings;
        this.pendingInvite = pendingInvite;
        this.confirmVisible = confirmVisible;
        this.draftText = draftText;
        this.draftName = draftName;
        this.editing = editing;
        this.draftTitle = draftTitle;
        this.draftTags = draftTags;
        this.draftKey = draftKey;
        this.draftTempo = draftTempo;
        this.searchVisible = searchVisible;
        this.helpVisible = helpVisible;
        this.filterOpen = filterOpen;
        this.menuVisible = menuVisible;
        this.sheetOpen = sheetOpen;
        this.selectionMode = selectionMode;
        this.screenName = screenName;
        this.noteEvent = noteEvent;
        this.client = client;
        this.audioEngine = audioEngine;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
    }

    // Closes the topmost open dialog or state, otherwise navigates back one screen
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Boolean states are cast and unboxed, so each must hold a non-null Boolean. The pending
        // slots below are tested against null instead, so any non-null value counts as open.
        if ((Boolean) this.menuOpen.getValue()) {
            this.menuOpen.setValue(Boolean.FALSE);
        } else if ((Boolean) this.overlayOpen.getValue()) {
            this.overlayOpen.setValue(Boolean.FALSE);
            this.overlayFlag.setValue(Boolean.FALSE);
        } else if (this.pendingNotice.getValue() != null) {
            this.pendingNotice.setValue(null);
        } else if (this.pendingError.getValue() != null) {
            this.pendingError.setValue(null);
        } else if (this.pendingSettings.getValue() != null) {
            this.pendingSettings.setValue(null);
        } else if (this.pendingInvite.getValue() != null) {
            this.pendingInvite.setValue(null);
        } else if ((Boolean) this.confirmVisible.getValue()) {
            this.confirmVisible.setValue(Boolean.FALSE);
        } else if (this.draftText.getValue() != null) {
            // The name is reset together with the text, so a later draft starts with an empty
            // name.
            this.draftText.setValue(null);
            this.draftName.setValue("");
        } else if ((Boolean) this.editing.getValue()) {
            // Reached only when no draft text is pending. resetSession receives the six draft
            // fields and the editing flag in this order, the same positional order in which
            // ResetStateAction2 forwards its seven states.
            PanelDefaults.resetSession(this.draftText, this.draftName, this.draftTitle, this.draftTags, this.draftKey, this.draftTempo, this.editing);
        } else if ((Boolean) this.searchVisible.getValue()) {
            this.searchVisible.setValue(Boolean.FALSE);
        } else if ((Boolean) this.helpVisible.getValue()) {
            this.helpVisible.setValue(Boolean.FALSE);
        } else if ((Boolean) this.filterOpen.getValue()) {
            this.filterOpen.setValue(Boolean.FALSE);
        } else if ((Boolean) this.menuVisible.getValue()) {
            this.menuVisible.setValue(Boolean.FALSE);
        } else if ((Boolean) this.sheetOpen.getValue()) {
            this.sheetOpen.setValue(Boolean.FALSE);
        } else if (PanelDefaults.getFlag(this.selectionMode)) {
            // Selection mode is read through PanelDefaults.getFlag rather than a direct cast, but
            // it is cleared by a plain setValue.
            this.selectionMode.setValue(Boolean.FALSE);
        } else if (Intrinsics.areEqual((String) this.screenName.getValue(), "keyboard") && this.noteEvent.getValue() != null) {
            // Runs only on the keyboard screen with a live noteEvent. The call also receives
            // selectionMode, overlayOpen, screenName and stateR, plus a final true.
            PanelDefaults.resetPlayerState(this.client, this.audioEngine, this.noteEvent, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, this.stateK, this.stateL, this.stateM, this.stateN, this.stateO, this.stateP, this.stateQ, this.selectionMode, this.overlayOpen, this.screenName, this.stateR, true);
        } else if (Intrinsics.areEqual((String) this.screenName.getValue(), "keyboard")) {
            // A keyboard screen without a pending noteEvent steps back to the lobby, and a second
            // press from there reaches home.
            this.screenName.setValue("lobby");
        } else if (Intrinsics.areEqual((String) this.screenName.getValue(), "lobby")) {
            this.screenName.setValue("home");
            // Leaving the lobby also clears stateR through PanelDefaults.setFlag; this is the same
            // state handed to resetPlayerState above.
            PanelDefaults.setFlag(this.stateR, false);
        } else if (Intrinsics.areEqual((String) this.screenName.getValue(), "settings")) {
            // Settings returns to whatever screen name stateS holds rather than to a fixed screen.
            // For example, if stateS is "lobby", back from settings lands on the lobby.
            this.screenName.setValue((String) this.stateS.getValue());
        } else if (Intrinsics.areEqual((String) this.screenName.getValue(), "auth") || Intrinsics.areEqual((String) this.screenName.getValue(), "profile") || Intrinsics.areEqual((String) this.screenName.getValue(), "music") || Intrinsics.areEqual((String) this.screenName.getValue(), "waterfall")) {
            this.screenName.setValue("home");
        }
        // When no branch matches, nothing changes and Unit is still returned. This covers home,
        // any unlisted screen name and a null screenName, since areEqual accepts null.
        return unit;
    }
}
