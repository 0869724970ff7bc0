/*
 * Key function that yields null for every item it is given.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

object CreativeRatioNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
