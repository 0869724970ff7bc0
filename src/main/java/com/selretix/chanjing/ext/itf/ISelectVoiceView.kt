/*
 * Back, clear-name and confirm callbacks, none of which take arguments.
 */
package com.selretix.chanjing.ext.itf

interface ISelectVoiceView {
    fun onBackClick()
    fun onNameClearClicked()
    fun onConfirmClick()
}
