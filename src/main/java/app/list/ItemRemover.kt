package app.list

/** Removes the item at a list index. */
fun interface ItemRemover {
    fun removeItem(index: Int)
}
