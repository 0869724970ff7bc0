/*
 * Returns the content type for a position by applying function to the list item there.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

internal class AudioUploadItemTypeLookup(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = list.get(index)
        return function.invoke(item)
    }

}
