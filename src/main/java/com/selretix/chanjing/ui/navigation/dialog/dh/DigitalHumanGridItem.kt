/*
 * Renders one cell of a paged grid of digital-human entries and decides what card to draw for the
 * item at the given index and which gestures that card offers. It first merges the item's own
 * presentation with the current selections, so the card can show a chosen variant or aggregate
 * member. It then derives flags for the applied selection, the editor selection, the guide
 * highlight, the badge and loading. Click, long-press and variant gestures are handed to the
 * presenter, and each variant action also sets favDialog to true. All of this ends in one
 * DigitalHumanItemChip call.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

/**
 * Meant to be called per cell from a lazy grid with the scope and index of that cell. Reading
 * items[index] goes through LazyPagingItems, so it counts as an access that can prompt the paging
 * library to load more pages.
 */
@Composable
internal fun digitalHumanGridItem(
    items: LazyPagingItems<DigitalHumanListItem>,
    selectedHumanFlow: SelectedPublicDigitalHuman?,
    selectedAggregateBinding: SelectedEditorAggregateCardBinding?,
    selectedHumanFlowVariantPickerList: List<DigitalHumanListItem>,
    selectedHumanFlowSelection: DigitalHumanSelection?,
    isSubmitEnabled: Boolean,
    onSubmit: (() -> Unit)?,
    isRefreshing: Boolean,
    selectedTab: MediaTab,
    editorSelection: PublicSelection?,
    editorDigitalHuman: DigitalHumanSelection?,
    presenter: DigitalHumanRp,
    floatBtnFav: Boolean,
    filterGuideShown: State<Boolean>,
    favDialog: MutableState<Boolean>,
    scope: LazyGridItemScope,
    index: Int,
) {
    val item = items[index]
    // A null slot is a paging placeholder that is not loaded yet, and nothing is drawn for it.
    if (item != null) {
        // The card shows the currently selected variant of the matching item instead of its default one
        val presentation = when (item) {
            is DigitalHumanListItem.Public -> {
                // The selected human only overrides this card when its spuId equals the item's
                // spuId. Every other Public card falls through to its own presentation.
                val selectedHuman = selectedHumanFlow?.takeIf { it.selection.spuId == item.spuId }
                if (selectedHuman != null) {
                    val displaySkuId = item.presentation.displaySkuId
                    // Example: with displaySkuId "a" and selected skuId "b", the card takes the
                    // selected name and preview. If displaySkuId is null or already equals the
                    // selected sku, the item's own name and preview are kept.
                    val showSelectedSku = displaySkuId != null && displaySkuId != selectedHuman.selection.skuId
                    // stableId always comes from the list item, so the cell keeps its identity
                    // while other fields come from the selection. variantCount takes the largest
                    // of three counts. Example: item 1, selected 3, picker list 5 gives 5.
                    selectedHuman.presentation.copy(
                        stableId = item.presentation.stableId,
                        name = if (showSelectedSku) {
                            selectedHuman.presentation.name.ifBlank { item.presentation.name }
                        } else {
                            item.presentation.name
                        },
                        previewUrl = if (showSelectedSku) {
                            selectedHuman.presentation.previewUrl?.takeIf(String::isNotBlank)
                                ?: item.presentation.previewUrl
                        } else {
                            item.presentation.previewUrl
                        },
                        variantCount = maxOf(
                            item.presentation.variantCount,
                            selectedHuman.presentation.variantCount,
                            selectedHumanFlowVariantPickerList.size,
                        ),
                    )
                } else {
                    item.presentation
                }
            }

            is DigitalHumanListItem.EditorAggregate -> {
                // The aggregate binding applies only to the card whose aggregateKey matches.
                val binding = selectedAggregateBinding
                    ?.takeIf { it.aggregateKey == item.aggregate.aggregateKey }
                if (binding != null) {
                    val selectedHuman = binding.selected
                    val member = binding.member
                    // The default member keeps the aggregate's own name and preview. Any other
                    // member shows its name and picture, falling back to the aggregate's values
                    // when they are blank.
                    val isDefaultMember = member.personId == item.defaultPersonId
                    selectedHuman.presentation.copy(
                        stableId = item.presentation.stableId,
                        name = if (isDefaultMember) {
                            item.presentation.name
                        } else {
                            member.name.takeIf(String::isNotBlank) ?: item.presentation.name
                        },
                        previewUrl = if (isDefaultMember) {
                            item.presentation.previewUrl
                        } else {
                            member.resolvePicUrl.takeIf(String::isNotBlank)
                                ?: item.presentation.previewUrl
                        },
                        variantCount = maxOf(
                            item.presentation.variantCount,
                            selectedHuman.presentation.variantCount,
                            selectedHumanFlowVariantPickerList.size,
                        ),
                    )
                } else {
                    item.presentation
                }
            }

            is DigitalHumanListItem.FavoriteSku -> item.presentation.copy(
                variantCount = maxOf(
                    item.presentation.variantCount,
                    selectedHumanFlow?.takeIf { it.selection.skuId == item.skuId }
                        ?.presentation?.variantCount ?: 0,
                    selectedHumanFlowVariantPickerList.size.takeIf { editorSelection?.skuId == item.skuId } ?: 0,
                )
            )

            is DigitalHumanListItem.EditorFavorite -> item.presentation.copy(
                variantCount = maxOf(
                    item.presentation.variantCount,
                    selectedHumanFlow?.takeIf { item.value.skuId == it.selection.skuId }
                        ?.presentation?.variantCount ?: 0,
                    selectedHumanFlowVariantPickerList.size.takeIf { item.value.skuId == editorSelection?.skuId }
                        ?: 0,
                )
            )

            is DigitalHumanListItem.Runtime -> item.presentation
        }

        // The applied selection is separate from the editor selection and marks the card as last
        // used. A null, Empty or SmartMatch selection never marks any card.
        val applied = selectedHumanFlowSelection != null && when (selectedHumanFlowSelection) {
            is DigitalHumanSelection.Public -> when (item) {
                is DigitalHumanListItem.Public -> {
                    val spuId = selectedHumanFlowSelection.value.spuId
                    if (spuId != null) {
                        spuId == item.spuId
                    } else {
                        selectedHumanFlowSelection.value.skuId == item.presentation.displaySkuId
                    }
                }

                is DigitalHumanListItem.FavoriteSku -> selectedHumanFlowSelection.value.skuId == item.skuId

                is DigitalHumanListItem.EditorAggregate -> {
                    val spuId = selectedHumanFlowSelection.value.spuId
                    if (spuId != null) {
                        spuId == item.aggregate.canonicalSpuId
                    } else {
                        selectedHumanFlowSelection.value.skuId == item.presentation.displaySkuId
                    }
                }

                is DigitalHumanListItem.EditorFavorite -> selectedHumanFlowSelection.value.skuId == item.value.skuId

                is DigitalHumanListItem.Runtime -> false
            }

            is DigitalHumanSelection.Runtime -> when (item) {
                is DigitalHumanListItem.EditorAggregate -> item.defaultPersonId == selectedHumanFlowSelection.personId
                is DigitalHumanListItem.EditorFavorite -> item.value.personId == selectedHumanFlowSelection.personId
                is DigitalHumanListItem.Runtime -> item.pojo.id == selectedHumanFlowSelection.personId
                is DigitalHumanListItem.Public, is DigitalHumanListItem.FavoriteSku -> false
            }

            DigitalHumanSelection.Empty, is DigitalHumanSelection.SmartMatch -> false
        }

        // The badge appears only when floatBtnFav is set and the aggregate's kind is exactly
        // "unavailable". Every other case gets no badge.
        val unavailableText = if (floatBtnFav && item is DigitalHumanListItem.EditorAggregate &&
            item.aggregate.kind == "unavailable"
        ) {
            "\u6682\u65e0\u53ef\u7528\u9020\u578b"
        } else {
            null
        }
        val canSubmit = isSubmitEnabled || onSubmit != null
        // While the list refreshes, every cell is drawn as loading.
        val enabled = !isRefreshing
        // The guide highlight goes only to the first cell, only on tabs that support filtering,
        // and only until filterGuideShown becomes true.
        val showFilterGuide = index == 0 && selectedTab.supportsFilter && !filterGuideShown.value

        // Selection here follows the editor's current choice. Public cards match by spuId and
        // FavoriteSku cards by skuId. An aggregate card counts as selected whenever its aggregate
        // is bound, whichever member is chosen.
        val isSelected = when (item) {
            is DigitalHumanListItem.Public -> editorSelection?.spuId == item.spuId
            is DigitalHumanListItem.FavoriteSku -> editorSelection?.skuId == item.skuId
            is DigitalHumanListItem.EditorAggregate -> selectedAggregateBinding != null &&
                selectedAggregateBinding.aggregateKey == item.aggregate.aggregateKey

            is DigitalHumanListItem.EditorFavorite -> {
                // A favorite without a skuId is matched to a Runtime editor selection by personId.
                // Any other editor selection type leaves it unselected.
                val skuId = item.value.skuId
                if (skuId != null) {
                    editorSelection?.skuId == skuId
                } else {
                    (editorDigitalHuman as? DigitalHumanSelection.Runtime)?.personId == item.value.personId
                }
            }

            is DigitalHumanListItem.Runtime ->
                (editorDigitalHuman as? DigitalHumanSelection.Runtime)?.personId == item.pojo.id
        }

        // The click handler is built through rememberThrottleClick. onSubmit is passed through
        // unchanged, so the presenter receives it even when it is null.
        val onClick = rememberThrottleClick {
            presenter.onItemClick(item, onSubmit)
        }

        // Long-press toggles the favorite for every kind except Runtime, which gets no long-press.
        // It passes the merged presentation, not item.presentation.
        val onFavToggle: (() -> Unit)? = when (item) {
            is DigitalHumanListItem.Public,
            is DigitalHumanListItem.FavoriteSku,
            is DigitalHumanListItem.EditorAggregate,
            is DigitalHumanListItem.EditorFavorite -> {
                { presenter.toggleFavorite(item, presentation) }
            }

            is DigitalHumanListItem.Runtime -> null
        }

        // Variant picking is not offered on the favorite tab
        val onPreviewFlip: (() -> Unit)? = if (selectedTab == MediaTab.FAVORITE) {
            null
        } else {
            // The Public check uses the merged variantCount. A picker list longer than one can
            // therefore enable the flip even when the item itself reports a single variant.
            when (item) {
                is DigitalHumanListItem.Public -> item.takeIf { presentation.variantCount > 1 }
                    ?.let { publicItem ->
                        {
                            presenter.openVariantPicker(publicItem, presentation)
                            // favDialog is set after the presenter call in every variant action.
                            favDialog.value = true
                        }
                    }

                is DigitalHumanListItem.FavoriteSku -> when {
                    // Example: a FavoriteSku with a spuId and skuCount 1 still gets the remote
                    // picker when it is the editor's selected sku and the picker list holds 3
                    // entries.
                    item.spuId != null && (item.skuCount > 1 ||
                        editorSelection?.skuId == item.skuId && selectedHumanFlowVariantPickerList.size > 1) -> {
                        {
                            presenter.openVariantPicker(item, presentation)
                            favDialog.value = true
                        }
                    }

                    // Without a spuId, only the already loaded picker list is offered, through the
                    // local picker. This happens only when this sku is the editor's selection.
                    item.spuId == null && editorSelection?.skuId == item.skuId &&
                        selectedHumanFlowVariantPickerList.size > 1 -> {
                        {
                            presenter.openLocalVariantPicker(item, selectedHumanFlowVariantPickerList)
                            favDialog.value = true
                        }
                    }

                    else -> null
                }

                is DigitalHumanListItem.EditorAggregate -> item.takeIf { it.memberCount > 1 }
                    ?.let { aggregate ->
                        {
                            // The whole paged item list is passed along with the aggregate. The
                            // action exists only when memberCount is above 1.
                            presenter.openAggregateMembers(items, aggregate)
                            favDialog.value = true
                        }
                    }

                is DigitalHumanListItem.EditorFavorite -> {
                    val skuId = item.value.skuId
                    val matches = if (skuId != null) {
                        skuId == editorSelection?.skuId
                    } else {
                        (editorDigitalHuman as? DigitalHumanSelection.Runtime)?.personId == item.value.personId
                    }
                    // The action also needs a non-null editorSelection, because that selection is
                    // what the presenter receives.
                    editorSelection?.takeIf { matches && selectedHumanFlowVariantPickerList.size > 1 }
                        ?.let { selection ->
                            {
                                presenter.openEditorFavoriteVariants(
                                    selection,
                                    item,
                                    selectedHumanFlowVariantPickerList
                                )
                                favDialog.value = true
                            }
                        }
                }

                is DigitalHumanListItem.Runtime -> null
            }
        }

        // The applied card is marked as last used, the first-cell guide shows the long-press
        // hint, and an unavailable aggregate shows its label as a badge. The cells shimmer while
        // the list refreshes.
        DigitalHumanItemChip(
            scope = scope,
            presentation = presentation,
            selected = isSelected,
            loading = !enabled,
            gradientEnabled = showFilterGuide,
            showLastUsed = applied,
            badgeText = unavailableText,
            onClick = onClick,
            onLongClick = onFavToggle,
            onVariantClick = onPreviewFlip,
        )
    }
}
