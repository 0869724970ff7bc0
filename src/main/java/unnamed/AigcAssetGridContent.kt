/*
 * Implements one function object whose behaviour is chosen by the constructor used. The paging
 * constructor sets mode 0, and invoke then fills a LazyGridScope with asset cells. The focus
 * constructor sets mode 1, and invoke then forwards both flags, both requesters and the
 * FocusProperties argument to TimePickerKt.P. The shared fields hold the constructor arguments
 * untyped, so invoke casts them back. The argument passed to invoke must match the mode, or the
 * cast throws.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.TimePickerKt
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf

/**
 * mode 0：填充 AIGC 资产网格内容；mode 1：设置时间选择器的焦点属性
 */
class AigcAssetGridContent : (Any?) -> Any? {
    /**
     * 0 selects grid filling; any other value, which the focus constructor sets to 1, selects the
     * focus branch.
     */
    val mode: Int
    /**
     * Holds the LazyPagingItems in mode 0 and the first FocusRequester in mode 1, so it is only
     * usable after the cast that matches the mode.
     */
    val primary: Any?
    val primaryFlag: Boolean
    /**
     * Holds showAiTips in mode 0 and the second focus flag in mode 1.
     */
    val secondaryFlag: Boolean
    /**
     * Holds the MineAigcAssetItf in mode 0 and the second FocusRequester in mode 1.
     */
    val secondary: Any?

    constructor(
        items: LazyPagingItems<NAIgcResource>,
        showMall: Boolean,
        showAiTips: Boolean,
        itf: MineAigcAssetItf
    ) {
        mode = 0
        primary = items
        primaryFlag = showMall
        secondaryFlag = showAiTips
        secondary = itf
    }

    constructor(
        flag: Boolean,
        requester: FocusRequester,
        otherFlag: Boolean,
        otherRequester: FocusRequester
    ) {
        mode = 1
        primaryFlag = flag
        primary = requester
        secondaryFlag = otherFlag
        secondary = otherRequester
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val items = primary as LazyPagingItems<NAIgcResource>
                val itf = secondary as MineAigcAssetItf
                val showMall = primaryFlag
                val showAiTips = secondaryFlag
                with(arg as LazyGridScope) {
                    // With no loaded items, the grid gets one full-width empty-state row and none
                    // of the trailing rows below.
                    if (items.itemCount == 0) {
                        item(
                            span = { GridItemSpan(this.maxLineSpan) },
                            content = { emptyListItemContent() },
                        )
                    } else {
                        // Adds one cell per item, keyed by id, so ids must be unique across the
                        // grid; a cell whose item is not loaded yet (null) renders nothing.
                        items(
                            count = items.itemCount,
                            key = items.itemKey { it.id },
                            itemContent = {
                                val item = items[it] ?: return@items
                                VideoItemContent(
                                    item = item,
                                    itf = itf
                                )
                            }
                        )

                        // Mall takes precedence: with both flags true only the spacer is added
                        // here, and with both false nothing is added.
                        if (showMall) item(
                            span = { GridItemSpan(this.maxLineSpan) },
                            content = { spacerItemContent() },
                        ) else if (showAiTips) item(
                            span = { GridItemSpan(this.maxLineSpan) },
                            content = { aiTipsItemContent() }
                        )

                        // Always follows the items, so 3 items with showMall false and showAiTips
                        // true give 3 cells, one tips row and this spacer.
                        item(
                            span = { GridItemSpan(this.maxLineSpan) },
                            content = { spacerItemContent() },
                        )

                    }
                }
                // The grid branch yields only Unit; only the focus branch returns a computed
                // value.
                return Unit
            }
            else -> return TimePickerKt.P(
                primaryFlag,
                primary as FocusRequester,
                secondaryFlag,
                secondary as FocusRequester,
                arg as FocusProperties
            )
        }
    }
}
