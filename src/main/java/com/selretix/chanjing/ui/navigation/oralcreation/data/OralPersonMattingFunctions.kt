/*
 * Prepares the selected person of an oral draft for background removal. It loads the person's
 * figure and transparency state, decides the matting capability, and where needed creates a
 * matting task and polls it until the transparent resources are ready. loadOralMattingDetail
 * supplies the (figure, transparent status, task id) triple that both prepareOralPersonMatting and
 * supportsOralBackgroundChange decide from. awaitOralMattingDetail bounds each detail request with
 * a 30 000 ms timeout. Failures surface as exceptions with user-facing messages, and the caller's
 * checkpoint lambda is invoked between network steps.
 */
@file:JvmName("OralPersonMattingKt")

package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.editor.EditorFigureModel
import com.selretix.chanjing.entity.editor.PersonMattingCapability
import com.selretix.chanjing.entity.editor.CUSTOM_DIGITAL_HUMAN_PERSON_TYPES
import com.selretix.chanjing.entity.editor.resolveMattingCapability
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.EditorPubDHDetailDto
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.selretix.chanjing.ui.navigation.oralcreation.vm.personObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import java.io.IOException
import java.util.concurrent.CancellationException
import unnamed.firstSceneOf

/**
 * Runs on Dispatchers.IO and returns enabled = false right after the first detail load when
 * matting is off. Otherwise it returns a transparent result only once the capability resolves to
 * READY, either immediately or after polling.
 */
internal suspend fun prepareOralPersonMatting(
    snapshot: OralDraftSnapshot,
    checkpoint: suspend () -> Unit,
    enabled: Boolean,
    progress: (String) -> Unit,
): OralPersonMatting = withContext(Dispatchers.IO) {
    val personState = snapshot.person ?: throw IllegalArgumentException("请先选择人物")
    // The task id from the detail is only non-null on the custom-person branch, so a non-custom
    // person in PROCESSING ends in the missing-task-id error below.
    val (initialFigure, initialTransparentStatus, initialTransparentTaskId) = fetchDetail(checkpoint, snapshot)
    var figure = initialFigure
    var transparentStatus = initialTransparentStatus
    var taskId = initialTransparentTaskId
    // Invoked even when matting is disabled, after the detail load and before any early return.
    checkpoint()
    if (!enabled) {
        return@withContext OralPersonMatting(personState.personId, figure, enabled = false)
    }
    val usesTransparent = when (resolvePersonMattingCapability(snapshot, figure, transparentStatus)) {
        PersonMattingCapability.READY -> true
        PersonMattingCapability.TASK_REQUIRED -> {
            // A source duration of exactly 60.0 is already refused, while 59.9 proceeds to task
            // creation.
            if (figure.originVideoDuration >= 60.0) {
                throw OralMattingRestricted(OralMattingRestriction.LONG_SOURCE)
            }
            progress("正在创建人物去背景任务…")
            checkpoint()
            // Only the first emission of the creation flow is taken; a non-zero code fails before
            // the task id is read.
            val create = EditorRepository.createVideoMattingTask(personState.personId).first()
            if (create.code != 0) throw IOException(create.msg.ifBlank { "创建去背景任务失败，请重试" })
            // A blank task id is treated like a missing one, so polling never starts with an empty
            // id.
            taskId = create.data?.taskId?.takeIf(String::isNotBlank)
                ?: throw IllegalArgumentException("去背景任务编号缺失，请重新查询")
            false
        }
        PersonMattingCapability.PROCESSING -> {
            // Reports progress only when the detail carried a task id; without one, the check
            // below throws.
            if (!taskId.isNullOrBlank()) progress("人物去背景处理中…")
            false
        }
        PersonMattingCapability.UNAVAILABLE -> throw OralMattingRestricted(OralMattingRestriction.UNSUPPORTED)
    }
    // Reached for TASK_REQUIRED and PROCESSING. READY skips straight to the final result.
    if (!usesTransparent) {
        val id = taskId?.takeIf(String::isNotBlank)
            ?: throw IllegalArgumentException("人物正在处理中，请稍后重试或到数字人像页查看进度")
        // Poll the matting task once per second, up to 120 times.
        repeat(120) {
            checkpoint()
            val statusResponse = EditorRepository.queryVideoMattingTaskStatus(id)
            if (statusResponse.code != 0) throw IOException(statusResponse.msg.ifBlank { "查询去背景进度失败，请重试查询" })
            val mattingResult = statusResponse.data ?: throw IllegalArgumentException("去背景进度为空，请重试查询")
            checkpoint()
            // Status 1 waits and loops, 2 re-reads the detail to confirm readiness, 3 is a
            // failure, and any other value is an error. Only status 1 consumes a poll round.
            when (mattingResult.status) {
                1 -> {
                    progress("人物去背景处理中 ${mattingResult.progress}%，点击取消可稍后继续查询")
                    delay(1000L)
                }
                2 -> {
                    val detail = fetchDetail(checkpoint, snapshot)
                    figure = detail.first
                    transparentStatus = detail.second
                    // Status is re-resolved from fresh data because the task reporting success
                    // does not by itself mean both transparent URLs are populated yet.
                    if (resolvePersonMattingCapability(snapshot, figure, transparentStatus) == PersonMattingCapability.READY) {
                        return@withContext OralPersonMatting(personState.personId, figure, true)
                    }
                    throw IllegalArgumentException("透明人物资源尚未就绪，请稍后重试")
                }
                3 -> throw IllegalStateException("人物去背景失败，请重试或更换人物")
                else -> throw IllegalStateException("去背景任务状态异常，请稍后重试")
            }
        }
        // Hit after 120 rounds of status 1, that is at least 120 seconds of delays plus request
        // time.
        throw IllegalStateException("人物仍在处理中，请稍后点击移除背景继续查询")
    }
    // Only the READY branch arrives here, so usesTransparent is true.
    OralPersonMatting(personState.personId, figure, usesTransparent)
}

/**
 * True for READY, TASK_REQUIRED and PROCESSING. It neither creates tasks nor invokes a checkpoint.
 */
internal suspend fun supportsOralBackgroundChange(snapshot: OralDraftSnapshot): Boolean = withContext(Dispatchers.IO) {
    val (figure, transparentStatus, _) = loadOralMattingDetail(snapshot)
    resolvePersonMattingCapability(snapshot, figure, transparentStatus) != PersonMattingCapability.UNAVAILABLE
}

/**
 * Invokes the checkpoint before the network load, so cancellation can be observed ahead of each
 * detail request.
 */
private suspend fun fetchDetail(
    checkpoint: suspend () -> Unit,
    snapshot: OralDraftSnapshot,
): Triple<EditorFigureModel, Int?, String?> {
    checkpoint()
    return loadOralMattingDetail(snapshot)
}

/**
 * Chooses the custom or public endpoint by the person's resource type. Both branches require
 * exactly one figure matching the draft's figure id and figure type; zero or duplicate matches
 * throw.
 */
internal suspend fun loadOralMattingDetail(snapshot: OralDraftSnapshot): Triple<EditorFigureModel, Int?, String?> {
    val personState = snapshot.person ?: throw IllegalArgumentException("请先选择人物")
    val personObjState = snapshot.firstSceneOf().personObj ?: throw IllegalArgumentException("请先选择人物")
    val personResource = snapshot.resource.person[personState.personId]
    val personType = personResource?.personType
    // A person with no resource entry or a null type takes the non-custom path.
    val isCustom = personType != null && personType in CUSTOM_DIGITAL_HUMAN_PERSON_TYPES
    if (isCustom) {
        val response = awaitOralMattingDetail(
            HttpManager.instance.createRequest("/custom_dp/detail")
                .post2(JSONObject().put("id", personState.personId))
                .toStream(CustomDigitalPersonItem::class.java)
                // Each emitted element is a DataResponse<CustomDigitalPersonItem> parsed from one line.
                .map { @Suppress("UNCHECKED_CAST") (it as DataResponse<CustomDigitalPersonItem>) },
            30_000L,
        )
        if (response.code != 0) throw IOException(response.msg.ifBlank { "人物详情加载失败" })
        val item = response.data ?: throw IllegalArgumentException("人物详情为空")
        // The custom item must echo the requested id and have status 2, isOpen 1 and isEffect 1;
        // any mismatch is reported as an unavailable person.
        if (item.id != personState.personId || item.status != 2 || item.isOpen != 1 || item.isEffect != 1) {
            throw IllegalArgumentException("当前人物不可用，请重新选择")
        }
        val figure = item.figures?.singleOrNull { it.id == personState.figureId && it.type == personObjState.figureType }
            ?: throw IllegalArgumentException("当前人物造型不可用")
        return Triple(figure.toEditorFigureModel(), item.transparentStatus, item.transparentTaskId)
    }
    // The controller is resolved from Koin inside the flow, so a resolution failure is wrapped by
    // awaitOralMattingDetail like any other load error.
    val detail = awaitOralMattingDetail(
        flow {
            val controller: CommonController = KoinJavaComponent.get(
                CommonController::class.java,
                ControllerQualifier.FileUploadController.qualifier,
            )
            emit(controller.dpSpuEditorDetailWithAuth(EditorPubDHDetailDto.Request(personState.personId)))
        },
        30_000L,
    )
    if (detail.code != 0) throw IOException(detail.msg.ifBlank { "人物详情加载失败" })
    val body = detail.data ?: throw IllegalArgumentException("人物详情为空")
    if (body.id != personState.personId) throw IllegalArgumentException("人物身份不匹配")
    val figure = body.figures.orEmpty().singleOrNull { it.id == personState.figureId && it.type == personObjState.figureType }
        ?: throw IllegalArgumentException("当前人物造型不可用")
    // Copies the public figure field by field, and always returns a null task id for this branch.
    return Triple(
        EditorFigureModel(
            id = figure.id,
            picPath = figure.picPath,
            webpPath = figure.webpPath,
            type = figure.type,
            url = figure.url,
            width = figure.width,
            height = figure.height,
            order = figure.order,
            status = figure.status,
            originVideoDuration = figure.originVideoDuration,
            previewVideoUrl = figure.previewVideoUrl,
            previewLipUrl = figure.previewLipUrl,
            transparentVideoUrl = figure.transparentVideoUrl,
            transparentCoverUrl = figure.transparentCoverUrl,
        ),
        body.transparentStatus,
        null,
    )
}

/**
 * Catch order matters. TimeoutCancellationException is a CancellationException, so it must be
 * caught first to become a timeout message. Other cancellations are rethrown unchanged so they are
 * not wrapped by the generic Exception clause.
 */
private suspend fun <T> awaitOralMattingDetail(request: Flow<T>, timeoutMillis: Long): T {
    return try {
        withTimeout(timeoutMillis) { request.first() }
    } catch (error: TimeoutCancellationException) {
        throw IllegalStateException("人物信息请求超时，请检查网络后重试", error)
    } catch (error: CancellationException) {
        throw error
    } catch (error: IOException) {
        // Any IOException from the request flow, such as a transport error, gets the network-check
        // message.
        throw IllegalStateException("人物信息加载失败，请检查网络后重试", error)
    } catch (error: Exception) {
        throw IllegalStateException("人物信息加载失败，请稍后重试", error)
    }
}

private fun resolvePersonMattingCapability(
    snapshot: OralDraftSnapshot,
    figure: EditorFigureModel,
    transparentStatus: Int?,
): PersonMattingCapability {
    val personId = snapshot.person?.personId
    // With no person or no resource entry, personType becomes the empty string and the person is
    // treated as non-custom.
    val personType = personId?.let(snapshot.resource.person::get)?.personType.orEmpty()
    // Ready needs status 2, a custom person and both transparent URLs of the figure.
    return resolveMattingCapability(
        basicApiAgencyStatus = transparentStatus,
        personType = personType,
        isCustomPerson = personType in CUSTOM_DIGITAL_HUMAN_PERSON_TYPES,
        isPortraitAvailable = !figure.transparentCoverUrl.isNullOrBlank() && !figure.transparentVideoUrl.isNullOrBlank(),
    )
}
