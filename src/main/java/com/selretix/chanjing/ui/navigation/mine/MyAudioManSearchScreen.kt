/*
 * Two top-level lambdas for lazy lists: shimmerItem draws one voice placeholder row and ignores
 * its index, and aiTipsItem draws the AI-content tips label with 12dp bottom padding.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.navigation.mine.video.VoiceShimmerItem

val shimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
    VoiceShimmerItem()
}
val aiTipsItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}
