/*
 * Pairs an account session with the view generation that owns it.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

data class CreativeViewSession(
    val account: CreativeSession,
    val generation: Long,
)
