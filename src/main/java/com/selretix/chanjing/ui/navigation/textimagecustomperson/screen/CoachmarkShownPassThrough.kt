/*
 * Returns its Boolean argument unchanged, as a suspend function object.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

private object CoachmarkShownPassThrough : suspend (Boolean) -> Boolean {
    override suspend fun invoke(
        value: Boolean
    ): Boolean = value
}
