/*
 * Fades per-key glow levels about every 33 ms. A key and its offset are removed once its level
 * reaches zero, while muted or ignored keys keep their level. The waterfall-mode or selection
 * check runs once, at start.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.midi.player.WaterfallConfig
import app.api.NoteEvent
import kotlinx.coroutines.delay

class KeyDecayLoop(
    private val levels: MutableMap<Int, Float>,
    private val offsets: MutableMap<Int, Int>,
    private val modeState: MutableState<String>,
    private val selectionState: MutableState<NoteEvent?>,
    private val tempoState: MutableState<WaterfallConfig>,
    private val mutedKeys: MutableState<Set<Int>>,
    private val ignoredKeys: MutableState<Map<Int, Any>>,
) {
    suspend fun run() {
        if (modeState.value != "waterfall" && selectionState.value == null) return
        while (true) {
            delay(33)
            if (levels.isNotEmpty()) {
                // The per-tick drop is 0.033 divided by glowDuration, with glowDuration floored at
                // 0.2. For example, glowDuration 1 gives 0.033 per tick, so a level of 1 fades in
                // about 30 ticks, or about one second.
                val decay = 0.033f / tempoState.value.glowDuration.coerceAtLeast(0.2f)
                // Iterating over a copy of the keys lets entries be removed inside the loop.
                val keys = levels.keys.toList()
                for (key in keys) {
                    if (!mutedKeys.value.contains(key) && !ignoredKeys.value.containsKey(key)) {
                        val next = (levels[key] ?: 0f) - decay
                        if (next <= 0f) {
                            levels.remove(key)
                            offsets.remove(key)
                        } else {
                            levels[key] = next
                        }
                    }
                }
            }
        }
    }
}
