/*
 * Tag, close, reset and confirm callbacks, none of which take arguments.
 */
package com.selretix.chanjing.ext.itf

interface IAccountPositionView {
    fun onTagClick()
    fun onCloseClick()
    fun onResetClick()
    fun onConfirmClick()
}
