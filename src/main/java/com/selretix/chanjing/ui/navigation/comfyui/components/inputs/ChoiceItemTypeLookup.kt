/*
 * Maps an index to a content type by reading that list entry and applying key; an out-of-range
 * index throws.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

class ChoiceItemTypeLookup(
    val  key: Function1<Any?, Any?>,
    val `$this_itemsIndexed`:List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return  key.invoke(`$this_itemsIndexed`.get(p1))
    }
}
