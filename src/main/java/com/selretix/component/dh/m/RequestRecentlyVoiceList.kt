/*
 * Passes integer-valued parameters to the API service and hands back the Retrofit response as is,
 * leaving status checks to callers.
 */
package com.selretix.component.dh.m

import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.lib.network.v2.respond.ApiResponse
import java.util.HashMap
import retrofit2.Response

suspend fun DhCommonRepository.requestRecentlyVoiceList(params: HashMap<String, Int>): Response<ApiResponse<List<RecentlyVoiceEntity>>> {
    return apiService.recentlyVoiceList(params)
}
