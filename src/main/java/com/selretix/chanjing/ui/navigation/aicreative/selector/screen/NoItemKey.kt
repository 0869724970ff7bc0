/*
 * Function that maps every item to null, whatever the item is.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

object NoItemKey : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = null
}
