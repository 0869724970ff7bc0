/*
 * Wraps the backend calls of a digital-human feature around the shared apiService from
 * CommonRepository. Most methods either build a small string-keyed map or pass a request object
 * straight through, and return the result of NetworkCallExt.single wrapped around the apiService
 * call. Some methods take an Int index that selects a code string from one of the three arrays on
 * the class, so callers must pass an index in range. The suspend methods workPrice and
 * imgGenerateVideo instead call apiService directly, one after another, and report failures by
 * throwing.
 */
package com.selretix.component.dh.m

import com.selretix.component.dh.base.CommonRepository
import com.selretix.component.dh.entity.AiCreationToVideoSubmit
import com.selretix.component.dh.entity.AigcHistoryList
import com.selretix.component.dh.entity.AigcModelsCalculatePrice
import com.selretix.component.dh.entity.AigcModelsList
import com.selretix.component.dh.entity.CheckAuthVideoParams
import com.selretix.component.dh.entity.SubmitVideoInfoEntity
import com.selretix.component.dh.entity.UploadCommonCheck
import com.selretix.component.dh.entity.VoiceListRequest
import com.selretix.component.dh.vm.ToolsWorkPrice
import com.selretix.component.dh.vm.UploadVideoViewModel
import com.selretix.lib.network.v2.ext.NetworkCallExt
import com.sf.trtms.component.marketnew.util.MapUtils
import kotlinx.coroutines.delay

class DhCommonRepository : CommonRepository() {

    /**
     * Sent as "size" by obtainRecentlyVoiceList, so the server is asked for three recent voices.
     */
    val recentlyVoiceListSize = 3

    /**
     * Index table for obtainText: 0 gives "auth" and 1 gives "material". Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    val obtainTextTypeArray = arrayOf("auth", "material")

    /**
     * Index table for obtainOssSign's "service" value: 0 gives "person_trained" and 1 gives
     * "person_auth".
     */
    val ossUploadImageType = arrayOf("person_trained", "person_auth")

    /**
     * Index table for checkCompliance: 0 gives "audio", 1 gives "video" and 2 gives "img".
     */
    val mediaType = arrayOf("audio", "video", "img")

    /**
     * 获取最近使用的声音列表
     */
    fun obtainRecentlyVoiceList() = MapUtils.createHashMap<String, Int>(1).let { params ->
        params["size"] = recentlyVoiceListSize
        NetworkCallExt.single {
            apiService.recentlyVoiceList(params)
        }
    }

    /**
     * 获取声音列表
     */
    fun obtainCategoryVoiceList() = NetworkCallExt.single {
        apiService.categoryVoiceList()
    }

    /**
     * 查询授权视频
     */
    fun obtainAuthorizationVideo() = NetworkCallExt.single {
        apiService.authHistoryVideo()
    }

    /**
     * 获取OSS上传签名
     *
     * @param filename 文件名称
     */
    fun obtainOssSign(type: Int, filename: String?) = MapUtils.createHashMap<String, String>(2).let { params ->
        params["name"] = filename ?: ""
        // A null filename has already become an empty name. An index outside 0..1 throws here,
        // before any call is built.
        params["service"] = ossUploadImageType[type]
        NetworkCallExt.single {
            apiService.ossSign(params)
        }
    }

    /**
     * 检验授权信息
     *
     * @param body 授权信息
     */
    fun checkAuthVideo(body: CheckAuthVideoParams) = NetworkCallExt.single {
        apiService.checkAuthVideo(body)
    }

    /**
     * 授权课程初始化
     */
    fun bootstrapGuideVideoList() = NetworkCallExt.single {
        apiService.bootstrapGuideVideoList()
    }

    /**
     * 提交形象定制
     */
    fun submitCustomBasePerson(entity: SubmitVideoInfoEntity) = NetworkCallExt.single {
        apiService.submitCustomBasePerson(entity)
    }

    /**
     * 检验上传文件是否合规
     */
    fun checkCompliance(type: Int, request: UploadCommonCheck.Request) = NetworkCallExt.single {
        // The array lookup sits inside the block handed to NetworkCallExt.single, so a bad index
        // fails wherever that block runs.
        apiService.checkCompliance(mediaType[type], request)
    }

    /**
     * 检验视频质量
     */
    fun checkVideoQuality(videoUrl: String) = MapUtils.createHashMap<String, String>(1).let { params ->
        params["video_url"] = videoUrl
        NetworkCallExt.single {
            apiService.checkVideoQuality(params)
        }
    }

    /**
     * 查看视频质量详情
     */
    fun checkVideoQualityStatus(id: String) = MapUtils.createHashMap<String, String>(1).let { params ->
        params["id"] = id
        NetworkCallExt.single {
            apiService.checkVideoQualityStatus(params)
        }
    }

    /**
     * 图片生成视频的价格：按 imgGenerateVideo 所用的同一模型（模型列表第一个）计一张图片的价
     */
    suspend fun workPrice(): ToolsWorkPrice {
        // An empty modelCode is sent, and the first returned model is used. imgGenerateVideo picks
        // its model the same way, so the price matches the model that generates.
        val modelsListResponse = apiService.aigcModelsList(AigcModelsList.Request(modelCode = ""))
        // takeIf passes only when the HTTP call succeeded and the body's isSuccess is true. A null
        // body, an empty list or either flag failing throws with the HTTP status message.
        val model = modelsListResponse.body()?.takeIf { modelsListResponse.isSuccessful && it.isSuccess }
            ?.data?.models?.firstOrNull()
            ?: throw Throwable(modelsListResponse.message())
        // numberOfImages is 1 because imgGenerateVideo submits exactly one reference image.
        val response = apiService.aigcModelsCalculatePrice(
            AigcModelsCalculatePrice.Request(modelId = model.id, numberOfImages = 1)
        )
        val price = response.body()?.takeIf { response.isSuccessful && it.isSuccess }?.data
            ?: throw Throwable(response.message())
        return ToolsWorkPrice(price = price.finalPrice, originPrice = price.originPrice)
    }

    /**
     * 图片生成视频，提交任务后轮询直到任务结束
     */
    suspend fun imgGenerateVideo(imageUrl: String): UploadVideoViewModel.Img2Video {
        val modelsListResponse = apiService.aigcModelsList(AigcModelsList.Request(modelCode = ""))
        val modelList = modelsListResponse.body()
        // HTTP-level failure is reported with the HTTP message. Business-level failure is checked
        // next and uses the server's msg instead.
        if (!modelsListResponse.isSuccessful || null == modelList) {
            throw Throwable(modelsListResponse.message())
        }
        val model = modelList.data?.models?.firstOrNull()
        if (!modelList.isSuccess || null == model) {
            // "model list is null" is the fallback text used when the server gave no msg.
            throw Throwable(modelList.msg ?: "model list is null")
        }
        val response = apiService.aiCreationToVideoSubmit(
            AiCreationToVideoSubmit.Request(
                modelId = model.id,
                refImgUrl = listOf(imageUrl), name = "videoName"
            )
        )
        val taskIdResponse = response.body()
        if (!response.isSuccessful || taskIdResponse == null) {
            throw Throwable(response.message())
        }
        val taskId = taskIdResponse.data
        // check throws IllegalStateException. A null msg still yields the text "null" through
        // toString.
        check(taskIdResponse.isSuccess && taskId != null && taskId.isNotEmpty()) {
            taskIdResponse.msg.toString()
        }
        // The first status query runs at once, with no delay.
        var taskResponse = apiService.aiCreationTaskPage(
            AigcHistoryList.Request(
                taskIds = listOf(taskId)
            )
        )
        // The loop has no attempt limit. It ends only by returning or throwing; cancelling the
        // coroutine stops it at delay.
        while (true) {
            val task = taskResponse.body()
            check(taskResponse.isSuccessful && task != null) {
                taskResponse.message()
            }
            val aigcHistory = task.data?.list?.firstOrNull()
            // require throws IllegalArgumentException here, while the other failed checks in this
            // loop throw IllegalStateException.
            require(null != aigcHistory) {
                task.msg ?: "task is null"
            }
            // Statuses are compared as exact strings. Any value other than Success, Error, Fail or
            // Cancelled keeps polling, including unknown ones.
            if (aigcHistory.progressDesc == "Success") {
                check(!aigcHistory.outputUrl.isNullOrEmpty()) {
                    "task outputUrl is null or empty"
                }
                // Only the first output URL is returned, paired with the submitted task id.
                return UploadVideoViewModel.Img2Video(taskId, aigcHistory.outputUrl.first())
            } else if (aigcHistory.progressDesc == "Error" || aigcHistory.progressDesc == "Fail" || aigcHistory.progressDesc == "Cancelled") {
                error("task progressDesc is ${aigcHistory.progressDesc}")
            } else {
                // Queries run about 2 s apart, plus network time. For example, a task that
                // finishes at 7 s is seen on the fifth query, at roughly 8 s.
                delay(2000)
                taskResponse = apiService.aiCreationTaskPage(
                    AigcHistoryList.Request(
                        taskIds = listOf(taskId)
                    )
                )
            }
        }
    }

    /**
     * 获取数字人声音列表
     *
     * @param request 请求参数
     */
    fun obtainMineDigitalVoiceList(request: VoiceListRequest) = NetworkCallExt.single {
        apiService.mineDigitalVoiceList(request)
    }

    /**
     * 获取分享码
     */
    fun obtainShareCode() = NetworkCallExt.single {
        apiService.obtainShareCode()
    }

    /**
     * 获取声音列表
     *
     * @param request 请求参数
     */
    fun obtainVoiceList(request: VoiceListRequest) = NetworkCallExt.single {
        apiService.voiceList(request)
    }

    /**
     * 获取文本
     *
     * @param type 文本类型
     * @param id 可选id，为空时不传
     */
    fun obtainText(type: Int, id: String?) =
        MapUtils.createHashMap<String, String>(if (id.isNullOrEmpty()) 1 else 2).let { params ->
            params["type"] = obtainTextTypeArray[type]
            // id is added only when non-empty, which matches the capacity of 1 or 2 chosen above.
            if (!id.isNullOrEmpty()) {
                params["id"] = id
            }
            NetworkCallExt.single {
                apiService.obtainText(params)
            }
        }

    /**
     * 获取数字人详情
     *
     * @param id 数字人唯一id
     */
    fun obtainDetail(id: String) = MapUtils.createHashMap<String, String>(2).let { params ->
        params["id"] = id
        NetworkCallExt.single {
            apiService.obtainDetail(params)
        }
    }

    /**
     * 创建数字人详情
     *
     * @param id 数字人唯一id
     */
    fun makeDetail(id: String) = MapUtils.createHashMap<String, String>(2).let { params ->
        params["id"] = id
        // makeDetail sends the same single id parameter as obtainDetail but calls a different
        // endpoint.
        NetworkCallExt.single {
            apiService.makeDetail(params)
        }
    }

    /**
     * 重命名数字人
     *
     * @param id 数字人唯一id
     * @param name 数字人名称
     */
    fun rename(name: String, id: String) = MapUtils.createHashMap<String, String>(2).let { params ->
        params["id"] = id
        // The parameter order is name then id, so callers passing positional arguments must follow
        // that order.
        params["name"] = name
        NetworkCallExt.single {
            apiService.rename(params)
        }
    }

    /**
     * 获取配置
     */
    fun config() = NetworkCallExt.single { apiService.config() }
}
