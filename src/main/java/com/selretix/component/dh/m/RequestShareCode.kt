/*
 * Requests a share code with no parameters and returns the service's response as received.
 */
package com.selretix.component.dh.m

import com.selretix.lib.network.v2.respond.ApiResponse
import retrofit2.Response

suspend fun DhCommonRepository.requestShareCode(): Response<ApiResponse<String>> {
    return apiService.obtainShareCode()
}
