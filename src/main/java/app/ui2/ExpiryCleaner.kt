/*
 * Checks about every 30 ms for entries whose elapsedRealtime deadline in expiryMap has passed and
 * removes those keys from both maps.
 */
package app.ui2

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ExpiryCleaner(
    private val expiryMap: MutableState<Map<Any, Long>>,
    private val valueMap: MutableState<Map<Any, Any>>,
) {
    suspend fun run() {
        while (true) {
            delay(30)
            if (expiryMap.value.isNotEmpty()) {
                val now = SystemClock.elapsedRealtime()
                val expiredKeys = expiryMap.value.filter { it.value <= now }.keys
                if (expiredKeys.isNotEmpty()) {
                    // Each assignment replaces the whole map, so Compose sees a new value;
                    // valueMap loses the key before expiryMap does.
                    valueMap.value = valueMap.value - expiredKeys
                    expiryMap.value = expiryMap.value - expiredKeys
                }
            }
        }
    }
}
