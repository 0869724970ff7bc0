package com.selretix.chanjing.ui.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @description: 团队素材库
 */
class TeamAssetPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The tab order follows this list: position 0 is video and position 4 is font. The count is
     * always 5.
     */
    val fragments: List<Fragment> by lazy {
        listOf(
            VideoAssetFragment(),
            PhotosAssetFragment(),
            VoiceAssetFragment(),
            MusicAssetFragment(),
            FontAssetFragment()
        )
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
