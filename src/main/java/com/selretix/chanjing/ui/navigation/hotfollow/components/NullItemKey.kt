/*
 * Key function that gives no key for any index.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

private object NullItemKey : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
