/*
 * Resets paging to page one, marks the state as refreshing and loading more, then reloads the
 * projects.
 */
package com.selretix.chanjing.ui.vm

internal fun VideoAndDraftViewModel.startRefresh(needLoading: Boolean) {
    page = 1
    mutableUiState.value =
        mutableUiState.value.copy(isLoadingMore = true, isRefreshing = true)
    loadProjects(isRefresh = true, needLoading)
}
