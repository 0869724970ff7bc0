/*
 * Turns a per-item type function into a type lookup by index into the held list.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

class CreativePlaybookGridItemType(
    private val itemType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any?{
        return itemType(items[index])
    }
}
