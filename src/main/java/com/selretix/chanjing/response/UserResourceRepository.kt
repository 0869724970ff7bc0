/*
 * Wraps user-resource API calls in cold Flows that run the request on the IO dispatcher when
 * collected. Each method checks the response's success flag, then either emits one value and
 * completes or logs and fails the flow with the response message. Only the injected API is shared,
 * and nothing is cached, so every collection sends a fresh request.
 */
package com.selretix.chanjing.response

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.api.UserResourceApi
import com.selretix.chanjing.ext.db.entity.DeleteMyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.DeleteMyScriptResult
import com.selretix.chanjing.ext.db.entity.GenerateScriptConfig
import com.selretix.chanjing.ext.db.entity.HotSpotDirectionRequest
import com.selretix.chanjing.ext.db.entity.HotSpotDirectionResponse
import com.selretix.chanjing.ext.db.entity.MyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.MyScriptResponse
import com.selretix.chanjing.ext.db.entity.SaveMyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.UpdateMyScriptRequestBody
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Injected with the API it delegates every call to and holds no other state.
 */
class UserResourceRepository @Inject constructor(
    val userResourceApi: UserResourceApi
) {

    /**
     * Emits true once on success and ignores any payload, so the collector learns only that the
     * delete went through.
     */
    fun deleteMyScript(body: DeleteMyScriptRequestBody): Flow<Boolean> {
        return flow<Boolean> {
            userResourceApi.deleteMyScript(deleteMyScriptRequestBody = body).apply {
                if (!isSuccess()) {
                    LogPrinter.log("deleteMyScript fail:${msg}")
                    // Throwing here ends the flow with an error carrying the server message, so
                    // emit is never reached and the collector's catch, or its coroutine, receives
                    // the failure.
                    throw Throwable(msg)
                }
                emit(true)
            }
        }.flowOn(Dispatchers.IO)
    }

    fun getMyScriptList(body: MyScriptRequestBody): Flow<MyScriptResponse?> {
        return flow<MyScriptResponse?> {
            userResourceApi.getMyScriptList(myScriptRequestBody = body).apply {
                if (!isSuccess()) {
                    LogPrinter.log("getMyScriptList fail:${msg}")
                    throw Throwable(msg)
                }
                // data passes through unchanged and may be null even on success, hence the
                // nullable element type.
                emit(data)
            }

        }.flowOn(Dispatchers.IO)
    }

    fun getHotSpotDirection(request: HotSpotDirectionRequest): Flow<HotSpotDirectionResponse?> {
        return flow<HotSpotDirectionResponse?> {
            userResourceApi.getHotSpotDirection(hotSpotDirectionRequest = request).apply {
                if (!isSuccess()) {
                    LogPrinter.log("getHotSpotDirection fail:${msg}")
                    throw Throwable(msg)
                }
                emit(data)
            }

        }.flowOn(Dispatchers.IO)
    }


    /**
     * Emits the response data typed as DeleteMyScriptResult, which may be null.
     */
    fun saveMyScript(body: SaveMyScriptRequestBody): Flow<DeleteMyScriptResult?> {
        return flow<DeleteMyScriptResult?> {
            userResourceApi.saveMyScript(saveMyScriptRequestBody = body).apply {
                if (!isSuccess()) {
                    LogPrinter.log("saveMyScript fail:${msg}")
                    throw Throwable(msg)
                }
                emit(data)
            }

        }.flowOn(Dispatchers.IO)
    }

    fun updateMyScript(body: UpdateMyScriptRequestBody): Flow<Boolean?> {
        // Built as flow<Boolean> but returned as Flow<Boolean?>, which Kotlin's covariant Flow
        // allows; only true is ever emitted.
        return flow<Boolean> {

            userResourceApi.updateMyScript(updateMyScriptRequestBody = body).apply {
                if (!isSuccess()) {
                    LogPrinter.log("updateMyScript fail:${msg}")
                    // Unlike the other methods, this failure keeps the response code alongside the
                    // message, so a collector can branch on the code.
                    throw RetrofitThrowable(code,msg)
                }
                emit(true)
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes no input, and each collection fetches the config again.
     */
    fun getGenerateScriptConfig(): Flow<GenerateScriptConfig?> {
        return flow<GenerateScriptConfig?> {
            userResourceApi.getGenerateScriptConfig().apply {
                if (!isSuccess()) {
                    LogPrinter.log("getGenerateScriptConfig fail:${msg}")
                    throw Throwable(msg)

                }
                emit(data)
            }

        }.flowOn(Dispatchers.IO)
    }



}
