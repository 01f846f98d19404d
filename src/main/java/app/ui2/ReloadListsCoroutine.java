package app.ui2;

import app.dortavo.ui.AppIcons;
import app.ui.CardComponents;

import java.util.List;

/**
 * Reloads the song list and the sound font list into two state holders.
 */
public final class ReloadListsCoroutine extends E1.j_2 implements K1.e_2 {

    public final K.c0_2 songsState;

    public final K.c0_2 soundFontsState;

    public ReloadListsCoroutine(K.c0_2 songsState, K.c0_2 soundFontsState, C1.d_2 continuation) {
        super(2, continuation);
        this.songsState = songsState;
        this.soundFontsState = soundFontsState;
    }

    @Override
    public final C1.d_2 b(C1.d_2 continuation, Object value) {
        // Builds a fresh copy bound to the new continuation. i() then resumes that copy at once
        // with unit.
        return new ReloadListsCoroutine(this.songsState, this.soundFontsState, continuation);
    }

    @Override
    public final Object i(Object scopeArg, Object continuationArg) {
        U1.w_2 coroutineScope = (U1.w_2) scopeArg;
        ReloadListsCoroutine reloadListsCoroutine = (ReloadListsCoroutine) b((C1.d_2) continuationArg, coroutineScope);
        y1.m_2 unit = y1.m_2.a;
        reloadListsCoroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        // Called before either list is loaded, so if it throws, neither state changes.
        AppIcons.throwIfFailed(result);
        List songs = CardComponents.loadSongs();
        List list = PanelDefaults.accentColors;
        // Songs are stored before sound fonts are listed. If listSoundFonts throws, the new songs
        // stay set.
        this.songsState.setValue(songs);
        this.soundFontsState.setValue(AppIcons.listSoundFonts());
        return y1.m_2.a;
    }
}
