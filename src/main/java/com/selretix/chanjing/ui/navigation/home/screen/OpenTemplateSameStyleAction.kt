/*
 * Callback that opens the given item through openTemplate with the flag true. OpenTemplateAction
 * makes the same call with false.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

class OpenTemplateSameStyleAction(private val templateRp: HomeTemplateFeedRp, private val item: AiCommunityList.Response.Item) : () -> Unit {
    override fun invoke() {
        templateRp.openTemplate(item, true)
    }
}
