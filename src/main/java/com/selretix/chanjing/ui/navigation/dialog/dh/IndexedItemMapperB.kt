/*
 * Looks up the item at the given index, then applies transform to it. An index outside items
 * throws from the list access.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

class IndexedItemMapperB(
    private val transform: (DigitalHumanListItem) -> Any?,
    private val items: List<DigitalHumanListItem>
) : Function1<Int, Any?> {
    @Override
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
