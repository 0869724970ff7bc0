/*
 * Pairs a stored value with the label shown for it.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.proto

data class RankAnchorOption(val value: String, val label: String)
