/*
 * Key function that ignores its item and always returns null.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

object EmptyItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
