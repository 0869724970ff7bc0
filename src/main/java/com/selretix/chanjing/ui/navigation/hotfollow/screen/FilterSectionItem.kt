/*
 * Renders one rank-filter section as a lazy list item, picked by index from the section list. It
 * pairs each section with its option list and the `MutableState` that holds its current choice.
 * Writing to a state from a chip callback changes what the next render of this item reads as
 * selected. Fans and Duration allow several choices, while the other sections allow one.
 * SubIndustry and Anchor build their options at render time, while the other sections use fixed
 * lists.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.anim.oneShotShine
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankAnchorOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.rankDiggOptions
import com.selretix.chanjing.ui.navigation.hotfollow.proto.rankFansCountOptions
import com.selretix.chanjing.ui.navigation.hotfollow.proto.rankPublishTimeOptions
import com.selretix.chanjing.ui.navigation.hotfollow.proto.rankSortOptions
import com.selretix.chanjing.ui.navigation.hotfollow.proto.rankVideoTimeOptions

/**
 * Renders one section of the rank filter panel; the selected section gets a one-shot shine.
 */
class FilterSectionItem(
    private val sections: List<RankFilterSection>,
    private val selectedSection: RankFilterSection,
    private val onClick: () -> Unit,
    private val timeState: MutableState<String>,
    private val sortState: MutableState<String>,
    private val fansState: MutableState<List<String>>,
    private val diggState: MutableState<String>,
    private val durationState: MutableState<List<String>>,
    private val industry: RankIndustryOption,
    private val subIndustryState: MutableState<String>,
    private val anchors: List<RankAnchorOption>,
    private val anchorState: MutableState<String>,
) {
    /**
     * Runs as an extension on `LazyItemScope`, so it can only be called inside a lazy list item.
     * The index must be within `sections` or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val section = sections[index]
        // The shine applies only when the section equals `selectedSection`. Every section gets the
        // same `onClick`, which receives no index, so the caller cannot tell which section was
        // tapped.
        Column(
            modifier = oneShotShine(Modifier.fillMaxWidth(), selected = selectedSection == section, onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            showFilterSectionTitle(title = section.title)
            when (section) {
                RankFilterSection.Time -> {
                    val options = rankPublishTimeOptions
                    val selected = timeState.value
                    // Single choice: tapping a chip replaces the stored value. Tapping the chip
                    // that is already chosen writes the same value again, so it stays chosen,
                    // unlike SubIndustry and Anchor.
                    val onSelect: (String) -> Unit = { timeState.value = it }
                    showFilterChipGrid(options = options, selected = selected, onSelect = onSelect)
                }
                RankFilterSection.Sort -> {
                    val options = rankSortOptions
                    val selected = sortState.value
                    val onSelect: (String) -> Unit = { sortState.value = it }
                    showFilterChipGrid(options = options, selected = selected, onSelect = onSelect)
                }
                RankFilterSection.Fans -> {
                    val options = rankFansCountOptions
                    val selected = fansState.value
                    // Reads `fansState.value` when the tap happens, not the `selected` list
                    // captured at render, so two taps before a new render still build on each
                    // other.
                    val onToggle: (String) -> Unit = { fansState.value = toggleFilterValue(it, fansState.value) }
                    showMultiFilterChipGrid(
                        options = options,
                        selectedValues = selected,
                        onToggle = onToggle,
                    )
                }
                RankFilterSection.Digg -> {
                    val options = rankDiggOptions
                    val selected = diggState.value
                    val onSelect: (String) -> Unit = { diggState.value = it }
                    showFilterChipGrid(options = options, selected = selected, onSelect = onSelect)
                }
                RankFilterSection.Duration -> {
                    val options = rankVideoTimeOptions
                    val selected = durationState.value
                    // Uses the same multi-select toggle as Fans, applied to the duration list.
                    val onToggle: (String) -> Unit = { durationState.value = toggleFilterValue(it, durationState.value) }
                    showMultiFilterChipGrid(
                        options = options,
                        selectedValues = selected,
                        onToggle = onToggle,
                    )
                }
                RankFilterSection.SubIndustry -> {
                    // This extra option always comes first. Its value is the same one the clear
                    // rule below writes, so clearing a choice makes this chip the selected one.
                    val prefix = listOf(RankFilterOption(value = "", label = "不限"))
                    val industryList: List<RankFilterOption> = industry.children.map { industryChild ->
                        RankFilterOption(value = industryChild.value, label = industryChild.label)
                    }
                    // For example, an industry with two children yields three chips: the prefix
                    // option followed by the two children in their order.
                    val options = prefix + industryList
                    val selected = subIndustryState.value
                    // Selecting the already selected value clears it
                    val onSelect: (String) -> Unit = { subIndustryState.value = if (subIndustryState.value == it) "" else it }
                    showFilterChipGrid(options = options, selected = selected, onSelect = onSelect)
                }
                RankFilterSection.Anchor -> {
                    // Unlike SubIndustry, the anchor list has no extra first option. After a
                    // choice is cleared, no chip matches unless one anchor has that same value.
                    val options: List<RankFilterOption> = anchors.map { anchor ->
                        RankFilterOption(value = anchor.value, label = anchor.label)
                    }
                    val selected = anchorState.value
                    // Selecting the already selected value clears it
                    val onSelect: (String) -> Unit = { anchorState.value = if (anchorState.value == it) "" else it }
                    showFilterChipGrid(options = options, selected = selected, onSelect = onSelect)
                }
            }
        }
    }
}
