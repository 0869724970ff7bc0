/*
 * Reloads home data for a logged-in user; otherwise it resets the UI state, hides the works area
 * and selects the second tab with digitalHumanAdapter.
 */
package com.selretix.chanjing.ui.fragment

import android.view.View
import com.selretix.chanjing.app.manager.UserManager

fun HomeFragmentNew.reLoadData() {
    if (UserManager.hasToken()) {
        loadHomeData()
        viewModel.refreshData()
    } else {
        viewModel.resetUiState()
        viewBinding.worksArea.visibility = View.GONE
        viewBinding.mainScrollView.requestLayout()
        viewBinding.tabDigitalHuman.getTabAt(1)?.select()
        viewBinding.rvDigitalHuman.adapter = digitalHumanAdapter
    }
}
