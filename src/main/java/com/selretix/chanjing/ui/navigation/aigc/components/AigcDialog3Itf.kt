/*
 * Callback contract for a dialog screen's user actions. onPromptClick delivers the picked prompt
 * through onPromptPicked rather than a return value, and onSubmit accepts a null action.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3SubmitAction

internal interface AigcDialog3Itf {
    fun onBackClick()
    fun onImageClick()
    fun onModelClick()
    fun onPromptClick(app: AigcApp?, onPromptPicked: (String) -> Unit)
    fun onPolishClick(text: String)
    fun onSubmit(action: Dialog3SubmitAction?)
}
