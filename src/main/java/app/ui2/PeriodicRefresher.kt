/*
 * Keeps app data fresh while the caller's coroutine runs. One update through
 * PanelDefaults.launchLoopUpdate starts at once, and a single ban check follows if a user is
 * logged in. After that, updates repeat every 30 minutes until the coroutine is cancelled. A
 * non-null ban result resets the twenty-five session values, clears the stored session and passes
 * the result to UiActions.showMessage.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.AuthSession
import app.api.FetchBanStatus
import app.util.UiActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs an update right away, checks the ban status while logged in (resetting
 * the session and showing the returned message when there is one), then
 * repeats the update every 30 minutes.
 */
internal suspend fun periodicRefresher(
    audioHost: CoroutineScope,
    noticeState: MutableState<Any?>,
    parsNetwork: MutableState<Any?>,
    latencyState: MutableState<Any?>,
    songEvent: MutableState<Any?>,
    songsSession: MutableState<Any?>,
    songHistory: MutableState<Any?>,
    context: Context,
    handlerWrapped: MutableState<Any?>,
    rhythmViewModel: MutableState<Any?>,
    mapperViewModel: MutableState<Any?>,
    penpalActive: MutableState<Any?>,
    booklet: MutableState<Any?>,
    idleManager: MutableState<Any?>,
    connectionGate: MutableState<Any?>,
    hintsEnabled: MutableState<Any?>,
    hintDismissState: MutableState<Any?>,
    webcamEnabled: MutableState<Any?>,
    frameCount: MutableState<Any?>,
    activeSearchSequence: MutableState<Any?>,
    pendingSearchJob: MutableState<Any?>,
    FORCED: MutableState<Any?>,
    searchUseLocal: MutableState<Any?>,
    searchQuery: MutableState<Any?>,
    searchResults: MutableState<Any?>,
    extraSessionState: MutableState<Any?>,
    auxSessionState: MutableState<Any?>,
    lastSessionState: MutableState<Any?>,
): Nothing {
    PanelDefaults.launchLoopUpdate(audioHost, noticeState, parsNetwork, true)
    if (AuthSession.isLoggedIn()) {
        // The fetch runs on the IO dispatcher, and the caller resumes on its own context once it
        // returns.
        val ban = withContext(Dispatchers.IO) { FetchBanStatus() }
        if (ban != null) {
            // Uses the same positional layout as homeNavigator's reset, with the Context fifth, so
            // argument order matters.
            PanelDefaults.resetSession(
                latencyState,
                songEvent,
                songsSession,
                songHistory,
                context,
                handlerWrapped,
                rhythmViewModel,
                mapperViewModel,
                penpalActive,
                booklet,
                idleManager,
                connectionGate,
                hintsEnabled,
                hintDismissState,
                webcamEnabled,
                frameCount,
                activeSearchSequence,
                pendingSearchJob,
                FORCED,
                searchUseLocal,
                searchQuery,
                searchResults,
                extraSessionState,
                auxSessionState,
                lastSessionState,
            )
            AuthSession.clearSession()
            // The returned ban value itself is the message shown, and it appears only after the
            // session has been cleared.
            UiActions.showMessage(ban, 2, noticeState)
        }
    }
    while (true) {
        // 30 × 60 × 1000 = 1,800,000 ms, and the Long suffix keeps the product a Long. The first
        // repeat therefore comes 30 minutes after the ban check.
        delay(30 * 60 * 1000L)
        PanelDefaults.launchLoopUpdate(audioHost, noticeState, parsNetwork, true)
    }
}
