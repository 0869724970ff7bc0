/*
 * Callable object that forwards each call to the receiver's onAudioClick, so it can be passed
 * wherever a () -> Unit is expected.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components

import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf

internal class OnAudioClick(
    private val receiver: ImageCustomPersonConfigItf,
) : () -> Unit {
    override fun invoke() = receiver.onAudioClick()
}
