package com.selretix.chanjing.ui.navigation.aigc.vm

/**
 * 以 null 参数重新调用 [requestAiCommunityFollow]。
 */
internal suspend fun AigcInputRp.requestAiCommunityFollowResume() {
    // Passes null; no caller state reaches this request.
    requestAiCommunityFollow(null)
}
