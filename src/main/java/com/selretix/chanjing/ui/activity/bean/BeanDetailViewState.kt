/*
 * Immutable screen state in which type and dimension select the list, the two Async fields track
 * first-page and next-page requests separately, and detailList holds all pages loaded so far.
 */
package com.selretix.chanjing.ui.activity.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.entity.order.BeanDetail
import com.selretix.chanjing.entity.order.BeanDetailInfo

data class BeanDetailViewState(
    val type: String,
    val dimension: String,
    val loadDetailRequest: Async<BeanDetail> = Uninitialized,
    val loadMoreDetailRequest: Async<BeanDetail> = Uninitialized,
    val detailList: List<BeanDetailInfo> = emptyList(),
    val isLastPage: Boolean = false,
    val showLoading: Boolean = false
) : MavericksState {
    /**
     * Builds the state from the parcelable argument and leaves the other fields at their defaults.
     */
    constructor(argument: BeanDetailViewStateArgument) : this(argument.type, argument.dimension)
}
