/*
 * Optional owner user id plus two pending flags, null and false by default.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

data class TextImageCoachmarkState(
    val ownerUserId: Long? = null,
    val historyPending: Boolean = false,
    val referencePending: Boolean = false,
)
