/*
 * Builds a cold flow that, when collected, posts the user's name, ID number and face-verification
 * metadata as a JSON body to the face init endpoint, then emits the parsed certification info.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.http.HttpRequestImpl
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.user.RealNameAuthCertificationInfo
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * 实名认证初始化
 */

fun UserRepository.initRealNameCertification(
    name: String,
    idCard: String,
    metaInfo: String
): Flow<RealNameAuthCertificationInfo> =
    flow {
        val param = JSONObject()
            .put("cert_name", name)  //姓名
            .put("cert_no", idCard)  //身份证号
            .put("meta_info", metaInfo)  //face认证需要的参数
            .put("return_url", "https://www.app.example/home/")  //回调地址

        val request: HttpRequestImpl = HttpManager.post("/voice_clone/face/init")
        request.setJsonBodyParams(param)
        val init_response: DataResponse<RealNameAuthCertificationInfo> =
            request.dataParser(DataResponse::class.java, RealNameAuthCertificationInfo::class.java)

        // Emits only when the response reports success and carries non-null data; a success with
        // null data also falls through to the throw, which carries the server's code and message.
        init_response.takeIf { it.isSuccess }?.data
            ?.let { initData ->
                emit(initData)
            }
            ?: throw RetrofitThrowable(init_response.code, init_response.msg)
    }
