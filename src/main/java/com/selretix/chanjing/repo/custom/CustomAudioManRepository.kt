/*
 * Loads the user's custom voice list by posting paging parameters to the custom list endpoint. The
 * reply is parsed into a DataResponse whose data is CustomAudioManListData, and it is returned to
 * the caller without further checks.
 */
package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomAudioManListData
import org.json.JSONObject

/**
 * 自定义声音网络层
 * 中文说明：统一封装自定义声音相关接口调用。
 */
object CustomAudioManRepository {

    fun fetchCustomAudioManList(): DataResponse<CustomAudioManListData> {
        // One large page so the whole list comes back at once
        val params = JSONObject().apply {
            put("page", 1)
            put("page_size", 9999)
        }
        val request = HttpManager.createRequest("/audioman/custom_list")
        request.post(params)
        return request.fetchParameterized(
            DataResponse::class.java,
            CustomAudioManListData::class.java,
            Any::class.java
        )
    }
}
