package com.selretix.chanjing.ui.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetCopyWritingFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetDigitalHumanFragment

/**
 * @description: 团队素材库
 */
class TeamAssetPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * The tab order follows the activity's three titles: position 0 is digital humans, 1 is audio
     * and 2 is copywriting (the tab with the sort button). Each call makes a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TeamAssetDigitalHumanFragment()
            1 -> TeamAssetAudioFragment()
            else -> TeamAssetCopyWritingFragment()
        }
    }

}
