package flow

/** Owns the [handler] that [runSuspend] hands a duration to. */
interface CoroutineOwner {
    val handler: Handler

    fun interface Handler {
        suspend fun handle(duration: Int)
    }
}
