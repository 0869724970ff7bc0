/*
 * Starts the home screen's loads for every user: banners, the tool list, then templates. After a
 * 100 ms pause it either refreshes the login state and loads works, or clears works and hides
 * their area.
 */
package com.selretix.chanjing.ui.fragment

import android.view.View
import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.delay

internal class HomeDataLoader(private val fragment: HomeFragmentNew) {
    suspend fun load() {
        fragment.viewModel.loadBanners()
        fragment.viewModel.appListV2()
        fragment.viewModel.loadTemplates()
        delay(100)
        val hasToken = UserManager.hasToken()
        if (hasToken) {
            fragment.refreshLoginState()
            fragment.viewModel.loadWorks()
        } else {
            fragment.viewModel.clearWorks()
            fragment.viewBinding.worksArea.visibility = View.GONE
        }
    }
}
