/*
 * Returns transform applied to items[index]; an out-of-range index throws.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

class IndexedItemTypeMapper(private val transform: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
