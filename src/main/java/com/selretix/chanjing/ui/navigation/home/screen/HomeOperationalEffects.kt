@file:JvmName("HomeOperationalEffectsKt")

package com.selretix.chanjing.ui.navigation.home.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.navigation.home.components.HomeNoticeCard
import com.selretix.chanjing.ui.navigation.home.components.HomeNoticeItem
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.component.dh.entity.notice.MakeNoticeItem

/**
 * The home page's operational layer: each time it becomes enabled it loads the home config and the
 * make notices, and it shows those notices as cards at the bottom of the page while enabled.
 * Closing a card removes it and deletes its notice on the server.
 */
@Composable
fun HomeOperationalEffects(model: HomeViewModel, enabled: Boolean, modifier: Modifier = Modifier) {
    val notices = remember { mutableStateListOf<MakeNoticeItem>() }
    LaunchedEffect(enabled) {
        if (!enabled) return@LaunchedEffect
        model.loadConfig()
        model.fetchMakeNotices { items ->
            notices.clear()
            notices.addAll(items)
        }
    }
    AnimatedVisibility(visible = enabled && notices.isNotEmpty(), modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            notices.toList().forEach { item ->
                HomeNoticeCard(
                    item = HomeNoticeItem.Make(item),
                    onDigitalPersonClick = { null },
                    onClose = {
                        notices.remove(item)
                        model.deleteMakeNotice(item.id.orEmpty(), item.source_type.orEmpty())
                    },
                )
            }
        }
    }
}
