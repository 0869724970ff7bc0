package com.selretix.chanjing.ui.navigation.aigc.itf

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

interface AigcTplMediaItf:ShareMediaItf {
    fun onBackClick()
    fun showLoading(b: Boolean)
    fun onUse()
    /**
     * app may be null, so handlers must cope with a template that has no app.
     */
    fun onTemplateSelected(app: AigcApp?, item: AigcTpl)

}
