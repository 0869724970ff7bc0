package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * OralDraftBatchActionBar-scoped file-level composable lambdas.
 */
internal val oral_draft_batch_action_bar_rowscope__deleteLabel: @Composable RowScope.() -> Unit = {
    Text(text = "删除")
}
