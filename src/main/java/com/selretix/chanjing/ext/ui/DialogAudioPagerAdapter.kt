/*
 * Builds one PageDialogAudioFragment per page of a ViewPager2 hosted by MyAudioFragment. Each page
 * receives its tab id under the constKeyTabId argument. Positions below tabIds.size take their ids
 * from tabIds, and later positions read the style list of DialogAudioRp's scenes.
 */
package com.selretix.chanjing.ext.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.rp.DialogAudioRp

class DialogAudioPagerAdapter(
    fragment: MyAudioFragment,
    private val tabs: AudiomanCategoryData,
    private val tabIds: List<String>,
    private val dialogVM: Lazy<DialogAudioRp>
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val fragment = PageDialogAudioFragment()
        val bundle = Bundle()
        if (position < tabIds.size) {
            bundle.putString("constKeyTabId", tabIds[position])
        } else {
            // The index is offset by tabIds.size: with 3 tabIds, position 4 reads style[1]. A null
            // scenes or style stores a null id.
            bundle.putString("constKeyTabId", dialogVM.value.scenes.value?.style?.get(position - tabIds.size)?.id)
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        // The page count comes from tabs.style, not from tabIds.
        return tabs.style.size
    }
}
