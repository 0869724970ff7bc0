/*
 * Function that ignores its argument and always returns null.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

internal object OralSubtitleNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
