/*
 * Swaps the shared digital-human list between two adapters when a tab is selected. Each selection
 * reloads data, redraws the list from the view model's current state, re-attaches the scroll
 * tracker and sends two analytics events. The listener reaches straight into HomeFragmentNew's
 * binding, adapters, view model and tracker. `requireContext` throws if the fragment is detached,
 * so it must only fire while attached. Unselect and reselect do nothing, so tapping the active tab
 * again triggers no reload.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.report.DBAttributes
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent

class DigitalHumanTabListener(private val fragment: HomeFragmentNew) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab gives a null position, and positions other than 0 and 1 match no branch; in
        // both cases nothing happens.
        when (tab?.position) {
            0 -> {
                fragment.viewBinding.rvDigitalHuman.adapter = fragment.myDigitalHumanAdapter
                // Without a token the adapter is still swapped and the list rendered, just without
                // a fresh load.
                if (UserManager.hasToken()) {
                    fragment.loadMyDigitalHumans()
                }
                // Renders the state value read at this moment, so the list first shows whatever
                // the view model already holds.
                fragment.renderDigitalHumanList(fragment.viewModel.uiState.value)
                // The key names the list now shown, so tracking data is kept apart per tab.
                fragment.recyclerViewTracker.attach(
                    fragment.viewBinding.rvDigitalHuman,
                    "my_digital_human_list"
                )
                MobclickAgent.onEvent(
                    fragment.requireContext(),
                    "homepage_myavatar_tab_click"
                )
                Report.getInstance().reportEvent(
                    DBAttributes(
                        "首页",
                        "点击",
                        "数字人模块点击我的数字人tab",
                        "",
                        "",
                    )
                )
            }
            // 公共数字人
            1 -> {
                fragment.viewBinding.rvDigitalHuman.adapter = fragment.publicDigitalHumanAdapter
                // Unlike the first tab, the public list is reloaded on every selection, whether or
                // not a token exists.
                fragment.viewModel.loadPublicDigitalHumans()
                fragment.renderDigitalHumanList(fragment.viewModel.uiState.value)
                fragment.recyclerViewTracker.attach(
                    fragment.viewBinding.rvDigitalHuman,
                    "public_digital_human_list"
                )
                MobclickAgent.onEvent(
                    fragment.requireContext(),
                    "homepage_pbavatar_tab_click"
                )
                Report.getInstance().reportEvent(
                    DBAttributes(
                        "首页",
                        "点击",
                        "数字人模块点击公共数字人tab",
                        "",
                        "",
                    )
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
