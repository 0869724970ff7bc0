/*
 * Holds the state of one video-creation session (prompt, reference media and selected model) in a
 * StateFlow and changes it only by publishing edited copies. Replacing a reference follows a fixed
 * path: cancel its running upload, rebuild the resource, strip prompt mentions when the media kind
 * changes, publish the new state, then queue the upload and report the prompt change. A remembered
 * failed image is re-applied only while its user, token, model and local URI still match. Suspend
 * helpers ask the server for a community follow, remote file metadata in batches and a team's
 * model list, which is also written to the DAO.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.buildAigcModel
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.net.dto.CommonFilesInfo
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptContent
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptMentionEditor
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.proto.nextDefaultLabel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class AigcVideoGenerateRp(
    savedStateHandle: SavedStateHandle,
    val aigcDao: AigcDao,
    val aigcController: AigcController,
    val commonController: CommonController,
    val aigcDialog: AigcDialog4
) : CommonVM() {
    /**
     * Remembered failed image reference; applyPendingImageReference clears it once it is used, so
     * it applies at most once.
     */
    var failedImage: FailedImageReference? = null
    var pendingSubmission: VideoSubmission? = null
    /**
     * requestTeamTemplateDetail cancels the job held here before it stores a new one.
     */
    var priceJob: Job? = null
    val pendingRequests = ConcurrentHashMap<String, Deferred<*>>(4)
    val savedState: SavedStateHandle = savedStateHandle
    /**
     * Every edit in this file assigns a new copied CreationSessionState instead of changing the
     * current one in place.
     */
    val _sessionState = MutableStateFlow(CreationSessionState())
    val sessionState: StateFlow<CreationSessionState> = _sessionState.asStateFlow()
    val refreshVersion = MutableStateFlow(0L)
    val refreshVersionState: StateFlow<Long> = refreshVersion.asStateFlow()
    // Running upload jobs, keyed by resource id.
    val draftCache = LinkedHashMap<String, Job>()

    /**
     * The policy comes from the current model, and a message is shown only when checkKindCapacity
     * returns one; otherwise nothing happens.
     */
    fun checkReferenceMedia(kind: ReferenceMediaKind, fileName: String?) {
        val session: CreationSessionState = this._sessionState.value
        val policy: ReferenceMediaPolicy = ReferenceMediaPolicy.Companion.fromModel(session.model)
        policy.checkKindCapacity(kind, session.input, fileName)
            ?.let { message -> this.showMessage(message, false) }
    }

    fun bumpRefreshVersion() {
        // Each call yields a value not seen before, so the StateFlow emits even though nothing
        // else changed; StateFlow skips values equal to the current one.
        this.refreshVersion.value++
    }

    // Only applies when the failed reference still belongs to the current user and model.
    fun applyPendingImageReference(newUri: Uri, selectionStart: Int, selectionEnd: Int): PromptEditResult? {
        val pending: FailedImageReference = this.failedImage ?: return null
        val session: CreationSessionState = this._sessionState.value
        // Ownership is the pair of user id and token, so signing in as someone else or getting a
        // new token drops the pending image, as does switching model.
        if (pending.owner != Pair(UserManager.userId, UserManager.token) ||
            pending.modelId != session.model?.id
        ) {
            return null
        }
        val existing: ReferenceResource = session.input.resources.firstOrNull { resource ->
            resource.id == pending.resourceId
        } ?: return null
        // A differing local URI means the resource was already replaced after the failure, so the
        // stale pending image is ignored.
        if (existing.localUri != pending.localUri) return null
        // Cleared before the replacement runs, so a second call returns null.
        this.failedImage = null
        return this.replaceReferenceResource(
            resourceId = existing.id,
            newUri = newUri,
            kind = ReferenceMediaKind.IMAGE,
            selectionStart = selectionStart,
            selectionEnd = selectionEnd,
            displayName = null
        )
    }

    // A resource of another kind gets a new id and label, and its mentions are removed from the prompt.
    fun replaceReferenceResource(resourceId: String, newUri: Uri, kind: ReferenceMediaKind, selectionStart: Int, selectionEnd: Int, displayName: String?): PromptEditResult? {
        // The old upload is cancelled even when the id is missing below and the method returns
        // null.
        this.draftCache.remove(resourceId)?.cancel()
        val session: CreationSessionState = this._sessionState.value
        val oldInput: CreationInputState = session.input
        val index: Int = oldInput.resources.indexOfFirst { resource ->
            resource.id == resourceId
        }
        if (index < 0) return null
        val oldResource: ReferenceResource = oldInput.resources[index]
        // The id and label are kept only for the same kind. For example, an image replaced by a
        // video gets a random UUID and a label from nextDefaultLabel, computed from a list that
        // still holds the old image.
        val replacement: ReferenceResource = ReferenceResource(
            id = (if (oldResource.kind == kind) oldResource.id else null) ?: UUID.randomUUID().toString(),
            kind = kind,
            role = oldResource.role,
            mentionLabel = (if (oldResource.kind == kind) oldResource.mentionLabel else null)
                ?: nextDefaultLabel(kind, oldInput.resources),
            localUri = newUri.toString(),
            displayName = if (displayName.isNullOrBlank()) newUri.lastPathSegment.orEmpty() else displayName,
            uploadStatus = ReferenceUploadStatus.INSPECTING
        )
        // Mentions are stripped only when the kind changes. The selection bounds are passed so the
        // editor can return an adjusted selection in the result.
        val editResult: PromptEditResult? = if (oldResource.kind == kind) {
            null
        } else {
            PromptMentionEditor.removeMentionsMatching(
                oldInput.prompt,
                setOf(resourceId),
                MentionTargetKind.RESOURCE,
                selectionStart,
                selectionEnd
            )
        }
        val prompt: PromptContent = editResult?.content ?: oldInput.prompt
        // A new list is built so that oldInput stays untouched for the onPromptChanged comparison
        // below.
        val resources = ArrayList<ReferenceResource>(oldInput.resources)
        resources[index] = replacement
        val newInput: CreationInputState = oldInput.copy(prompt = prompt, resources = resources)
        // promptEdited stays true once set; referencesEdited is always set here.
        this._sessionState.value = session.copy(input = newInput, promptEdited = session.promptEdited || editResult != null, referencesEdited = true)
        // Only the replacement is queued; other resources keep their uploads.
        this.enqueueReferenceUploads(0, listOf(replacement), true)
        this.onPromptChanged(oldInput, this._sessionState.value.input)
        return editResult
    }

    suspend fun requestAiCommunityFollow(videoId: String): String? {
        val response: ResponseDto<String?> = this.aigcController.aiCommunityFollowAuthed(AiCommunityFollow.Request(videoId))
        // A null payload counts as failure even when success is true, and the server message
        // becomes the Throwable's message.
        if (!response.success || response.data == null) {
            throw Throwable(message = response.msg)
        } else {
            return response.data
        }
    }

    suspend fun requestRemoteReferenceMetadata(urls: List<String>): Map<String, CommonFilesInfo.Item> {
        // Trims each URL, drops empty ones and removes duplicates in first-seen order, e.g. [" a
        // ", "a", ""] becomes ["a"].
        val uniqueUrls: List<String> = urls.asSequence()
            .map { url -> url.trim() }
            .filter { url -> url.isNotEmpty() }
            .distinct()
            .toList()
        if (uniqueUrls.isEmpty()) return emptyMap()
        val metadata = LinkedHashMap<String, CommonFilesInfo.Item>()
        // Requests go out in batches of 50, so 120 URLs take three calls (50, 50, 20).
        uniqueUrls.chunked(50).forEach { batch ->
            val list: List<CommonFilesInfo.Item> = try {
                val response: ResponseDto<CommonFilesInfo.Response?> = this.commonController.getFilesInfoWithAuth(CommonFilesInfo.Request(batch))
                if (response.success) response.data?.list ?: emptyList() else emptyList()
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                Timber.w(th, "Failed to query remote reference metadata")
                emptyList()
            }
            // Only items whose trimmed URL was requested in this batch are kept. A repeated URL
            // keeps the last item, and unmatched URLs are simply absent from the result.
            val pending: Set<String?> = batch.toHashSet()
            list.forEach { item ->
                val publicUrl: String? = item.url?.trim()
                if (publicUrl != null && pending.contains(publicUrl)) {
                    metadata[publicUrl] = item
                }
            }
        }
        return metadata
    }

    suspend fun requestTeamModels(teamId: String): List<AigcModel>? {
        return try {
            val response: ResponseDto<AigcModelsList.Response?> = this.aigcController.aigcModelsListAuthed(AigcModelsList.Request(teamId = teamId, name = ""))
            if (!response.success || response.data == null) {
                // A blank server message is replaced by a fixed fallback text. The exception is
                // caught below, so callers see null.
                throw IllegalStateException(response.msg.ifBlank { "获取模型列表失败" })
            }
            val models: List<AigcModel> = response.data!!.models.orEmpty().map { dto -> dto.buildAigcModel() }
            // The DAO is updated only after a successful response, before the list is returned.
            this.aigcDao.upsertModelsByCode(models, aigcModelKey(teamId))
            models
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            Timber.w(th, "Failed to request team AIGC models: %s", teamId)
            null
        }
    }

    fun requestTeamTemplateDetail() {
        val dialog: AigcDialog4 = this.aigcDialog
        // Proceeds only when both a team template id and a non-blank tplId are present.
        if (dialog.teamTemplateId == null) return
        val tplId: String = dialog.tplId ?: return
        if (tplId.isBlank()) return
        this.priceJob?.cancel()
        this.priceJob = this.viewModelScope.launch(context = Dispatchers.IO) {
        }
    }
}
