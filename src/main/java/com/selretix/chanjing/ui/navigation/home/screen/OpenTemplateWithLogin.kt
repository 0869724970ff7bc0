/*
 * Click callback for a home template. It runs OpenTemplateAction inside the block passed to the
 * activity's checkLoginAndDo, tagged 首页模板, and mirrors CopySameStyleWithLogin for the plain open.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

class OpenTemplateWithLogin(private val activity: FragmentActivity, private val templateRp: HomeTemplateFeedRp, private val item: AiCommunityList.Response.Item,) : () -> Unit {
    override fun invoke() {
        activity.checkLoginAndDo("首页模板") { OpenTemplateAction(templateRp, item).invoke() }
    }
}
