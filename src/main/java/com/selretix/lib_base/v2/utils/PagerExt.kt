package com.selretix.lib_base.v2.utils

import com.selretix.lib_base.BaseFragment

/**
 * Marks a fragment that a ViewPager2 adapter hosts: a pager resumes only the page on screen, so the
 * fragment's lazy initialisation then runs when its page is first shown.
 */
fun BaseFragment<*>.setInPager(inPager: Boolean) {
    setLazyInitFirst(inPager)
}
