/*
 * Renders one row of the home template grid inside a lazy list: the entry at the given index holds
 * a list of community items, and each item is shown as an equally weighted HomeTemplateCard. The
 * row reads the selected tag from tagState and the active template index from indexState. It
 * derives one visible fraction from the list state, which every card in the row shares. Each
 * card's actions are built once per activity, Rp and item, and are kept across recompositions.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeTemplateCard
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

internal class HomeTemplateRowItem(
    private val items: List<Any>,
    private val listState: LazyListState,
    private val tagState: State<HomeTemplateState>,
    private val indexState: MutableIntState,
    private val density: Density,
    private val expanded: Boolean,
    private val activity: FragmentActivity,
    private val feedRp: HomeTemplateFeedRp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast is unchecked: at runtime only the fact that the entry is a List is verified, so
        // a wrong element type fails later, where an element is used.
        val rowItems = items[index] as List<AiCommunityList.Response.Item>
        val selectedTag = tagState.value.selectedTag
        // With no selected tag the row draws nothing at all, not even its background.
        if (selectedTag == null) return
        val selectedTagId = tagState.value.selectedTagId
        val activeTemplateIndex = indexState.intValue
        // Reading indexState outside the derived state makes a new active template index rebuild
        // it through the remember keys; a new list state, index or tag id does the same.
        val visibleFraction = remember(
            listState,
            index,
            selectedTagId,
            activeTemplateIndex
        ) { derivedStateOf { homeVisibleFraction(listState, density, index, indexState) } }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 0.05f))
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            rowItems.forEach { item ->
                HomeTemplateCard(
                    item = item,
                    selectedTag = selectedTag,
                    resourceLayoutCompact = expanded,
                    visibleFraction = visibleFraction.value,
                    primaryAction = remember(activity, feedRp, item) { templateCardAction(activity, feedRp, item) },
                    secondaryAction = remember(activity, feedRp, item) {
                        templateCardSecondaryAction(activity, feedRp, item)
                    },
                    modifier = Modifier.weight(1f)
                )
            }
            // A lone card would otherwise fill the whole row. The spacer takes the other weight
            // share, so on a 360dp row, minus 16dp of padding and 8dp of spacing, the card and the
            // spacer each get 168dp.
            if (rowItems.size == 1) {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
