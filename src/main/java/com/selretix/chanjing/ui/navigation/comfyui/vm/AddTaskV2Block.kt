/*
 * Submits a creation-tool task by preparing the media, sending it with addTaskV2, and checking the
 * response before addTaskV2Success runs on the main thread. Cancellation is rethrown. Any other
 * exception is logged and passed to addTaskV2Failure on the main thread, along with flags that say
 * how far the request got. The collector flag is reset to false in every case.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException

private suspend fun ComfyuiRp.addTaskV2Block(
    isCurrent: () -> Boolean,
    request: AppstoreAddTaskV2Dto.Request,
    headers: Map<String, String>,
    owner:Pair<Long,String>,
    revision: Long,
    onSuccess: () -> Unit,
    authorizationOwner:FaceAuthorizationRequestOwner
) {
    // These let the failure handler tell a failure before sending from one that came after
    // sending, either with or without a response.
    var requestSent = false
    var responseReceived = false
    try {
        if (!isCurrent()) throw CancellationException("素材或登录身份已变化")
        val requestData = prepareSubmissionMedia(request, headers, owner, isCurrent)
        // This is checked again because preparing the media suspends, and the material or login
        // may change in the meantime.
        if (!isCurrent()) throw CancellationException("素材或登录身份已变化")
        requestSent = true
        val resp = appstoreController.addTaskV2(headers, requestData)
        responseReceived = true
        // The user id and token pair captured by the caller must still match after the response.
        // If it does not, the result belongs to an earlier login and is dropped as cancelled.
        if (owner != UserManager.userId to UserManager.token) {
            throw CancellationException("登录身份已变化")
        }
        throwIfAuthorizationRequired(resp)
        if (!resp.isSuccess()) {
            throw IllegalArgumentException(resp.msg)
        }
        val taskId = resp.data?.parentTaskId
        val taskIdImage = resp.data?.taskId
        val listTaskId = resp.data?.listTaskId
        // A null listTaskId counts as empty, and all on an empty list is true. For example, a null
        // parentTaskId, a blank taskId and a null listTaskId together throw.
        if (taskId.isNullOrBlank() && taskIdImage.isNullOrBlank() && (listTaskId ?: emptyList()).all { it.isBlank() }) {
            throw IllegalArgumentException("生成结果尚未确认，请刷新任务列表核实")
        }

        withContext(Dispatchers.Main) {
            addTaskV2Success(revision, onSuccess)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(
            "创作工具提交失败 type=%s kind=%s businessCode=%s hasTaskId=%s",
            e::class.java.simpleName,
            (e as? ImageCheckException)?.kind?.name ?: "无",
            (e as? ImageCheckException)?.businessCode,
            !(e as? ImageCheckException)?.checkTaskId.isNullOrBlank()
        )
        withContext(Dispatchers.Main) {
            addTaskV2Failure(isCurrent, e, this@addTaskV2Block, request, owner, revision,
                authorizationOwner = authorizationOwner,requestSent = requestSent, responseReceived = responseReceived
            )
        }
    } finally {
        collector.value = false
    }
}
