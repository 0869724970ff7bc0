package com.selretix.chanjing.ui.navigation.faceauthorization.screen

// Maps a lazy list index to the value computed for the item at that index
private class ListItemAccessorCopy<T : Any>(
    private val `value`: (T) -> Any?,
    private val list2: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside list2 throws, so the list must report list2.size items.
        val item = list2[index]
        return `value`(item)
    }
}
