/*
 * Turns each list response into its app items. It passes an empty list downstream when the code is
 * not 0 or when the data or list is null.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AppstoreListV2Dto
import kotlinx.coroutines.flow.FlowCollector

class AppListV2Collector(private val downstream: FlowCollector<List<AppstoreListV2Dto.Response.AppItem>>) :
    FlowCollector<ResponseDto<AppstoreListV2Dto.Response>> {
    override suspend fun emit(value: ResponseDto<AppstoreListV2Dto.Response>) {
        val dto = value.takeIf { it.code == 0 }
        downstream.emit(dto?.data?.list ?: emptyList())
    }
}
