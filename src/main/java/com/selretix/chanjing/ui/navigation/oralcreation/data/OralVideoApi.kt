/*
 * Declares one Retrofit POST call that inserts the path without escaping. The caller supplies the
 * Authorization header and the raw body, and the response comes back unparsed.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface OralVideoApi {
    @Headers("User-Agent:sample-android/2.9.12", "client_id:YOUR_CLIENT_ID", "device:app")
    @POST("{path}")
    suspend fun post(@Header("Authorization") authorization: String, @Path("path", encoded = true) path: String, @Body body: RequestBody): Response<ResponseBody>
}
