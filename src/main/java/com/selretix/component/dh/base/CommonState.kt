/*
 * Mavericks screen states: Initial before anything happens, Base for loading or error alone,
 * Common for a single value, List for paged items.
 */
package com.selretix.component.dh.base

import com.airbnb.mvrx.MavericksState

sealed class CommonState<out T> : MavericksState {
    object Initial : CommonState<Nothing>()

    data class Base(
        val isLoading: Boolean = false,
        val error: String? = null,
    ) : CommonState<Nothing>()

    data class Common<T>(
        val isLoading: Boolean = false,
        val error: String? = null,
        val data: T? = null
    ) : CommonState<T>()

    /**
     * Defaults are page 1, pageSize 20 and hasMore true; items stays null until set, which is
     * distinct from an empty list.
     */
    data class List<T>(
        val isLoading: Boolean = false,
        val error: String? = null,
        val items: kotlin.collections.List<T>? = null,
        val isRefresh: Boolean = false,
        val hasMore: Boolean = true,
        val page: Int = 1,
        val pageSize: Int = 20
    ) : CommonState<T>()
}
