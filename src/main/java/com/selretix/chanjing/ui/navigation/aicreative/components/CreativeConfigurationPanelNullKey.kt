/*
 * Function that ignores its argument and always returns null.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

object CreativeConfigurationPanelNullKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
