/*
 * Default key function that returns null for every item.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationItemKeyDefault : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
