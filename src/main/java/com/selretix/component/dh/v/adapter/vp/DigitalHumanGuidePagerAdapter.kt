/*
 * Supplies a ViewPager2 with exactly two GuideFragment pages, and tells each page its own position
 * under the "index" argument.
 */
package com.selretix.component.dh.v.adapter.vp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.component.dh.v.fragment.GuideFragment
import com.selretix.lib_base.v2.utils.setInPager

/**
 * <pre>
 *  desc  : 数字人制作引导页
 * </pre>
 */
class DigitalHumanGuidePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(
        fm,
        lifecycle
    ) {

    override fun getItemCount(): Int {
        // The page count is fixed, so createFragment is only asked for positions 0 and 1, which it
        // passes on unchanged.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = GuideFragment()
        val bundle = Bundle()
        bundle.putInt("index", position)
        fragment.arguments = bundle
        fragment.setInPager(true)
        return fragment
    }
}
