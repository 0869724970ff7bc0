/*
 * Passes a VoiceListRequest object, not a parameter map, to the API service and returns the
 * Retrofit response unmodified for callers to check.
 */
package com.selretix.component.dh.m

import com.selretix.component.dh.entity.NewAudioManListData
import com.selretix.component.dh.entity.VoiceListRequest
import com.selretix.lib.network.v2.respond.ApiResponse
import retrofit2.Response

suspend fun DhCommonRepository.requestVoiceList(body: VoiceListRequest): Response<ApiResponse<NewAudioManListData>> {
    return apiService.voiceList(body)
}
