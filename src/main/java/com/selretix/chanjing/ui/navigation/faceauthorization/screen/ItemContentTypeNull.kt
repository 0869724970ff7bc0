/*
 * Returns null for every item, whatever is passed in.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

private object ItemContentTypeNull : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
