/*
 * Requests an image price from rp with a null argument.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

private class AigcDialogRpCalculateImagePrice1(
    private val rp: AigcDialogRp,
) {
    suspend operator fun invoke() = rp.calculateImagePrice(null)
}
