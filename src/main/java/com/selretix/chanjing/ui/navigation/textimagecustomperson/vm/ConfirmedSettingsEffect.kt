/*
 * Immutable value pairing a settings preference with an optional owner user id and an optional
 * prompt.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreference

internal data class ConfirmedSettingsEffect(
    val ownerUserId: Long?,
    val preference: TextImageConfigPreference,
    val promptToReview: String?,
)
