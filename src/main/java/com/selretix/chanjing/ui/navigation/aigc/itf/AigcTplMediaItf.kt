/*
 * Adds back navigation, a loading flag, control toggling and template choice to the inherited
 * share callbacks.
 */
package com.selretix.chanjing.ui.navigation.aigc.itf

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

interface AigcTplMediaItf:ShareMediaItf {
    fun onBackClick()
    fun showLoading(b: Boolean)
    fun onSwitchControlShow()
    fun onTemplateSelected(app: AigcApp, item: AigcTpl)

}
