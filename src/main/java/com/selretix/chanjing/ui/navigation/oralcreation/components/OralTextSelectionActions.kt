package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.Composable

/**
 * Renders nothing, so the selection actions slot stays empty.
 */
internal val `oral_text_selection_actions_textselectionactionsscope_composable_lambda`: @Composable () -> Unit = {
}
