/*
 * Sets up the paged tabs of the voice dialog, once, when the pager has no adapter yet. The pager
 * gets one page per fixed tab, followed by one page per style in the category data. The tab strip
 * is linked to the pager through TabLayoutMediator. Each page is a PageDialogAudioFragment whose
 * arguments hold its tab id under constKeyTabId. Fixed tabs take their titles from string
 * resources and style tabs use the style's name.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.ui.PageDialogAudioFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal suspend fun bindCategoryTabs(
    binding: DialogDelVoiceBinding,
    activity: FragmentActivity,
    tabs: List<String>,
    dialogVM: DialogAudioRp,
    tabTitles: List<Int>,
    it: AudiomanCategoryData
) {
    // A pager that already has an adapter keeps it, so category data passed on later calls changes
    // neither the page count nor the titles.
    if (binding.viewPager.adapter == null) {
        binding.viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int {
                // The fixed tabs come before the scene styles.
                return tabs.size + it.style.size
            }

            override fun createFragment(position: Int): Fragment {
                val pageDialogAudioFragment = PageDialogAudioFragment()
                pageDialogAudioFragment.arguments = Bundle().apply {
                    if (position < tabs.size) {
                        putString(
                            "constKeyTabId",
                            tabs[position]
                        )
                    } else {
                        // 分类
                        val styleBean =
                            dialogVM.scenes.value?.style?.get(position - tabs.size)
                        putString(
                            "constKeyTabId",
                            styleBean?.id
                        )
                    }
                }
                return pageDialogAudioFragment
            }
        }
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    var tabTxt: String? = null
                    if (position < tabTitles.size) {
                        tabTxt = activity.getString(tabTitles.get(position))
                    } else {
                        // Titles use the same offset, measured against tabTitles.size, and a null
                        // style name leaves the tab without text.
                        val textId = it.style.get(position - tabTitles.size)
                        tabTxt = textId?.name
                    }
                    tab.text = tabTxt
                }

            }
        ).attach()

    }
}
