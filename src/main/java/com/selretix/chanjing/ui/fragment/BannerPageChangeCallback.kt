/*
 * Keeps the home fragment's currentBannerPosition in step with whichever ViewPager2 banner page is
 * selected.
 */
package com.selretix.chanjing.ui.fragment

import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeCallback(private val homeFragment: HomeFragmentNew) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // 记录当前页位置到Fragment的currentBannerPosition
        homeFragment.currentBannerPosition = position
    }
}
