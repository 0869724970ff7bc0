package com.selretix.widget.tablayout.helper

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Ties a MagicIndicator to a ViewPager2: every page callback of the pager is forwarded to the
 * indicator's navigator.
 */
object ViewPagerHelper {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(IndicatorPageChangeCallback(indicator))
    }
}
