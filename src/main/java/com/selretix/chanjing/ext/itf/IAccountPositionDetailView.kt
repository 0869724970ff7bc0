/*
 * Back, close, reset and confirm callbacks, none of which take arguments.
 */
package com.selretix.chanjing.ext.itf

interface IAccountPositionDetailView {
    fun onBackClick()
    fun onCloseClick()
    fun onResetClick()
    fun onConfirmClick()
}
