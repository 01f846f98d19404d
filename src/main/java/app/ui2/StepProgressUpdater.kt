package app.ui2

internal class StepProgressUpdater(private val steps: Int, private val listener: (Int) -> Unit) {

    companion object {
        fun updateProgress(index: Float, steps: Int, notify: (Int) -> Unit, scope: ProgressEmitter) {
            // The width sits in the upper 32 bits of the packed size.
            val total = (scope.packedSize shr 32).toInt().toFloat()
            // Empty width reports nothing. toInt truncates, so with steps 10, half width gives 5
            // and steps is reached only at full width.
            if (total > 0f) notify((index / total).coerceIn(0f, 1f).times(steps).toInt())
        }
    }

    suspend operator fun invoke(receiver: ProgressEmitter) {
        ProgressRunner.run(receiver, ProgressSink(receiver, listener, steps, 2), null, ProgressMoveSink(receiver, listener, steps, 2))
    }
}
