/*
 * Click handler that calls reportFeedbackClick on MineCenterViewModel itself.
 */
package com.selretix.chanjing.ui.navigation.mine

private class ReportFeedbackAction(private val model: MineCenterViewModel?) : () -> Unit {
    override fun invoke() {
        MineCenterViewModel.reportFeedbackClick()
    }
}
