/*
 * Fetches text data through the API service using string parameters and returns the Retrofit
 * response without inspecting it.
 */
package com.selretix.component.dh.m

import com.selretix.component.dh.entity.AuthTextEntity
import com.selretix.lib.network.v2.respond.ApiResponse
import java.util.HashMap
import retrofit2.Response

suspend fun DhCommonRepository.requestText(params: HashMap<String, String>): Response<ApiResponse<AuthTextEntity>> {
    return apiService.obtainText(params)
}
