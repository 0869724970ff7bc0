package com.selretix.chanjing.ui.navigation.mine.video

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

/**
 * 刷新视频页全部数据的 suspend 操作。
 */
internal class RefreshVideoPageAction(
    private val homeWorkViewModel: VideoAndDraftViewModel,
    private val draftRp: OralDraftListRp
) {
    suspend operator fun invoke() {
        // Video data refreshes first, and the draft list refreshes
        // after that call returns.
        homeWorkViewModel.refresh()
        draftRp.refresh()
    }
}
