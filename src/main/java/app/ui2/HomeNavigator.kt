/*
 * Bundles a sign-out-and-go-home sequence as a value of type suspend (CoroutineScope) -> Unit.
 * HomeNavigator holds twenty-five session values, one of them a Context, plus the title state, and
 * its invoke passes them unchanged to homeNavigator. That function signs out through AuthSession,
 * has PanelDefaults.resetSession reset the held values, clears the stored session and only then
 * writes "home" to the title state.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.AuthSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Logs out, resets the session state and switches the route to "home".
 */
class HomeNavigator(
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>,
    private val stateE: Context,
    private val stateF: MutableState<Any?>,
    private val stateG: MutableState<Any?>,
    private val stateH: MutableState<Any?>,
    private val stateI: MutableState<Any?>,
    private val stateJ: MutableState<Any?>,
    private val stateK: MutableState<Any?>,
    private val stateL: MutableState<Any?>,
    private val stateM: MutableState<Any?>,
    private val stateN: MutableState<Any?>,
    private val stateO: MutableState<Any?>,
    private val stateP: MutableState<Any?>,
    private val stateQ: MutableState<Any?>,
    private val stateR: MutableState<Any?>,
    private val stateS: MutableState<Any?>,
    private val stateT: MutableState<Any?>,
    private val stateU: MutableState<Any?>,
    private val stateV: MutableState<Any?>,
    private val stateW: MutableState<Any?>,
    private val stateX: MutableState<Any?>,
    private val stateY: MutableState<Any?>,
    private val homeTitleState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs when the object is invoked as a suspend function. The scope serves only as the receiver
     * for homeNavigator, and the argument order must match that function's parameters exactly.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.homeNavigator(
        stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, stateL, stateM, stateN, stateO, stateP, stateQ, stateR, stateS, stateT, stateU, stateV, stateW, stateX, stateY, homeTitleState,
    )
}

internal suspend fun CoroutineScope.homeNavigator(
    stateA: MutableState<Any?>,
    stateB: MutableState<Any?>,
    stateC: MutableState<Any?>,
    stateD: MutableState<Any?>,
    stateE: Context,
    stateF: MutableState<Any?>,
    stateG: MutableState<Any?>,
    stateH: MutableState<Any?>,
    stateI: MutableState<Any?>,
    stateJ: MutableState<Any?>,
    stateK: MutableState<Any?>,
    stateL: MutableState<Any?>,
    stateM: MutableState<Any?>,
    stateN: MutableState<Any?>,
    stateO: MutableState<Any?>,
    stateP: MutableState<Any?>,
    stateQ: MutableState<Any?>,
    stateR: MutableState<Any?>,
    stateS: MutableState<Any?>,
    stateT: MutableState<Any?>,
    stateU: MutableState<Any?>,
    stateV: MutableState<Any?>,
    stateW: MutableState<Any?>,
    stateX: MutableState<Any?>,
    stateY: MutableState<Any?>,
    homeTitleState: MutableState<String>,
) {
    AuthSession.logout()
    // Arguments are positional, so stateE, the Context, must stay fifth. Swapping two
    // MutableState<Any?> values would still compile but would reset the wrong state.
    PanelDefaults.resetSession(
        stateA,
        stateB,
        stateC,
        stateD,
        stateE,
        stateF,
        stateG,
        stateH,
        stateI,
        stateJ,
        stateK,
        stateL,
        stateM,
        stateN,
        stateO,
        stateP,
        stateQ,
        stateR,
        stateS,
        stateT,
        stateU,
        stateV,
        stateW,
        stateX,
        stateY,
    )
    // Runs after resetSession returns, so the stored session is cleared only after the UI state
    // has been reset.
    AuthSession.clearSession()
    // Set last, so anything observing the title sees the home route only after sign-out, reset and
    // clearing have all finished.
    homeTitleState.value = "home"
}
