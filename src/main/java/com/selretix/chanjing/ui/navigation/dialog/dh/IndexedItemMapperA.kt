/*
 * Turns a grid index into a per-item value by looking up the item in a captured list.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

class IndexedItemMapperA(
    private val transform: (DigitalHumanListItem) -> Any?,
    private val items: List<DigitalHumanListItem>
) : Function1<Int, Any?> {
    @Override
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
