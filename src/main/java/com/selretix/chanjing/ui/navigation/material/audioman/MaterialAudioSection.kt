package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI

/**
 * Held at top level, so every recomposition reuses one lambda; the 12.dp bottom padding spaces the
 * next row.
 */
private val aiTipsItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.instance.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}
