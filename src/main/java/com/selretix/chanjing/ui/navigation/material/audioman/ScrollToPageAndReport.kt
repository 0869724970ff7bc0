/*
 * Animates the pager to the chosen tab, then reports the click using the tab's label.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.pager.PagerState

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

suspend fun scrollToPageAndReport(
    secondPagerState: PagerState,
    idx: Int,
    tab: MediaTab,
) {
    secondPagerState.animateScrollToPage(idx)
    // The report is sent only after the scroll completes, so it is skipped if the coroutine is
    // cancelled during the scroll.
    reportEvent(SimpleReport.materialTabAudioChildClick(tab.label))
}
