package com.selretix.chanjing.ui.navigation.faceauthorization.screen

// Maps a lazy list index to the value computed for the item at that index
private class ListItemAccessor<T : Any>(
    private val `value`: (T) -> Any?,
    private val list1: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside list1 throws, so the list must report list1.size items.
        val item = list1[index]
        return `value`(item)
    }
}
