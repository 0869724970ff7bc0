package com.selretix.chanjing.ext.itf

/**
 * Single callback with no arguments, for the one action a dialog offers.
 */
interface ISingleActionDialogView {
    fun onActionClicked()
}
