/*
 * Describes one serializable choice for the hot-follow single-select route, with its value,
 * display text and an optional icon.
 */
package com.selretix.chanjing.nav

import androidx.annotation.DrawableRes
import kotlinx.serialization.Serializable

@Serializable
data class HotFollowOptionSelectItem(
   val value:String,
   val title:String,
   val desc:String,
   val icon:String = "",
   @DrawableRes val iconRes:Int = 0,
)
