package com.selretix.chanjing.ui.navigation.aigc.itf

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

/**
 * The tools list's actions: open the task history, show an app's page, open a template.
 */
interface AigcListItf {

    fun intoHistory()

    fun onPage(index: Int)

    fun onTplClick(app: AigcApp, tpl: AigcTpl)
}
