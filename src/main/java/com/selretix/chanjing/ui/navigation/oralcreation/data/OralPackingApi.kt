/*
 * Declares a Retrofit GET for packaging templates that returns the raw response, leaving decoding
 * to the caller.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

internal interface OralPackingApi {
    @GET("video_packing/template")
    suspend fun list(
        @Header("Authorization") authorization: String,
    ): Response<ResponseBody>
}
