package com.selretix.chanjing.ui.navigation.home.v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag

/**
 * One row of the home template feed: up to two template cards of the selected tag side by side.
 * Nothing is drawn without a tag. A card and its action button both open the template; preview
 * videos play only while playEnabled.
 */
@Composable
fun HomeTemplateRow(
    items: List<AiCommunityList.Response.Item>,
    tag: HomeTemplateTag?,
    playEnabled: Boolean,
    onTemplateClick: (AiCommunityList.Response.Item) -> Unit,
) {
    if (tag == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.05f))
            .padding(horizontal = 8.dp)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEach { item ->
            HomeTemplateCard(
                item = item,
                tag = tag,
                isVisible = playEnabled,
                visibleFraction = 1f,
                onClick = { onTemplateClick(item) },
                onAction = { onTemplateClick(item) },
                modifier = Modifier.weight(1f),
            )
        }
        // A lone card gets an equal-weight spacer, so it keeps half the row instead of stretching.
        if (items.size == 1) {
            Spacer(Modifier.weight(1f))
        }
    }
}
