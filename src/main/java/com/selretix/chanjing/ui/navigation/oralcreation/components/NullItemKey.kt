/*
 * Item function that returns null for any argument it receives.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

internal object NullItemKey : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = null
}
