/*
 * Posts a digital person id to the editor detail endpoint and parses the reply as a DataResponse
 * wrapping the detail DTO. It then emits one DataResponse of EditorDPModel into the collector. The
 * code and msg pass through unchanged. The data is rebuilt field by field into EditorDPModel only
 * when it is non-null, and each figure DTO inside it becomes an EditorFigureModel in the same
 * order.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.editor.EditorFigureModel
import com.selretix.chanjing.net.dto.EditorPubDHDetailDto
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 获取编辑器公共数字人详情仓库实现
 *
 * @param id 数字人ID，唯一标识数字人
 * @param invoke Flow收集器，用于发射数据响应
 * @return 无，通过[invoke]发射数字人详情
 */
internal suspend fun EditorRepositoryGetEditorPublicDigitalPersonDetail2(
    id: String,
    invoke: FlowCollector<DataResponse<EditorDPModel>>,
) {
    // The local value is named JSONObject and shadows the class, so the later post call sends this
    // instance; for id "a1" the body is {"id":"a1"}.
    val JSONObject = JSONObject().apply {
        put("id", id)
    }
    // Exactly one value is emitted per call, and only after the request and parsing finish, so any
    // failure there propagates out before anything is emitted. A null data field stays null in the
    // emitted response rather than becoming an empty model. A null figures list becomes an empty
    // list through orEmpty, so a present model always has a non-null figures list; for example,
    // two figure DTOs yield two EditorFigureModel entries in the same order.
    invoke.emit(
        HttpManager.instance
            .createRequest("/dp_spu/editor_detail")
            .apply { post(JSONObject) }
            .fetchParsed<DataResponse<EditorPubDHDetailDto.Response>>(
                DataResponse::class.java,
                EditorPubDHDetailDto.Response::class.java
            )
            .let { response ->
                DataResponse(
                    response.code,
                    response.msg,
                    response.data?.let { detail ->
                        /**
                         * 构建公共数字人详情模型
                         *
                         * @return EditorDPModel 编辑器数字人模型
                         */
                        EditorDPModel(
                            id = detail.id,
                            name = detail.name,
                            type = detail.type,
                            url = detail.url,
                            picUrl = detail.picUrl,
                            webpUrl = detail.webpUrl,
                            width = detail.width,
                            height = detail.height,
                            audioManId = detail.audioManId,
                            personType = detail.personType,
                            fav = detail.fav,
                            gender = detail.gender,
                            grade = detail.grade,
                            figures = detail.figures.orEmpty().map { data ->
                                /**
                                 * 映射数字人形象数据
                                 *
                                 * @return EditorFigureModel 编辑器数字人形象模型
                                 */
                                EditorFigureModel(
                                    id = data.id,
                                    picPath = data.picPath,
                                    webpPath = data.webpPath,
                                    type = data.type,
                                    url = data.url,
                                    width = data.width,
                                    height = data.height,
                                    order = data.order,
                                    status = data.status,
                                    originVideoDuration = data.originVideoDuration,
                                    previewVideoUrl = data.previewVideoUrl,
                                    previewLipUrl = data.previewLipUrl,
                                    transparentVideoUrl = data.transparentVideoUrl,
                                    transparentCoverUrl = data.transparentCoverUrl
                                )
                            },
                            transparentStatus = detail.transparentStatus
                        )
                    }
                )
            })
}
