package com.selretix.lib_utils

/**
 * A singleton object with no members, so it holds no state.
 */
object ScreenshotUtil
