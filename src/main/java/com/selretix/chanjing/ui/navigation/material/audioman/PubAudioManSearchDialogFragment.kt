package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.Composable

/**
 * The dialog always hands over this one fixed lambda as its content.
 */
private val searchDialogContent: @Composable () -> Unit = {
    PubAudioManSearchScreenImpl()
}
