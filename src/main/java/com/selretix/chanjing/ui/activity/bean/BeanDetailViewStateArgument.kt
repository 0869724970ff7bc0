/*
 * Parcelable pair of type and dimension that the state's secondary constructor takes.
 */
package com.selretix.chanjing.ui.activity.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BeanDetailViewStateArgument(
    val type: String,
    val dimension: String
) : Parcelable
