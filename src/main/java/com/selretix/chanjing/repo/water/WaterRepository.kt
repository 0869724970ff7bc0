/*
 * Wraps each watermark call on the injected API in a cold Flow that runs on the IO dispatcher and
 * emits the response payload once on success. All four methods handle failure the same way: a 401
 * code throws RetrofitThrowable, which ends the flow with an error, while any other failure is
 * passed to MissingViewReporter and no value is emitted. A video export is submitted with
 * submitExportVideoTask and then queried by task id with queryExportVideoTask.
 */
package com.selretix.chanjing.repo.water

import com.selretix.chanjing.entity.water.WaterEntity
import com.selretix.chanjing.entity.water.WaterParams
import com.selretix.chanjing.entity.water.WaterResultEntity
import com.selretix.chanjing.entity.water.WithoutWatermarkEntity
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.MissingViewReporter

class WaterRepository(val waterApi: WaterApi) {

    // 查询免水印的权益
    fun isNoWithoutWatermark(projectId: String): Flow<WithoutWatermarkEntity?> {
        // Nothing is requested until the flow is collected, and each collection sends a new
        // request.
        return flow {
            val response: ResponseDto<WithoutWatermarkEntity?> =
                waterApi.isNoWithoutWatermark(projectId = projectId)
            if (response.isSuccess()) {
                // The payload may be null even when the call succeeds, so collectors must handle a
                // null emission.
                emit(response.data)
            } else {
                // Only 401 becomes an exception, so the collector can tell an auth failure apart
                // from other failure codes.
                if (response.code == 401) {
                    throw RetrofitThrowable(401)
                }
                // On this path the flow emits nothing, so a collector waiting for a result gets no
                // value.
                MissingViewReporter.report("fetch novice guide task fail e:${response.msg}")
            }
        }.flowOn(Dispatchers.IO)
    }

    // 去水印，导出image 图片
    fun queryExportWaterImg(url: String): Flow<WaterResultEntity?> {
        return flow {
            // Only url is set in the request body for an image export.
            val response: ResponseDto<WaterResultEntity?> = waterApi.exportWaterImg(
                body = WaterParams(
                    url = url,
                )
            )
            if (response.isSuccess()) {
                emit(response.data)
            } else {
                if (response.code == 401) {
                    throw RetrofitThrowable(401)
                }
                MissingViewReporter.report("fetch novice guide task fail e:${response.msg}")
            }
        }.flowOn(Dispatchers.IO)
    }

    // 去水印导出视频
    fun submitExportVideoTask(
        LinkId: String,
        artifactType: String,
    ): Flow<WaterEntity?> {
        // Unlike the image export, this body carries linkId and artifactType instead of a url.
        return flow {
            // LinkId is sent as the link_id of the export request.
            val response: ResponseDto<WaterEntity?> = waterApi.createVideoTask(
                body = WaterParams(
                    linkId = LinkId,
                    artifactType = artifactType,
                )
            )
            if (response.isSuccess()) {
                emit(response.data)
            } else {
                if (response.code == 401) {
                    throw RetrofitThrowable(401)
                }
                MissingViewReporter.report("fetch novice guide task fail e:${response.msg}")
            }
        }.flowOn(Dispatchers.IO)
    }

    // 去水印，导出视频查询
    fun queryExportVideoTask(taskId: Int): Flow<WaterResultEntity?> {
        // Each collection sends one status query, so checking the task again means collecting a
        // new flow.
        return flow {
            val response: ResponseDto<WaterResultEntity?> =
                waterApi.queryCreateVideoTaskResult(taskId = taskId)
            if (response.isSuccess()) {
                emit(response.data)
            } else {
                if (response.code == 401) {
                    throw RetrofitThrowable(401)
                }
                MissingViewReporter.report("fetch novice guide task fail e:${response.msg}")
            }
        }.flowOn(Dispatchers.IO)
    }


}
