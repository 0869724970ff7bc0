/*
 * Maps an index to selector applied to that item. Out-of-range indexes throw.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

class CreativeComposerCardItemLookup2(
    private val selector: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return selector(items.get(p1))
    }
}
