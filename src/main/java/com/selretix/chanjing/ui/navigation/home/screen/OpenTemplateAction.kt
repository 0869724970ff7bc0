/*
 * Callback that opens the given community item through openTemplate with the flag false. It is the
 * counterpart of OpenTemplateSameStyleAction, which passes true.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

class OpenTemplateAction(private val templateRp: HomeTemplateFeedRp, private val item: AiCommunityList.Response.Item) : () -> Unit {
    override fun invoke() {
        templateRp.openTemplate(item, false)
    }
}
