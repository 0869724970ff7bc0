/*
 * Update check result; upgrade is nullable, so read it null-safely even when has is true.
 */
package com.selretix.chanjing.entity

data class AppUpdateInfoResponse(
    val has:Boolean,
    val upgrade:AppUpdateInfo?
)
