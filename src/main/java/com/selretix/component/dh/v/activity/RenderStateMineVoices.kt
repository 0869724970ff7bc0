package com.selretix.component.dh.v.activity

import com.selretix.component.dh.entity.RecentlyVoiceEntity

internal class RenderStateMineVoices(
    private val activity: CharacterSetupActivity,
    private val headerItem: RecentlyVoiceEntity,
) {

    suspend operator fun invoke() {
        // Suspends while the flow is collected; each emission goes to RenderVoiceListCollector.
        activity.chooseVoiceViewModel.mineVoiceListFlow.collect(RenderVoiceListCollector(headerItem, activity))
    }
}
