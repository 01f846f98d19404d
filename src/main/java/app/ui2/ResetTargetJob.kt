/*
 * Runs StartupCoroutine on the target inside coroutineScope, so this returns only after every
 * child it launched there finishes.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ResetTargetJob(
    private val target: MotionSpringController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        coroutineScope {
            StartupCoroutine(target, null).invoke(this, null)
        }
    }
}
