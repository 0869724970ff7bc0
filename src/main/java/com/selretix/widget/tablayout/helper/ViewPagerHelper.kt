package com.selretix.widget.tablayout.helper

/**
 * Declares no members and adds no behaviour in this package.
 */
object ViewPagerHelper
