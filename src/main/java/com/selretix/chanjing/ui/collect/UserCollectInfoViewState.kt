/*
 * Holds every form field, the pending UI effect and the progress of the submit request.
 */
package com.selretix.chanjing.ui.collect

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * Each text field starts empty, and submit treats an empty field as not answered. submitRequest
 * stays Uninitialized until the first post.
 */
data class UserCollectInfoViewState(
    val industryCategoryContent: String = "",
    val industryTypeCategoryContent: String = "",
    val channelCategoryContent: String = "",
    val teamScaleCategoryContent: String = "",
    val otherIndustry: String = "",
    val otherChannel: String = "",
    val otherTeamScale: String = "",
    val purposeCategoryContent: String = "",
    val otherPurpose: String = "",
    val platformList: List<String> = emptyList(),
    val otherPlatform: String = "",
    val uiEffect: UIEffect? = null,
    val update: Boolean = false,
    val submitRequest: Async<Boolean> = Uninitialized,
) : MavericksState
