/*
 * Ignores its input and returns null for every argument.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

private object TaskGenerationNullKeySelector : (Any?) -> Any? {
    override fun invoke(
        input: Any?
    ): Any? = null
}
