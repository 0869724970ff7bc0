package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI

/**
 * Renders the AI tips label with the same 12.dp bottom gap as list rows.
 */
private val searchItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.instance.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}
