/*
 * Suspend action that delegates to the view model's loadMore and suspends until that call returns.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

internal class LoadMoreAction(
    private val homeWorkViewModel: VideoAndDraftViewModel
) {
    suspend operator fun invoke() {
        homeWorkViewModel.loadMore()
    }
}
