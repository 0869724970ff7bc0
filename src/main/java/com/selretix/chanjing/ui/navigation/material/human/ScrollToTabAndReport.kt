/*
 * Animates the pager to the given page, then reports a click event carrying the tab's label. The
 * scroll suspends, so the report is sent only after it finishes, and not at all if the scroll is
 * cancelled.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.pager.PagerState
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

private suspend fun scrollToTabAndReport(
    secondPagerState: PagerState,
    idx: Int,
    tab: MediaTab
) {
    secondPagerState.animateScrollToPage(idx)
    SimpleReport.materialTabHumanChildClick(tab.label).reportEvent()
}
