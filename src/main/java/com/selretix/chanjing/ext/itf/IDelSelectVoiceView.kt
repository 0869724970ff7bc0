/*
 * Switch, cancel and confirm callbacks, none taking arguments or returning a value.
 */
package com.selretix.chanjing.ext.itf

interface IDelSelectVoiceView {
    fun onClickSwitch()
    fun onCancelClick()
    fun onConfirmClick()
}
