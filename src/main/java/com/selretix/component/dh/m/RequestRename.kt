/*
 * Sends the rename parameters through the API service and returns its response without checking
 * success.
 */
package com.selretix.component.dh.m

import com.selretix.lib.network.v2.respond.ApiResponse
import java.util.HashMap
import retrofit2.Response

suspend fun DhCommonRepository.requestRename(params: HashMap<String, String>): Response<ApiResponse<String>> {
    return apiService.rename(params)
}
