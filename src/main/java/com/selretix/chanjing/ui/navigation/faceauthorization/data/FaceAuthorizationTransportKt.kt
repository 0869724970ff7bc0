/*
 * Turns an OkHttp Call into a suspending call that yields the status code and full body text as an
 * AuthorizationHttpResponse. Transport failures and body read failures become a
 * FaceAuthorizationException of kind REQUEST_FAILED; a non-2xx status is not an error here and is
 * passed through.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun Call.awaitResponse(): AuthorizationHttpResponse =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(
            object : Callback {
                override fun onFailure(
                    call: Call,
                    e: IOException,
                ) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(
                            FaceAuthorizationException(
                                FaceAuthorizationException.Kind.REQUEST_FAILED,
                                "网络请求失败，请检查网络后重试",
                            ),
                        )
                    }
                }

                override fun onResponse(
                    call: Call,
                    response: Response,
                ) {
                    // use closes the response on every path, including the early return after a
                    // failed read.
                    response.use {
                        val body =
                            try {
                                // The whole body is buffered into memory, and a missing body reads
                                // as an empty string.
                                response.body?.string().orEmpty()
                            } catch (_: IOException) {
                                if (continuation.isActive) {
                                    continuation.resumeWithException(
                                        FaceAuthorizationException(
                                            FaceAuthorizationException.Kind.REQUEST_FAILED,
                                            "响应读取失败，请稍后继续查询",
                                        ),
                                    )
                                }
                                return
                            }
                        val accepted =
                            AuthorizationHttpResponse(
                                status = response.code,
                                body = body,
                            )
                        if (continuation.isActive) {
                            continuation.resume(accepted)
                        }
                    }
                }
            },
        )
    }
