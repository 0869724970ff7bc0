/*
 * Ignores its argument and always returns null as the key.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import kotlin.jvm.functions.Function1

object ConfigurationNoKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
