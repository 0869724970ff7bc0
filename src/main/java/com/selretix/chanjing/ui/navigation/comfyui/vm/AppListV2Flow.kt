/*
 * Maps a flow of list responses to a flow of app-item lists. It collects the upstream through an
 * AppListV2Collector, which emits exactly one list for each response.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AppstoreListV2Dto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppListV2Flow(private val upstream: Flow<ResponseDto<AppstoreListV2Dto.Response>>) :
    Flow<List<AppstoreListV2Dto.Response.AppItem>> {
    override suspend fun collect(collector: FlowCollector<List<AppstoreListV2Dto.Response.AppItem>>) {
        upstream.collect(
            AppListV2Collector(collector)
        )
    }
}
