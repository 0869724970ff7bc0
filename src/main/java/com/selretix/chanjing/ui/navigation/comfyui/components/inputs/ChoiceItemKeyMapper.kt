/*
 * Key function that ignores its argument and returns null for every item.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

object ChoiceItemKeyMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
