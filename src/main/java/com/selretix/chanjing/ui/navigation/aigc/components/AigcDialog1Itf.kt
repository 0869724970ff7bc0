/*
 * Callback contract for a dialog's close, confirm and model-pick actions.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

internal interface AigcDialog1Itf {
    fun onClose()
    fun onConfirm()
    fun onModelClick()
}
