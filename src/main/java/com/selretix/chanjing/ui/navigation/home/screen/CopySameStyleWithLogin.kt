/*
 * Click callback for the same-style entry. It passes OpenTemplateSameStyleAction to the activity's
 * checkLoginAndDo, tagged 首页做同款, so the template is opened from inside that block rather than
 * directly.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

class CopySameStyleWithLogin(private val activity: FragmentActivity, private val templateRp: HomeTemplateFeedRp, private val item: AiCommunityList.Response.Item,) : () -> Unit {
    override fun invoke() {
        activity.checkLoginAndDo("首页做同款") { OpenTemplateSameStyleAction(templateRp, item).invoke() }
    }
}
