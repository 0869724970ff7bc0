/*
 * Returns null for every item, whatever its value, including null.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
