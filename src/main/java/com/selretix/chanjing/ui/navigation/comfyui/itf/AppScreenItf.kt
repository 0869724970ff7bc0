/*
 * Declares app screen event callbacks; each has an empty default body, so implementers override
 * only the events they handle.
 */
package com.selretix.chanjing.ui.navigation.comfyui.itf

import com.selretix.chanjing.db.pojo.comfy.ComfyApp

interface AppScreenItf {
    fun onAppSelected(app: ComfyApp){}
    fun onCreateClick(){}
    fun onHelpClick(){}
    fun onBackClick(){}
    fun onRefresh(){}
    fun onRetry(){}
    fun onTipCloseClick(){}
    fun onDropdownDismiss(){}
    fun onCreateDismissClick(){}
}
