/*
 * Extension that forwards the given duration to the owner's handler.
 */
package flow

suspend fun CoroutineOwner.runSuspend(duration: Int) {
    handler.handle(duration)
}
