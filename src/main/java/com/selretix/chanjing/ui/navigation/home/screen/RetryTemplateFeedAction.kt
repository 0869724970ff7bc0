package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

class RetryTemplateFeedAction(private val templateRp: HomeTemplateFeedRp) : () -> Unit {
    /**
     * Same behaviour as RetryTemplateAction: a callback that calls templateRp.onRetry().
     */
    override fun invoke() {
        templateRp.onRetry()
    }
}
