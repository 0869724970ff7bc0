/*
 * Turns a stream of preference snapshots into HotFollowCreateReqConfig values by wrapping each
 * downstream collector in HotFollowCreateReqConfigFlowCollector.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowCreateReqConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取创建的视频请求配置
 */
class HotFollowCreateReqConfigFlow(
    private val flow: Flow<Preferences>,
    private val store: UserPreferenceDataStore,
) : Flow<HotFollowCreateReqConfig> {
    override suspend fun collect(collector: FlowCollector<HotFollowCreateReqConfig>) {
        // Each collect call starts a fresh collection of the source flow with a new wrapper.
        flow.collect(HotFollowCreateReqConfigFlowCollector(collector, store))
    }
}
