package flow

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoroutineRunner : Modifier.Element {

    var continuation: Continuation<Unit>? = null
    var isCancelled: Boolean = false

    // Suspends until the next call, which then resumes the previous waiter
    suspend fun awaitNext() {
        // Once cancelled, calls return at once without suspending.
        if (isCancelled) return

        // Read before suspendCoroutine overwrites the field with this call's continuation.
        val stored = continuation
        suspendCoroutine {
            continuation = it
            stored?.resume(Unit)
        }
    }
}
