package com.selretix.chanjing.ui.navigation.hotfollow.screen

/**
 * Item function for lazy list items that always yields null.
 */
object NullItemKey : (Any?) -> Any? {
    /**
     * Every item maps to null, whatever its value, including null items.
     */
    override fun invoke(item: Any?): Any? = null
}
