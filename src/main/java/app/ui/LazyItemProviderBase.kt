package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.api.ItemState
import app.scroll.ScrollPosition

/**
 * Subclasses supply the event, result and error handling and the interval lookup used by keyAt.
 */
@OptIn(ExperimentalFoundationApi::class)
abstract class LazyItemProviderBase {
    // 取所在区间内的自定义 key，没有时按下标生成默认 key
    fun keyAt(index: Int): Any {
        val interval = intervals()[index]
        // localIndex is index measured from interval.startIndex. The custom key function receives this
        // local index, while the fallback below uses the global index.
        val localIndex = index - interval.startIndex
        val key = interval.value.key
        if (key != null) {
            val result = key.invoke(localIndex)
            // If the custom key function returns null, keyAt falls through to the default key, the
            // same as when the interval has no key function.
            if (result != null) {
                return result
            }
        }
        return getDefaultLazyLayoutKey(index)
    }

    abstract fun handle(event: t0.e_2): Boolean

    abstract fun current(): Any?

    abstract fun intervals(): IntervalList<LazyLayoutIntervalContent.Interval>

    abstract fun onError(error: Throwable)

    abstract fun onResult(result: okhttp3.Dispatcher)
}

// Lazy-layout helpers that the decompile had placed on CardComponents; nothing in the app calls them.

internal fun getOrientedSize(state: app.scroll.F): Float {
    return when (state.k().e) {
        Orientation.Horizontal -> state.o().x
        Orientation.Vertical -> state.o().y
    }
}

fun createItem(
    measureScope: flow.C_2,
    index: Int,
    childConstraints: Long,
    itemProvider: w.v_2,
    visualOffset: Long,
    orientation: Orientation,
    horizontalAlignment: Alignment.Horizontal,
    verticalAlignment: Alignment.Vertical,
    layoutDirection: LayoutDirection,
    reverseLayout: Boolean,
    availableSize: Int
): w.k_2 {
    // The key comes from itemProvider for the same index whose placeables are measured next.
    // Both are passed unchanged into w.k_2 together with availableSize.
    val key = itemProvider.c(index)
    val placeables = measureScope.a(childConstraints, index)
    return w.k_2(
        index, availableSize, placeables, visualOffset, key, orientation,
        horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout
    )
}

fun isTopLevelItem(item: ItemState): Boolean =
    item.owner != null && (item.parent()?.owner == null || item.layoutState.pending)

fun hasMatchingDirection(item: ScrollPosition): Boolean {
    val raw = item.layoutInfo().reverseLayout
    // True when a positive offsetFraction coincides with reverseLayout, or a non-positive one
    // with a normal layout. A zero fraction counts as non-positive.
    val matches = offsetFraction(item) > 0f && raw || !(offsetFraction(item) > 0f) && !raw
    return matches
}
