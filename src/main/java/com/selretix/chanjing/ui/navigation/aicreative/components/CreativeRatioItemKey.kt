/*
 * Turns a per-item key function into a key lookup by index into the held list.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

class CreativeRatioItemKey(
    private val itemKey: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any?{
        return itemKey(items[index])
    }
}
