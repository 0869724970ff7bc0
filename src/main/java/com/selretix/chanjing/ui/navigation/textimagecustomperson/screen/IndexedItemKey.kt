package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

class IndexedItemKey(private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still read the item so an out-of-range index fails here.
        items[index]
        // Every index yields null, matching NullItemKey and EmptyItemKey.
        return null
    }
}
