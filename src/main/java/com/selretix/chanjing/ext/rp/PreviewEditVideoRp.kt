/*
 * Backs the preview screen shown after a video export. Navigation arguments pick the project,
 * which comes either from the argument extras or from a database flow. At construction it starts
 * one project-detail request and records an identity generation. The request fills a state flow
 * only while that identity is unchanged, and two display flows are derived from that state. At
 * construction it also reports an exposure event and refreshes gray-control flags. `prepareCopy`
 * later awaits the detail, classifies the project, and for convertible projects rebuilds its first
 * scene into an oral draft, which it saves before returning.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.entity.editor.selectWorkspace
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.导出预览页曝光
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralWorkCopy
import com.selretix.chanjing.ui.navigation.oralcreation.data.fillBgMusic
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPersonSelection
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralVoiceOrigin
import com.selretix.chanjing.ui.navigation.oralcreation.vm.canTransactOralText
import com.selretix.chanjing.ui.navigation.oralcreation.vm.isSingleMaterialTrack
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

class PreviewEditVideoRp(
    savedStateHandle: SavedStateHandle,
    val dao: VideoProjectDao,
    private val api: VideoEditApi,
    dataStore: UserPreferenceDataStore,
    private val oralDraftStore: OralDraftStore,
) : CommonVM() {

    /**
     * May be null or blank; `loadDetail` then yields null and `prepareCopy` can only return
     * Unavailable.
     */
    val projectId: String? = savedStateHandle["projectId"]
    val isFirst: Boolean? = savedStateHandle["isFirst"]
    /**
     * Built only when a non-blank "extra_video_path" argument exists. A missing project id becomes
     * "", and when no user info is loaded the user id falls back to 0 and the space id to "".
     */
    private val transientProject: VideoProjectPojo? =
        savedStateHandle.get<String>("extra_video_path")?.takeIf { it.isNotBlank() }?.let {
            VideoProjectPojo(
                projectId = projectId.orEmpty(),
                projectName = savedStateHandle["extra_project_name"] ?: "",
                videoPath = it,
                coverUrl = savedStateHandle["extra_cover_url"],
                templateId = savedStateHandle["extra_template_id"] ?: "",
                userId = UserManager.userInfoState.value?.userId ?: 0L,
                epId = UserManager.userInfoState.value?.epId.orEmpty(),
                videoSource = savedStateHandle["extra_video_source"],
            )
        }
    /**
     * A transient project wins and is held in a fixed flow, so the database is not observed.
     * Otherwise the DAO flow is shared lazily and starts at null. The whole value is null when
     * neither a video path nor a project id was passed.
     */
    val videoProjectPojo: StateFlow<VideoProjectPojo?>? = transientProject?.let { MutableStateFlow(it) }
        ?: projectId?.let { dao.observeProject(it).stateIn(viewModelScope, SharingStarted.Lazily, null) }
    /**
     * Defaults to "", so before the detail arrives only an explicit "ip_montage" argument marks a
     * montage project.
     */
    private val initialProjectType: String = savedStateHandle["extra_project_type"] ?: ""
    /**
     * Captured once. Later comparisons with the live generation tell whether the signed-in
     * identity changed after this view model was created.
     */
    private val identityGeneration = UserManager.identityGeneration.value

    /**
     * Stays null until a successful load finishes under the same identity; the derived flows and
     * `prepareCopy` read it.
     */
    private val _projectDetail = MutableStateFlow<ProjectDetailData?>(null)

    /**
     * `async` starts at once in `viewModelScope`. The result is the data of a successful response,
     * or null for a null or blank id, an unsuccessful response or an exception. When the identity
     * has changed, the Deferred still yields the data; only `_projectDetail` is left untouched.
     */
    private fun loadDetail(): Deferred<ProjectDetailData?> = viewModelScope.async {
        val pid = projectId ?: return@async null
        if (pid.isBlank()) return@async null
        try {
            withContext(Dispatchers.IO) { api.projectMobileDetail(body = ProjectDetailRequest(pid)) }
                .takeIf { it.isSuccess() }
                ?.data
                ?.also { data ->
                    // Drop the result if the signed-in identity changed meanwhile.
                    if (identityGeneration == UserManager.identityGeneration.value) {
                        _projectDetail.value = data
                    }
                }
        } catch (e: CancellationException) {
            // Rethrown so that scope cancellation is not turned into a null result by the generic
            // branch below.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Unable to load preview project detail")
            null
        }
    }
    /**
     * Started at construction. `prepareCopy` replaces it when the earlier request has finished
     * without filling `_projectDetail`.
     */
    private var detailRequest = loadDetail()

    /**
     * True unless either the argument type or the loaded detail type is "ip_montage". For example,
     * with an empty argument it starts true and turns false once a detail of type "ip_montage"
     * arrives.
     */
    val canCreateFromCurrentVideo = _projectDetail.map { detail ->
        initialProjectType != "ip_montage" && detail?.type != "ip_montage"
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialProjectType != "ip_montage",
    )

    /**
     * Scales `createTime` by 1000, so 1700 becomes 1700000; a missing detail or time gives 0.
     */
    val currentVideoTime = _projectDetail
        .map { (it?.createTime ?: 0) * 1000L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    init {
        // Both steps run on IO. `optValue` takes its first branch only when `isFirst` is exactly
        // true, so a null argument counts as the second case.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                reportEvent(导出预览页曝光.copy(optValue = if (isFirst == true) "首次" else "非首次"))
                // A failed response or null data becomes a Throwable that carries the server
                // message, so the failure branch can show it. On success the fetched data replaces
                // the stored gray control.
                runCatching {
                    val result = api.userCanaryList()
                    if (!result.isSuccess() || result.data == null) throw Throwable(result.msg)
                    dataStore.updateGrayControl { result.data }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    throwable.message?.let { toast(it) }
                }
            }
        }
    }

    /**
     * Reads false until the stored control reports `beautifulShot`; a missing control also counts
     * as false.
     */
    val beautifulShot: StateFlow<Boolean> =
        dataStore.grayControl
            .map { it?.beautifulShot ?: false }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false
            )

    /**
     * Starts true, and this view model never changes it.
     */
    val isPlaying = MutableLiveData(true)

    /**
     * Writes `goat` as the export mode of the given id, which may differ from `this.projectId`.
     * The write runs on IO and is not awaited.
     */
    fun onClickTip(goat: Int, projectId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                dao.updateExportMode(projectId, goat)
            }
        }
    }

    /**
     * The identity counts as current only if the token is non-blank, the generation has not moved
     * since construction, and the preference store accepts this user data. `prepareCopy` checks it
     * again after each suspension.
     */
    private fun isCurrent(data: UserInfoData): Boolean =
        !data.token.isNullOrBlank() &&
            identityGeneration == UserManager.identityGeneration.value &&
            UserManager.preferenceStore.matchesCurrentIdentity(data)

    /**
     * Returns one of HotFollow, ExpiredTemplate, Unavailable, LegacyEditor or a saved Draft. The
     * checks run in that order: the montage type comes first, then any template id, then the
     * detail structure.
     */
    internal suspend fun prepareCopy(
        id: String,
        knownTemplateId: String?,
    ): OralWorkCopy {
        val user = UserManager.userInfoState.value ?: return OralWorkCopy.Unavailable
        // Only the project this screen was opened for can be copied.
        if (id.isBlank() || id != projectId || !isCurrent(user)) {
            return OralWorkCopy.Unavailable
        }
        // A request still in flight is awaited rather than repeated. A finished one is retried
        // only when it left no detail behind, after a failure or an identity change.
        if (detailRequest.isCompleted && _projectDetail.value == null) {
            detailRequest = loadDetail()
        }
        val detail = detailRequest.await()
        // Rechecked because the user can change while the detail is awaited.
        if (!isCurrent(user)) return OralWorkCopy.Unavailable
        val owner = OralOwner(
            userId = user.userId.toString(),
            spaceId = user.epId.orEmpty(),
        )
        // A template id counts only when it is non-blank and not the literal "null". For example,
        // `aiTemplateId` "null" is skipped, while "t1" gives ExpiredTemplate.
        val copy = if (initialProjectType == "ip_montage" || detail?.type == "ip_montage") {
            OralWorkCopy.HotFollow
        } else if (listOf(knownTemplateId, detail?.aiTemplateId).any {
                !it.isNullOrBlank() && it != "null"
            }
        ) {
            OralWorkCopy.ExpiredTemplate
        } else if (detail == null) {
            OralWorkCopy.Unavailable
        } else {
            // A detail without a selectable workspace gives Unavailable, whatever `fallbackCopy`
            // would be.
            val workspace = detail.selectWorkspace() ?: return OralWorkCopy.Unavailable
            // Result whenever the project cannot be turned into an oral draft.
            val fallbackCopy = if (detail.workspaceV2 != null) OralWorkCopy.LegacyEditor else OralWorkCopy.Unavailable
            // Only the first scene is examined or converted.
            val scene = workspace.scene?.firstOrNull()
            val tracks = scene?.tracks.orEmpty()
            val person = tracks.firstOrNull { it.type == "person" }?.obj?.firstOrNull()
            // Counts objects across every background track. Two background tracks holding one
            // object each give 2, which takes the fallback below.
            val backgroundCount = tracks
                .filter { it.type == "background" }
                .sumOf { it.obj.size }
            // Background, person and text tracks may carry only their own type, and picture tracks
            // only "material". Any other track type counts as mixed as soon as it holds an object.
            val multipleCarriersOnOneTrack = tracks.any { track ->
                track.obj.any { obj ->
                    when (track.type) {
                        "background", "person", "text" -> obj.type != track.type
                        "picture" -> obj.type != "material"
                        else -> true
                    }
                }
            }
            // Every flattened scene object must be found among the track objects.
            val tracksFormCompleteFlattenedContract = scene?.obj.orEmpty().all { flattened ->
                tracks.flatMap { it.obj }.any { trackObj ->
                    trackObj == flattened ||
                        (flattened.key.isNotBlank() &&
                            trackObj.key == flattened.key &&
                            trackObj.type == flattened.type)
                }
            }
            // Conversion needs a scene, a person object and "tts" audio.
            if (scene == null || person == null || scene.audio.type != "tts") {
                fallbackCopy
            } else if ((scene.audio.tts.slice?.size ?: 0) > 1 || backgroundCount > 1) {
                fallbackCopy
            } else if ((scene.featureTracks?.isNotEmpty() == true) ||
                multipleCarriersOnOneTrack ||
                !tracksFormCompleteFlattenedContract
            ) {
                fallbackCopy
            } else {
                // With no resource an empty model is used, so the lookups below find nothing.
                val resource = detail.resource ?: EditorResourceModel()
                // Looked up by `objId` first, then by `id`.
                val resourcePerson = resource.person[person.objId] ?: resource.person[person.id]
                // Takes the first non-blank of the person id, the resource person id and `objId`.
                // If all three are blank the result is Unavailable, not the fallback.
                val personId = person.id.ifBlank { resourcePerson?.id.orEmpty() }
                    .ifBlank { person.objId }
                    .takeIf { it.isNotBlank() }
                    ?: return OralWorkCopy.Unavailable
                val figures = person.figures.ifEmpty {
                    resourcePerson?.figures.orEmpty()
                }
                val figureType = person.figureType.ifBlank {
                    resourcePerson?.figureType.orEmpty()
                }
                // Takes the one figure of the chosen type. When two match, or none, `singleOrNull`
                // gives null and the first figure is used instead.
                val figure = figures.singleOrNull { it.type == figureType }
                    ?: figures.firstOrNull()
                val matting = person.videoMatting == true
                // Only blank person fields are filled. The url prefers the figure's matting cover
                // over the resource url, and the cover comes from the resource url.
                val selectedPerson = person.copy(
                    id = personId,
                    url = person.url.ifBlank {
                        figure?.coverUrlForMatting(matting) ?: resourcePerson?.url.orEmpty()
                    },
                    cover = person.cover.ifBlank { resourcePerson?.url.orEmpty() },
                    figureType = figureType.ifBlank { figure?.type.orEmpty() },
                    figures = figures,
                    webpUrl = person.webpUrl.ifBlank { resourcePerson?.webpUrl.orEmpty() },
                    personType = person.personType.ifBlank { resourcePerson?.personType.orEmpty() },
                    previewVideoUrl = person.previewVideoUrl.ifBlank {
                        figure?.previewVideoForMatting(matting).orEmpty()
                    },
                )
                // Occurrence counts of track keys and object keys, used to require that a key is
                // unique.
                val trackKeyCounts = tracks.groupingBy { it.key }.eachCount()
                val sceneKeyCounts = tracks.flatMap { it.obj }.groupingBy { it.key }.eachCount()
                val rebuiltTracks = tracks.map { group ->
                    group.copy(
                        obj = group.obj.map { rawObject ->
                            // A lone object whose key uniquely matches its track's key.
                            val canonicalTransition =
                                group.obj.size == 1 &&
                                    rawObject.key.isNotBlank() &&
                                    rawObject.key == group.key &&
                                    trackKeyCounts[group.key] == 1 &&
                                    sceneKeyCounts[rawObject.key] == 1
                            // The track key is given only to canonical objects that lack a father
                            // key; only the text and material branches apply it.
                            val fatherKey = when {
                                canonicalTransition && rawObject.fatherKey.isBlank() -> group.key
                                else -> rawObject.fatherKey
                            }
                            // Every person object is replaced by `selectedPerson`.
                            when (rawObject.type) {
                                "person" -> selectedPerson
                                "background" -> {
                                    // A background is looked up by `objId`, falling back to `id`.
                                    // Without a resource entry it stays unchanged; otherwise only
                                    // its blank url and cover are filled.
                                    val objectId = rawObject.objId.ifBlank { rawObject.id }
                                    val resourceBackground = resource.background[objectId]
                                    if (resourceBackground == null) {
                                        rawObject
                                    } else {
                                        rawObject.copy(
                                            url = rawObject.url.ifBlank { resourceBackground.url },
                                            cover = rawObject.cover.ifBlank { resourceBackground.cover },
                                        )
                                    }
                                }
                                "text" -> rawObject.copy(fatherKey = fatherKey)
                                "material" -> {
                                    val resourceMaterial = resource.material[rawObject.objId]
                                    val url = rawObject.url.ifBlank { resourceMaterial?.url.orEmpty() }
                                    // `objId` becomes the id only for a canonical object with a
                                    // blank id whose resource entry has both that id and the same
                                    // url. In every other case the raw id is kept.
                                    val id = when {
                                        canonicalTransition &&
                                            rawObject.id.isBlank() &&
                                            rawObject.objId.isNotBlank() &&
                                            resourceMaterial?.id == rawObject.objId &&
                                            url.isNotBlank() &&
                                            resourceMaterial?.url == url -> rawObject.objId
                                        else -> rawObject.id
                                    }
                                    rawObject.copy(
                                        id = id,
                                        url = url,
                                        fatherKey = fatherKey,
                                    )
                                }
                                else -> rawObject
                            }
                        }
                    )
                }
                val pictureTracks = rebuiltTracks.filter { it.type == "picture" }
                // Each picture track must be a single-material track, and its object must match
                // its resource entry in id and url. With no picture tracks this holds.
                val pictureTracksAreCanonical = pictureTracks.all { track ->
                    track.isSingleMaterialTrack(pictureTracks) &&
                        track.obj.first().let { rebuilt ->
                            resource.material[rebuilt.objId]?.let { source ->
                                source.id == rebuilt.objId && source.url == rebuilt.url
                            } == true
                        }
                }
                if (!pictureTracksAreCanonical) {
                    fallbackCopy
                } else if (rebuiltTracks.any { it.type == "text" && !canTransactOralText(it, rebuiltTracks) }) {
                    fallbackCopy
                } else {
                    val rebuiltFlattenedObjects = rebuiltTracks.flatMap { it.obj }
                    // Maps each flattened object to its index among the raw track objects. Because
                    // `rebuiltTracks` maps objects one-to-one, the same index picks the rebuilt
                    // object. An index of -1 keeps the original, and a null `obj` list stays null.
                    val flattenedObj = scene.obj?.map { obj ->
                        val trackIndex = tracks
                            .flatMap { it.obj }
                            .indexOfFirst { raw ->
                                raw == obj || (
                                    obj.key.isNotBlank() &&
                                        raw.key == obj.key &&
                                        raw.type == obj.type
                                    )
                            }
                        rebuiltFlattenedObjects.getOrElse(trackIndex) { obj }
                    }
                    // Background music is filled from the resource. A blank tts `audioMan` takes
                    // the id of the resource audio keyed by the scene audio id.
                    val rebuiltScene = scene.copy(
                        obj = flattenedObj,
                        tracks = rebuiltTracks,
                        bgMusic = fillBgMusic(resource, scene.bgMusic),
                        audio = scene.audio.copy(
                            tts = scene.audio.tts.copy(
                                audioMan = scene.audio.tts.audioMan
                                    .ifBlank { resource.audio[scene.audio.id]?.id.orEmpty() },
                            )
                        ),
                    )
                    // The draft starts at the SCRIPT step. It gets a fresh random workspace key,
                    // and a blank or "null" template id becomes null.
                    OralWorkCopy.Draft(
                        OralDraftSnapshot(
                            owner = owner,
                            updatedAt = System.currentTimeMillis(),
                            step = OralStep.SCRIPT,
                            workspace = workspace.copy(
                                scene = listOf(rebuiltScene),
                                bgMusic = workspace.bgMusic?.let { fillBgMusic(resource, it) },
                                key = UUID.randomUUID().toString(),
                                templateId = workspace.templateId
                                    .takeIf { !it.isNullOrBlank() && it != "null" },
                            ),
                            resource = if (resourcePerson == null) {
                                resource
                            } else {
                                // Registers the resource person under `personId`, so the selection
                                // resolves even when the entry was found by `objId`.
                                resource.copy(person = resource.person + (personId to resourcePerson))
                            },
                            person = OralPersonSelection(
                                personId,
                                figure?.id?.takeIf { it.isNotBlank() },
                            ),
                            voiceOrigin = OralVoiceOrigin.USER_SELECTED,
                        )
                    )
                }
            }
        }
        // Only drafts are saved. A failed save, or an identity change during the save, turns the
        // result into Unavailable; other results pass through unchanged.
        val validCopy = when (copy) {
            is OralWorkCopy.Draft -> {
                val saved = oralDraftStore.save(copy.snapshot)
                // The identity may have changed while the draft was being saved.
                copy.takeIf {
                    saved && isCurrent(user)
                }
            }
            else -> copy
        }
        return validCopy ?: OralWorkCopy.Unavailable
    }
}
