/*
 * Declares an empty sealed interface; no subtypes are declared in this file.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.itf

sealed interface HotFollowScriptItf{

}
