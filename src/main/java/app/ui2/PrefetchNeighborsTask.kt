/*
 * Consumes (note index, brush) pairs until the channel closes, writing glow weights and brushes
 * into two shared maps. The played index gets weight 1; at zoom 2 or above with spread on,
 * neighbours get decaying weights.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Brush
import app.midi.player.WaterfallConfig
import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun prefetchNeighborsTask(
    flow: ReceiveChannel<Pair<Int, Brush?>>,
    weights: SnapshotStateMap<Int, Float>,
    entries: SnapshotStateMap<Int, Brush>,
    settings: MutableState<WaterfallConfig>,
    zoomLevel: MutableState<Int>,
) {
    for ((index, brush) in flow) {
        val cfg = settings.value
        if (!cfg.glowEnabled) continue
        
        // 当前音符取满权重
        weights[index] = 1f
        if (brush != null) entries[index] = brush else entries.remove(index)

        if (zoomLevel.value < 2 || !cfg.glowSpreadOn || !(cfg.glowSpreadIntensity > 0f)) continue

        // glowSpreadSize is scaled to 0–4; for example 60 gives 2.4, truncated to radius 2.
        val radius = (cfg.glowSpreadSize / 100f * 4).toInt().coerceIn(0, 4)
        if (radius <= 0) continue

        val safeIntensity = cfg.glowSpreadIntensity * 0.55f / 100f

        for (d in 1..radius) {
            // 向两侧邻近音符扩散，权重随距离线性递减
            val neighborWeight = (1f - d.toFloat() / (radius + 1f)) * safeIntensity

            val leftIdx = index - d
            // maxOf keeps the strongest contribution where spreads from several notes overlap.
            weights[leftIdx] = maxOf(weights[leftIdx] ?: 0f, neighborWeight)
            
            val rightIdx = index + d
            weights[rightIdx] = maxOf(weights[rightIdx] ?: 0f, neighborWeight)
            
            if (brush != null) {
                entries[leftIdx] = brush
                entries[rightIdx] = brush
            }
        }
    }
}
