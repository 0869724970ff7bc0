/*
 * A key function that returns null for every item.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

internal object AudioUploadItemKeyNull : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

}
