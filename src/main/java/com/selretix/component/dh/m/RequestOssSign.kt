/*
 * Forwards a sign request's string parameters to the repository's API service and returns the
 * Retrofit response unchanged.
 */
package com.selretix.component.dh.m

import com.selretix.component.dh.entity.NewOssTempSignData
import com.selretix.lib.network.v2.respond.ApiResponse
import java.util.HashMap
import retrofit2.Response

suspend fun DhCommonRepository.requestOssSign(params: HashMap<String, String>): Response<ApiResponse<NewOssTempSignData>> {
    return apiService.ossSign(params)
}
