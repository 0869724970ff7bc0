/*
 * Forwards each ViewPager2 page callback unchanged to the MagicIndicator's navigator: scroll
 * state, scroll offset and selection. When no navigator is set, the safe call drops the event.
 */
package com.selretix.widget.tablayout.helper

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class IndicatorPageChangeCallback(val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // navigator is read on every event, so one set after registration still receives later
        // callbacks.
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.navigator?.onPageSelected(position)
    }
}
