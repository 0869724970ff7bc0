package com.selretix.chanjing.ui.collect

/**
 * Null for every index puts all items in one shared reuse pool.
 */
class IndustryTypeSectionItemContentType(val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Looks the item up (and so checks the index) but every item shares one content type.
        items[index]
        return null
    }
}
