package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowCreateReqConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// ==================================================================================
// 配置流收集
// ==================================================================================

/** create-config 流收集器，同步到 [HotFollowEntryRp.mutableScriptForm]。 */
internal class HotFollowEntryRpConfigCollector(private val rp: HotFollowEntryRp) : FlowCollector<HotFollowCreateReqConfig> {
    override suspend fun emit(value: HotFollowCreateReqConfig) {
        // Only duration and more come from the config; every other script form field is kept, and
        // the merged form is normalized before it is published.
        // update{} retries on a concurrent change, so a theme typed meanwhile is not written over.
        rp.mutableScriptForm.update { rp.normalizeScriptForm(it.copy(duration = value.duration, more = value.more)) }
    }
}
