/*
 * Reports a feedback click through the view model's companion, but only when a model instance is
 * present.
 */
package com.selretix.chanjing.ui.navigation.mine

private class NewNoLoginCardVipClick(private val model: MineCenterViewModel?) {
    operator fun invoke() {
        if (model != null) {
            MineCenterViewModel.reportFeedbackClick()
        }
    }
}
