/*
 * Retrofit endpoint that posts an avatar list request with fixed client headers plus
 * caller-supplied ones, and returns a wrapped page.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

import com.selretix.chanjing.ext.net.ResponseDto
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeAvatarApi {
    @POST("custom_dp/list")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app",
    )
    suspend fun list(
        @Body request: HomeAvatarRequest,
        @HeaderMap headers: Map<String, String>,
    ): ResponseDto<HomeAvatarPage>
}
