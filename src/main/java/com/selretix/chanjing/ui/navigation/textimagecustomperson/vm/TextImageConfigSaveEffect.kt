/*
 * Pairs a settings preference with an owner user id that, unlike ConfirmedSettingsEffect, cannot
 * be null.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreference

internal data class TextImageConfigSaveEffect(
    val ownerUserId: Long,
    val preference: TextImageConfigPreference,
)
