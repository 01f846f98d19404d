package app.ui

/**
 * Subclasses supply the event, result and error handling and the interval lookup used by keyAt.
 * The companion holds shared UI and song helpers.
 */
abstract class LazyItemProviderBase {
    // 取所在区间内的自定义 key，没有时按下标生成默认 key
    fun keyAt(index: Int): Any {
        val interval = intervals().e(index)
        // localIndex is index measured from interval.a. The custom key function receives this
        // local index, while the fallback below uses the global index.
        val localIndex = index - interval.a
        val key = interval.c.key
        if (key != null) {
            val result = key.invoke(localIndex)
            // If the custom key function returns null, keyAt falls through to the default key, the
            // same as when the interval has no key function.
            if (result != null) {
                return result
            }
        }
        return v.f_2(index)
    }

    abstract fun handle(event: t0.e_2): Boolean

    abstract fun current(): Any?

    abstract fun intervals(): D.l_2

    abstract fun onError(error: Throwable)

    abstract fun onResult(result: d2.j_2)
}
