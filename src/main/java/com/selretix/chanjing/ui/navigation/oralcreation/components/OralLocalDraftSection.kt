package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * OralLocalDraftSection-scoped file-level lambda for the retry label.
 */
internal val _oral_local_draft_controls_rowscope__retryLabel: @Composable RowScope.() -> Unit = {
    Text(text = "重试")
}
