/*
 * Manages the reference media and submission checks for a video-generation screen. A reference
 * starts in the inspecting state, has its metadata read locally or fetched remotely and merged in,
 * and can be marked failed only by the job currently tracked for it. Session input lives in a
 * single state flow that is replaced through copies, never mutated in place. Model lookups try the
 * in-memory team cache, then the DAO. Static helpers compare typed values against
 * AigcModel.ParamValue for rule evaluation and count references for policy checks.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CommonFilesInfo
import com.selretix.chanjing.ui.common.ext.isInvalidUri
import com.selretix.chanjing.ui.common.ext.isRemoteUri
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferencePresentation
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.proto.defaultMimeType
import com.selretix.chanjing.ui.navigation.aigc.proto.guessMimeType
import com.selretix.chanjing.ui.navigation.aigc.proto.isCountedReference
import com.selretix.chanjing.ui.navigation.aigc.proto.resolveMimeType
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AigcVideoGenerateRp(
    private val savedState: SavedStateHandle,
    private val aigcDao: AigcDao,
    private val commonController: CommonController,
    private val ossUploader: OssUploader,
    private val aigcDialog: AigcDialog4,
    private val faceAuthGate: FaceAuthorizationGate,
) : CommonVM() {

    private var generateJob: Job? = null
    /**
     * Compared with a submission's id in isSubmissionCurrent, so a submission is current only
     * while its id still equals this counter.
     */
    private var requestId: Long = 0L
    private var pendingSubmission: VideoSubmission? = null
    /**
     * Concurrent map keyed by string, so it can be touched from several coroutines without extra
     * locking.
     */
    private val pendingRequests = ConcurrentHashMap<String, Job>()
    private val uiStateFlow: MutableStateFlow<UiState>
    val uiState: StateFlow<UiState>
    private val allowReferences: Boolean
    private val allowRhythm: Boolean
    private val sessionState: MutableStateFlow<CreationSessionState>
    private val exceptionHandler: CoroutineExceptionHandler
    private val eventChannel: Channel<AigcVideoGenerateUiAction>
    /**
     * Maps a reference id to the job working on it. markReferenceFailed checks this entry by
     * identity, so a job that has since been replaced cannot fail the reference.
     */
    private val referenceJobs = LinkedHashMap<String, Job>()
    private val aigcApp: AigcApp
    private val costRequest: MutableStateFlow<AigcCostRequest?>
    /**
     * Identifies which team the teamModels list belongs to; findCachedTeamModel trusts that list
     * only when the ids match.
     */
    private val teamIdState: StateFlow<String?>
    private val teamModels: StateFlow<List<AigcModel>>
    private val draftState: StateFlow<AigcCreationDraft>

    /**
     * Summary that policy rules are evaluated against: how many references count and whether a
     * last-frame reference is present.
     */
    data class EvalContext(
        val referencesCount: Int,
        val hasLastFrame: Boolean,
    )

    // Marks a reference as failed, but only while its job is still the current one and it is still in progress.
    fun markReferenceFailed(resource: ReferenceResource, job: Job, message: String) {
        // Identity comparison: a retried or replaced reference has a different job here, so a late
        // failure from the old job is ignored.
        if (referenceJobs[resource.id] === job) {
            val value = sessionState.value
            val input = value.input
            // A resource that is no longer in the input yields null. That, like any status other
            // than inspecting or uploading, falls to the else branch and leaves the state
            // untouched.
            when (findResource(input, resource)?.status) {
                ReferenceUploadStatus.INSPECTING, ReferenceUploadStatus.UPLOADING -> {
                    // Only the matching resource changes. Its error message is set together with
                    // FAILED so the UI can show why.
                    sessionState.value = value.copy(
                        input = updateResource(input, resource.id) {
                            it.copy(status = ReferenceUploadStatus.FAILED, errorMessage = message)
                        },
                    )
                    return
                }

                else -> Unit
            }
        }
    }

    /**
     * Lookup order is the cached team list, then the DAO by model id, then the team's default
     * model list from the DAO. A miss at one step falls through to the next.
     */
    suspend fun findCachedTeamModel(model: KeyAiModel, teamId: String): AigcModel? {
        if (teamIdState.value == teamId) {
            matchTeamModel(model, teamModels.value)?.let { return it }
        }
        // A blank model id counts as absent and skips the DAO lookup by id.
        val modelId = model.modelId?.takeUnless { it.isBlank() }
        if (modelId != null) {
            aigcDao.findModel(modelId)?.let { return it }
        }
        // first() suspends until the flow emits once, then matches against that snapshot.
        return matchTeamModel(model, aigcDao.observeModels(defaultModelKey(teamId)).first())
    }

    /**
     * Throws IllegalArgumentException when the local URI is missing or invalid. Callers get the
     * enriched copy, never an updated original.
     */
    suspend fun inspectReference(resource: ReferenceResource): ReferenceResource {
        val uri = resource.localUri?.let(Uri::parse)
            ?: throw IllegalArgumentException("原文件不可用")
        if (isInvalidUri(uri)) {
            throw IllegalArgumentException("文件路径无效")
        }
        if (!isRemoteUri(uri)) {
            // Local files are read on the IO dispatcher to keep disk access off the caller's
            // thread.
            return withContext(Dispatchers.IO) {
                readLocalReference(resource, uri)
            }
        }
        val url = uri.toString()
        // The single URL is sent as a one-element list and the result is looked up by that URL. A
        // missing entry passes null, so applyFileInfo keeps the resource's own metadata.
        val infos = fetchFilesInfo(listOf(url))
        return applyFileInfo(resource, url, infos[url])
    }

    /**
     * Every check must pass: the same id as both the pending submission and the latest request,
     * the same home account, face authorization still granted to the owner, the same user, and a
     * non-blank token equal to the current one. A logout or account switch therefore makes the
     * submission stale.
     */
    fun isSubmissionCurrent(id: Long): Boolean {
        val submission = pendingSubmission
        if (submission != null && submission.id == id && id == requestId) {
            if (submission.homeAccount == HomeGenerationStore.currentAccount() &&
                faceAuthGate.isAuthorized(submission.authorizationOwner)
            ) {
                if (submission.userId == UserManager.userId) {
                    val token = submission.token
                    if (!token.isNullOrBlank() && submission.token == UserManager.token) {
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun applyFileInfo(resource: ReferenceResource, url: String, item: CommonFilesInfo.Item?): ReferenceResource {
            val uri = Uri.parse(url)
            // An item with an error message is not used for extension, MIME type or kind. Its
            // positive size, duration and dimensions are still applied below, since those read
            // from item directly.
            val validItem = item?.takeIf { it.errorMessage.isNullOrBlank() }
            // Normalised extension, e.g. " .MP4" becomes "mp4"; empty when there is no valid item.
            val extension = validItem?.fileExt?.trim()?.removePrefix(".")?.lowercase(Locale.ROOT) ?: ""
            val mimeType = if (validItem != null) {
                // Parameters and case are stripped, e.g. "video/MP4; codecs=x" becomes
                // "video/mp4".
                validItem.fileFormat?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT)
                    ?.takeIf { it.isNotEmpty() }
                    // Accept only a well-formed "type/subtype" without whitespace.
                    ?.takeIf { format ->
                        val slash = format.indexOf('/')
                        // Rejects forms such as "video/", "/mp4" or "video" that lack a non-empty
                        // type and subtype.
                        slash > 0 && slash < format.lastIndex && format.none { it.isWhitespace() }
                    }
                    ?: extension.takeIf { it.isNotEmpty() }?.let { guessMimeType("file.$it") }
            } else {
                null
            }
            val fileName = resource.fileName.takeUnless { it.isBlank() } ?: uri.lastPathSegment ?: ""
            // Precedence is server format, then the resource's existing type, then a guess from
            // the URL path, then an empty string.
            val resolvedMimeType = if (validItem != null) {
                mimeType?.takeUnless { it.isBlank() }
                    ?: resource.mimeType.takeUnless { it.isBlank() }
                    ?: resolveMimeType(null, uri.lastPathSegment, uri.path)
                    ?: ""
            } else {
                resource.mimeType
            }
            // Zero or negative server values are ignored in favour of what the resource already
            // had.
            val sizeBytes = item?.fileSize?.takeIf { it > 0L } ?: resource.sizeBytes
            val durationSeconds = item?.duration?.takeIf { it > 0.0 } ?: resource.durationSeconds
            val width = item?.width?.takeIf { it > 0 } ?: resource.width
            val height = item?.height?.takeIf { it > 0 } ?: resource.height
            val detectedKind = validItem?.fileType?.let { ReferenceMediaKind.fromFileType(it) }
                ?: resource.detectedKind
            return resource.copy(
                ossUrl = url,
                fileName = fileName,
                mimeType = resolvedMimeType,
                sizeBytes = sizeBytes,
                durationSeconds = durationSeconds,
                width = width,
                height = height,
                detectedKind = detectedKind,
                detectedExtension = if (extension.isBlank()) resource.detectedExtension else extension,
            )
        }

        @JvmStatic
        fun buildEvalContext(state: CreationInputState, policy: ReferenceMediaPolicy): EvalContext {
            // hasLastFrame looks only at counted references, while the count itself comes from the
            // policy helper.
            val references = state.resources.filter { isCountedReference(it) }
            val count = ReferenceMediaPolicy.countReferences(state)
            // A last-frame role matters only in first/last-frame presentation; elsewhere it is
            // reported as false.
            val hasLastFrame = policy.presentation == ReferencePresentation.FIRST_LAST_FRAME &&
                references.any { it.role == ReferenceMediaRole.LAST_FRAME }
            return EvalContext(count, hasLastFrame)
        }

        @JvmStatic
        fun defaultModelKey(teamId: String): String {
            // For example, "" gives "aigcModel_unknown_default" and "t1" gives
            // "aigcModel_t1_default".
            return "aigcModel_" + (if (teamId.isEmpty()) "unknown" else teamId) + "_default"
        }

        @JvmStatic
        fun paramEquals(current: Any?, value: AigcModel.ParamValue?): Boolean {
            // A null expected value matches only a null current value.
            if (value == null) {
                return current == null
            }
            // Numbers compare as doubles, so Int 5 equals raw "5.0". Booleans use strict parsing,
            // so "True" matches neither true nor false.
            return when (current) {
                is Boolean -> current == value.raw.toBooleanStrictOrNull()
                is Int -> current.toDouble() == value.raw.toDoubleOrNull()
                is Long -> current.toDouble() == value.raw.toDoubleOrNull()
                is Double -> current == value.raw.toDoubleOrNull()
                is Float -> current.toDouble() == value.raw.toDoubleOrNull()
                is String -> current == value.raw
                is AigcModel.ParamValue -> if (current.kind == value.kind) {
                    current.raw == value.raw
                } else {
                    // With differing kinds, the current value is decoded to a plain value and
                    // compared again.
                    paramEquals(decodeParamValue(current), value)
                }

                else -> false
            }
        }

        // Returns 1, -1 or 0 when both sides are numeric, Int.MIN_VALUE otherwise.
        @JvmStatic
        fun compareParamValue(current: Any?, value: AigcModel.ParamValue?): Int {
            val left: Double? = when (current) {
                is Int -> current.toDouble()
                is Long -> current.toDouble()
                is Double -> current
                is Float -> current.toDouble()
                is AigcModel.ParamValue -> decodeParamValue(current) as? Double
                else -> null
            }
            val right = value?.raw?.toDoubleOrNull()
            // For example, current 3 against raw "2.5" gives 1, while raw "abc" or a non-numeric
            // current gives Int.MIN_VALUE, so callers can tell "not comparable" apart from
            // "equal".
            if (left != null && right != null) {
                return when {
                    left > right -> 1
                    left < right -> -1
                    else -> 0
                }
            }
            return Int.MIN_VALUE
        }

        @JvmStatic
        fun paramContains(current: Any?, value: AigcModel.ParamValue?): Boolean {
            // Strings and ParamValues use substring matching, lists use element equality via
            // paramEquals, and anything else, including a null value, is false.
            if (value != null) {
                if (current is String) {
                    return current.contains(value.raw)
                }
                if (current is AigcModel.ParamValue) {
                    return current.raw.contains(value.raw)
                }
                if (current is List<*>) {
                    return current.any { paramEquals(it, value) }
                }
            }
            return false
        }

        @JvmStatic
        fun createReference(
            uri: Uri,
            kind: ReferenceMediaKind,
            role: ReferenceMediaRole,
            list: List<String>,
            name: String?,
        ): ReferenceResource {
            // The random id becomes the key for referenceJobs and for updateResource lookups.
            val id = UUID.randomUUID().toString()
            val mimeType = defaultMimeType(kind, list)
            val localUri = uri.toString()
            // An explicit non-blank name wins; otherwise the last URI segment, else an empty
            // string.
            val fileName = name?.takeUnless { it.isBlank() } ?: uri.lastPathSegment ?: ""
            // New references start in INSPECTING, one of the two states markReferenceFailed will
            // move to FAILED.
            return ReferenceResource(
                id,
                kind,
                role,
                mimeType,
                localUri,
                fileName = fileName,
                status = ReferenceUploadStatus.INSPECTING,
            )
        }
    }
}
