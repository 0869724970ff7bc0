/*
 * Pairs a snapshot with its quoted price and a regenerate flag.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

data class CreativeCostRequest(
    val id: Long,
    val snapshot: CreativeSnapshot,
    val price: Int,
    val regenerate: Boolean,
)
