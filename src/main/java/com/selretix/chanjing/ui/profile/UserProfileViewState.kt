/*
 * Immutable Mavericks state for editing a profile: the form fields, a name error, whether saving
 * is enabled, and the async status of loading and saving.
 */
package com.selretix.chanjing.ui.profile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.entity.user.UserInfoData

/**
 * Every field has a default, so the starting state needs no arguments.
 */
data class UserProfileViewState(
    val name: String = "",
    val nameError: String = "",
    val avatar: String = "",
    val saveEnable: Boolean = false,
    val userInfoDataRequest: Async<UserInfoData> = Uninitialized,
    val userInfo: UserInfoData? = null,
    val saveRequest: Async<Boolean> = Uninitialized,
    val uiEffect: UIEffect? = null
) : MavericksState
