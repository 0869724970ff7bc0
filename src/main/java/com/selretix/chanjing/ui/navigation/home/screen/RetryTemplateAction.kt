package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

/**
 * Callback that calls templateRp.onRetry(); behaves the same as RetryTemplateFeedAction.
 */
class RetryTemplateAction(private val templateRp: HomeTemplateFeedRp) : () -> Unit {
    override fun invoke() {
        templateRp.onRetry()
    }
}
