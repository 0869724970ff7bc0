package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowCreateReqConfig
import kotlinx.coroutines.flow.FlowCollector

// ==================================================================================
// 配置流收集
// ==================================================================================

/** create-config 流收集器，同步到 [HotFollowEntryRp.mutableScriptForm]。 */
internal class HotFollowEntryRpConfigCollector(private val rp: HotFollowEntryRp) : FlowCollector<HotFollowCreateReqConfig> {
    override suspend fun emit(value: HotFollowCreateReqConfig) {
        // Only duration and more come from the config; every other script form field is kept, and
        // the merged form is normalized before it is published.
        rp.mutableScriptForm.value = rp.normalizeScriptForm(
            rp.mutableScriptForm.value.copy(
                duration = value.duration,
                more = value.more,
            )
        )
    }
}
