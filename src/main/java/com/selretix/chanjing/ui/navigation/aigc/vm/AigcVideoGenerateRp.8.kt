package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationAccount
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AigcVideoGenerateRp() : CommonVM() {

    private val aigcController: AigcController = injectController<AigcController>()
    private val aigcDao: AigcDao = injectDao<AigcDao>()
    private val commonController: CommonController = injectController<CommonController>()
    private val teamTemplateController: TeamTemplateController =
        injectController<TeamTemplateController>()
    private val ossUploader: OssUploader = inject<OssUploader>()
    private val faceAuthGate: FaceAuthorizationGate = injectService<FaceAuthorizationGate>()

    internal data class VideoSubmission(
        val id: Long,
        val body: Map<String, Any?>,
        val priceInput: PriceInput,
        val userId: Long?,
        val token: String?,
        val authorizationOwner: FaceAuthorizationRequestOwner,
        val homeAccount: HomeGenerationAccount,
    )

    private val pendingRequests: ConcurrentHashMap<String, Job> = ConcurrentHashMap()
    private var priceJob: Job? = null
    private var activeSubmitJob: Job? = null
    /**
     * Keyed by resource id. Entries are replaced and cancelled when the same id is enqueued again.
     */
    private val draftCache: LinkedHashMap<String, Deferred<Result<UploadedReference>>> =
        LinkedHashMap()
    /**
     * Uncaught failures from the launched finalization are dropped instead of crashing. The async
     * inspections keep their failure inside the Deferred result.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    private data class EvalContext(val referencesCount: Int, val hasLastFrame: Boolean)

    internal data class PriceInput(
        val model: AigcModel,
        val params: Map<String, AigcModel.ParamValue?>,
        val referenceMeta: List<Map<String, Any?>> = emptyList(),
    )


    private data class UploadedReference(
        val userId: Long?,
        val token: String?,
        val url: String,
        val checks: ImageCheckSession,
    )

    private data class ReferenceTechnicalMetadata(
        val kind: ReferenceMediaKind,
        val mimeType: String? = null,
        val durationSeconds: Double? = null,
        val width: Int? = null,
        val height: Int? = null,
    )

    private data class FailedImageReference(
        val resourceId: String,
        val localUri: String?,
        val modelId: String?,
        val owner: Pair<Long, String?>,
    )

    // Every resource gets its own lazy inspection job; all of them are registered before
    // any starts, then one finalization job receives the batch and the previous finalization job.
    fun enqueueReferenceUploads(
        targetIndex: Int,
        resources: List<ReferenceResource>,
        reportErrors: Boolean,
    ) {
        /**
         * An empty batch creates no owner and leaves activeSubmitJob unchanged.
         */
        if (resources.isEmpty()) return
        /**
         * One authorization owner is shared by every resource in this batch.
         */
        val owner = faceAuthGate.createOwner()
        val inspections = buildList(resources.size) {
            // A repeated resource id replaces its earlier draft, and that earlier inspection is
            // cancelled, so draftCache holds at most one pending inspection per id.
            resources.forEach { resource ->
                draftCache.remove(resource.id)?.cancel()
                val deferred = viewModelScope.async(
                    exceptionHandler,
                    start = CoroutineStart.LAZY
                ) {
                    inspectReference(resource)
                }
                draftCache[resource.id] = deferred
                add(resource to deferred)
            }
        }
        inspections.forEach { (_, deferred) -> deferred.start() }
        val previousSubmit = activeSubmitJob
        val finalization = viewModelScope.launch(
            exceptionHandler,
            start = CoroutineStart.LAZY
        ) {
            finalizeReferenceUploads(
                previousSubmit = previousSubmit,
                inspections = inspections,
                resources = resources,
                targetIndex = targetIndex,
                reportErrors = reportErrors,
                owner = owner,
            )
        }
        /**
         * Assigned before start, so a later call always sees this batch as its predecessor, even
         * if this finalization has already run.
         */
        activeSubmitJob = finalization
        finalization.start()
    }

}
