/*
 * Callable object that can be passed as a (String) -> Unit and hands each new value unchanged to
 * the receiver's onRefPromptChange.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components

import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf

internal class OnRefPromptChange(
    private val receiver: ImageCustomPersonConfigItf,
) : (String) -> Unit {
    override fun invoke(value: String) = receiver.onRefPromptChange(value)
}
