/*
 * Fetches recommendation topics and hotspots from the backend as cold coroutine Flows. Each public
 * method builds a GET request through HttpManager with JSON query parameters and reads the reply
 * as DataResponse<RecommendationData>. It then emits either that reply or a synthesized code-500
 * response. Request work runs on Dispatchers.IO, and failures are turned into emitted error
 * values, so collectors normally get one response rather than an exception. Nothing runs until a
 * caller collects, and each collection sends a fresh request.
 */
package com.selretix.chanjing.repo.inspiration

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * The class holds no fields, so its methods share no state and can be called in any order or
 * concurrently. The four methods differ only in endpoint path, query keys and the random value.
 */
class InspirationRepository {
    
    /**
     * 获取灵感话题
     */
    fun getInspirationTopics(): Flow<DataResponse<RecommendationData>> = flow {
        // The try covers building, sending and parsing the request. Any Exception thrown there
        // becomes an emitted response instead of failing the flow.
        try {
            // Sends an empty topic with random 10, so this call is not tied to any one topic.
            val queryParams = JSONObject().apply {
                put("topic", "")
                put("random", 10)
            }
            
            // Builds a new request object on every collection, so repeated collection never reuses
            // state from an earlier call.
            val request = HttpManager.createRequest("/ai_create/recommendation_topic")
            request.skipToken = true
            request.get(queryParams)
            // Parses the body into a DataResponse whose data is typed as RecommendationData, using
            // the three class arguments to describe that generic shape.
            val response: DataResponse<RecommendationData> =
                request.asParameterized(DataResponse::class.java, RecommendationData::class.java, Any::class.java)
            
            // Logs only code and msg, so the data payload never reaches the log.
            LogPrinter.logMessage("API响应: code=${response.code}, msg=${response.msg}")
            
            // A reply with null data is not forwarded. Example: a server reply of code 200 with
            // data null is emitted as code 500, msg "数据为空", with an empty RecommendationData.
            if (response.data != null) {
                emit(response)
            } else {
                // Emits a non-null, default-constructed RecommendationData in the error response,
                // so collectors can read data without a null check. They must use code or msg to
                // tell failure from success.
                val errorResponse = DataResponse<RecommendationData>(
                    code = 500,
                    msg = "数据为空",
                    data = RecommendationData()
                )
                emit(errorResponse)
            }
            
        } catch (e: Exception) {
            // Logs the exception with its cause, then converts it. The message falls back to
            // "未知错误" when the exception has none.
            LogPrinter.logWarning("获取推荐话题失败", e)
            
            // 返回错误响应而不是抛出异常
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = e.message ?: "未知错误",
                data = RecommendationData()
            )
            emit(errorResponse)
        }
    }.flowOn(Dispatchers.IO) // 确保在IO线程执行
        .catch { exception ->
            // 额外的异常保护
            LogPrinter.logWarning("Flow异常", exception)
            // Catches only exceptions that escape upstream of this operator, including from the
            // flowOn hop. It does not catch exceptions thrown by the collector's own code.
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = exception.message ?: "未知错误",
                data = RecommendationData()
            )
            emit(errorResponse)
        }
    
    /**
     * 获取推荐热点
     */
    fun getRecommendHotspots(topic: String): Flow<DataResponse<RecommendationData>> = flow {
        // Logs the topic before the request, so a later failure log can be matched to its input.
        LogPrinter.logMessage("开始获取推荐热点，话题：$topic")
        try {
            val queryParams = JSONObject().apply {
                // Uses the caller's topic with a fixed random of 8, against the same
                // recommendation_topic path that getInspirationTopics uses.
                put("topic", topic)
                put("random", 8)
            }
            val request = HttpManager.createRequest("/ai_create/recommendation_topic")
            request.skipToken = true
            request.get(queryParams)
            val response: DataResponse<RecommendationData> =
                request.asParameterized(DataResponse::class.java, RecommendationData::class.java, Any::class.java)
            
            LogPrinter.logMessage("API响应: code=${response.code}, msg=${response.msg}")
            
            // Handles null data the same way as getInspirationTopics: code 500 with msg "数据为空" and
            // an empty RecommendationData.
            if (response.data != null) {
                emit(response)
            } else {
                val errorResponse = DataResponse<RecommendationData>(
                    code = 500,
                    msg = "数据为空",
                    data = RecommendationData()
                )
                emit(errorResponse)
            }
            
        } catch (e: Exception) {
            LogPrinter.logWarning("获取推荐热点失败", e)
            
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = e.message ?: "未知错误",
                data = RecommendationData()
            )
            emit(errorResponse)
        }
    }.flowOn(Dispatchers.IO) // 确保在IO线程执行
        .catch { exception ->
            // 额外的异常保护
            LogPrinter.logWarning("Flow异常", exception)
            // This is the same outer fallback as the other methods, so every failure path here
            // yields code 500.
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = exception.message ?: "未知错误",
                data = RecommendationData()
            )
            emit(errorResponse)
        }

    
    /**
     * 获取推荐热点
     * @param random 随机数量
     * @param topic 话题
     */
    fun getRecommendationHotspots(
        random: Int,
        topic: String
    ): Flow<DataResponse<RecommendationData>> = flow {
        // This is the only method where the caller supplies random. The value is passed to the
        // server unchecked, so zero or negative values are not rejected here.
        LogPrinter.logMessage("开始获取推荐热点，话题：$topic，随机数量：$random")
        
        try {
            val queryParams = JSONObject().apply {
                put("topic", topic)
                put("random", random)
            }
            
            // Queries the recommendation_hotspot path; the other three methods query
            // recommendation_topic.
            val request = HttpManager.createRequest("/ai_create/recommendation_hotspot")
            request.skipToken = true
            request.get(queryParams)
            val response: DataResponse<RecommendationData> = request.asParameterized(
                DataResponse::class.java,
                RecommendationData::class.java,
                Any::class.java
            )
            
            LogPrinter.logMessage("API响应: code=${response.code}, msg=${response.msg}")
            
            if (response.data != null) {
                emit(response)
            } else {
                val errorResponse = DataResponse<RecommendationData>(
                    code = 500,
                    msg = "数据为空",
                    data = RecommendationData()
                )
                // Emits a code-500 response with an empty RecommendationData when the hotspot
                // reply has no data.
                emit(errorResponse)
            }
            
        } catch (e: Exception) {
            LogPrinter.logWarning("获取推荐热点失败", e)
            
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = e.message ?: "未知错误",
                data = RecommendationData()
            )
            emit(errorResponse)
        }
    }.flowOn(Dispatchers.IO) // 确保在IO线程执行
        .catch { exception ->
            // 额外的异常保护
            LogPrinter.logWarning("Flow异常", exception)
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = exception.message ?: "未知错误",
                data = RecommendationData()
            )
            emit(errorResponse)
        }

    /**
     * 获取推荐话题
     */
    fun getRecommendationTopics(): Flow<DataResponse<RecommendationData>> = flow {
        // Fixes random to 1 and sends no topic key at all, unlike getInspirationTopics, which
        // sends topic as an empty string.
        val random = 1
        LogPrinter.logMessage("开始获取推荐话题，随机数量：$random")
        
        try {
            val queryParams = JSONObject().apply {
                put("random", random)
            }
            
            val request = HttpManager.createRequest("/ai_create/recommendation_topic")
            request.skipToken = true
            request.get(queryParams)
            val response: DataResponse<RecommendationData> = request.asParameterized(
                DataResponse::class.java,
                RecommendationData::class.java,
                Any::class.java
            )
            
            LogPrinter.logMessage("API响应: code=${response.code}, msg=${response.msg}")
            
            // Forwards the server reply unchanged when data is present, keeping whatever code and
            // msg the server returned.
            if (response.data != null) {
                emit(response)
            } else {
                val errorResponse = DataResponse<RecommendationData>(
                    code = 500,
                    msg = "数据为空",
                    data = RecommendationData()
                )
                emit(errorResponse)
            }
            
        } catch (e: Exception) {
            LogPrinter.logWarning("获取推荐话题失败", e)
            
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = e.message ?: "未知错误",
                data = RecommendationData()
            )
            // Emits the converted exception as code 500, using the same message fallback as the
            // other methods.
            emit(errorResponse)
        }
    }.flowOn(Dispatchers.IO) // 确保在IO线程执行
        .catch { exception ->
            // 额外的异常保护
            LogPrinter.logWarning("Flow异常", exception)
            val errorResponse = DataResponse<RecommendationData>(
                code = 500,
                msg = exception.message ?: "未知错误",
                data = RecommendationData()
            )
            // Emits the outer-catch fallback, the last error path in this method.
            emit(errorResponse)
        }
}
