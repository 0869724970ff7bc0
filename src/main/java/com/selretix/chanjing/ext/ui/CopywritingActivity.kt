/*
 * Shows two topic pages in a ViewPager2, with tab titles supplied by a TabLayoutMediator and back
 * and location-tip clicks routed through the binding's control object. Selecting a page stores its
 * index in the view model's positionTabs and refreshes that page's list: index 0 loads the hot
 * list, any other index the exclusive list. Each time the screen resumes, both lists are
 * refreshed.
 */
package com.selretix.chanjing.ext.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityCopywritingBinding
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.dialogAccountPosition
import com.selretix.chanjing.ext.itf.IActivityCopyrightView
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 智能文案 as a screen of its own (opened from the script and video editors): the same hot and
 * exclusive topic tabs as CopywritingFragment, on the dark tab pages.
 */
@AndroidEntryPoint
class CopywritingActivity : Hilt_CopywritingActivity<ActivityCopywritingBinding>() {

    private val vm by viewModels<CopywritingRp>()

    override fun bind(savedInstanceState: Bundle?) {
        mBinding.vm = vm
        mBinding.control = object : IActivityCopyrightView {
            override fun onBackClicked() {
                finish()
            }

            // Inside checkLoginAndDo, this opens the position dialog and then clears
            // isShowLocationTip on the stored user. The ?. means a null user is left as null.
            override fun onClickLocationTip() {
                checkLoginAndDo {
                    dialogAccountPosition(this@CopywritingActivity, vm).show()
                    lifecycleScope.launch {
                        UserManager.updateUser {
                            it?.copy(isShowLocationTip = false)
                        }
                    }
                }
            }

            // Clears the same flag as onClickLocationTip, but without the login check or the
            // dialog.
            override fun onCloseLocationTip() {
                lifecycleScope.launch {
                    UserManager.updateUser {
                        it?.copy(isShowLocationTip = false)
                    }
                }
            }
        }
        // Titles and pages share each index.
        val tabTitle = listOf(
            "热门选题",
            "专属选题"
        )
        val tabFragment = listOf(
            CopywritingTabBlackFragment.newInstance(0),
            CopywritingTabBlackFragment.newInstance(1)
        )
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Returns the prebuilt page at that index. Its argument, 0 or 1, matches the title at
            // the same index.
            override fun createFragment(position: Int) = tabFragment[position]

            override fun getItemCount(): Int = tabFragment.size
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            setTabTitle(tabTitle, tab, position)
        }.attach()
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vm.positionTabs.value = position
                // The index also decides which list is refreshed, so a third page would take the
                // exclusive branch.
                if (position == 0) {
                    vm.refreshHotSpotList()
                } else {
                    vm.refreshHotSpotExclusiveList()
                }
            }
        })
        // repeatOnLifecycle runs this block again on every return to RESUMED, so both lists reload
        // then, in addition to the refresh on page selection.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                vm.refreshHotSpotList()
                vm.refreshHotSpotExclusiveList()
            }
        }
    }

    companion object {
        @JvmStatic
        fun setTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
            // The titles list must have an entry for every page index, or this lookup throws.
            tab.text = titles[position]
        }
    }
}
