/*
 * Shows two topic tabs in a ViewPager2 and binds an activity-scoped CopywritingRp and a
 * CopywritingView click handler into the layout. Selecting a page stores its index in
 * vm.positionTabs, reports analytics events and refreshes the list for that page. Each time the
 * view resumes, both lists refresh. Clicking or closing the location tip sets isShowLocationTip to
 * false on the current user.
 */
package com.selretix.chanjing.ext.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.FragmentCopywritingBinding
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.dialogAccountPosition
import com.selretix.chanjing.ext.homepage_hot_topic_show
import com.selretix.chanjing.ext.homepage_personal_topic_show
import com.selretix.chanjing.ext.homepage_topic_change_click
import com.selretix.chanjing.ext.itf.CopywritingView
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.reportEvent
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 智能文案
 */
@AndroidEntryPoint
class CopywritingFragment : Hilt_CopywritingFragment<FragmentCopywritingBinding>() {

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view.
     */
    private val vm by activityViewModels<CopywritingRp>()

    override fun bind(savedInstanceState: Bundle?) {
        mBinding.vm = vm
        mBinding.control = object : CopywritingView {
            override fun onClickLocationTip() {
                // The dialog and the flag update run only when checkLoginAndDo runs its block. The
                // flag is cleared as soon as the dialog is shown, not when it closes.
                requireActivity().checkLoginAndDo {
                    viewLifecycleOwner.dialogAccountPosition(requireContext(), vm).show()
                    viewLifecycleOwner.lifecycleScope.launch {
                        UserManager.updateUser {
                            // When there is no current user, the lambda gives null.
                            it?.copy(isShowLocationTip = false)
                        }
                    }
                }
            }

            override fun onCloseLocationTip() {
                Timber.d("UserManager.onCloseLocationTip")
                // Uses the view's lifecycle scope, so the update is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    UserManager.updateUser {
                        it?.copy(isShowLocationTip = false)
                    }
                }
            }
        }
        val tabTitle = listOf(
            "热门选题",
            "专属选题"
        )
        val tabFragment = listOf(
            CopywritingTabFragment.newInstance(0),
            CopywritingTabFragment.newInstance(1)
        )
        // Returns pre-built instances. Index 0 is the hot tab and index 1 is the exclusive tab,
        // matching tabTitle.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) =
                tabFragment[position]

            override fun getItemCount(): Int {
                return tabFragment.size
            }
        }
        // Titles are looked up by position, so tabTitle and tabFragment must keep the same length
        // and order.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vm.positionTabs.value = position
                reportEvent(
                    homepage_topic_change_click.copy(
                        optValue = position.toString()
                    )
                )
                // Position 0 refreshes the hot list. Any other position refreshes the exclusive
                // list.
                if (position == 0) {
                    vm.refreshHotSpotList()
                    reportEvent(homepage_hot_topic_show)
                } else {
                    vm.refreshHotSpotExclusiveList()
                    reportEvent(homepage_personal_topic_show)
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again on every return to RESUMED, such as coming back from another
            // screen, and is cancelled when the view drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vm.refreshHotSpotList()
                vm.refreshHotSpotExclusiveList()
            }
        }
    }

}
