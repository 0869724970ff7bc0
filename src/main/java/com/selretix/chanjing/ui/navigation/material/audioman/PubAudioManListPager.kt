package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI

/**
 * The LazyItemScope receiver lets this be passed directly as item content.
 */
private val aiTipsItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.instance.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}

/**
 * Keeps the same 12.dp bottom gap as the tips rows, so spacing stays uniform.
 */
private val loadingItem: @Composable LazyItemScope.() -> Unit = {
    AppCommonListLoadingUI(Modifier.padding(bottom = 12.dp))
}

private val loadingFooterItem: @Composable LazyItemScope.() -> Unit = {
    AppCommonListLoadingUI(Modifier.padding(bottom = 12.dp))
}

/**
 * Footer variant renders the same tips label as the header.
 */
private val aiTipsFooterItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.instance.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}
