/*
 * Sets a pager adapter on the dialog's ViewPager once and links the pager to the TabLayout. The
 * first tabs get titles from string resources and the later tabs from category style names.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.databinding.DialogDelVoiceBinding
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.google.android.material.tabs.TabLayoutMediator

/**
 * ViewPager 绑定 + TabLayout 标题
 */
internal class TabBinder(
    private val binding: DialogDelVoiceBinding,
    private val fragment: MyAudioFragment,
    private val tabIds: List<String>,
    private val dialogVM: Lazy<DialogAudioRp>,
    private val tabTitles: List<Int>
) {
    /**
     * Only a call made while the pager has no adapter builds anything. Later calls do nothing,
     * even when the data differs.
     */
    fun bind(data: AudiomanCategoryData?) {
        if (binding.viewPager.adapter == null) {
            val adapter = DialogAudioPagerAdapter(fragment, data!!, tabIds, dialogVM)
            binding.viewPager.adapter = adapter
            // Example: with three titles, position 3 shows style[0].name and position 4 shows
            // style[1].name.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
                tab.setText(
                    if (pos < tabTitles.size) fragment.getString(tabTitles[pos])
                    else data?.style?.get(pos - tabTitles.size)?.name
                )
            }.attach()
        }
    }
}
