/*
 * Makes one community-follow request for a single template id and returns the outcome as a Result,
 * so a thrown exception becomes a failure value.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.AiCommunityFollow

/**
 * 通过 [AigcVideoGenerateRp.requestAiCommunityFollow] 拉取模版对应的跟随任务。
 */
class FollowDeferredFetch(
    private val rp: AigcVideoGenerateRp,
    private val tplId: String,
) {
    /** 发起请求，异常包装为失败的 [Result]。 */
    suspend fun run(): Result<AiCommunityFollow.Response> = runCatching {
        rp.requestAiCommunityFollow(tplId)
    }
}
