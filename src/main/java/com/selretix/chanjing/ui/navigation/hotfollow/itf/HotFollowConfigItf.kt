/*
 * Declares an empty sealed marker interface; its subtypes must share this module and package.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.itf

sealed interface HotFollowConfigItf
