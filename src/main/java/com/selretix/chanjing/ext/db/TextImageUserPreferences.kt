/*
 * Immutable value that bundles a user's text-image flags and an optional saved config.
 */
package com.selretix.chanjing.ext.db

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreference

/**
 * With no arguments there is no owner, both flags are false and there is no config.
 */
data class TextImageUserPreferences(
    val ownerUserId: Long? = null,
    val historyShown: Boolean = false,
    val referenceShown: Boolean = false,
    val config: TextImageConfigPreference? = null,
)
