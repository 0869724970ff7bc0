/*
 * Holds the state of a screen that picks references for AI creation from the system picker, the
 * camera, digital-human lists and a human's variants. Every load goes through resolve, which
 * allows one load per identity, none while confirming and none beside a system-picker batch, and
 * reserves an order number; addResolved then validates against the remaining capability and merges
 * into selected in request order, even when loads finish out of order. All state sits in one
 * MutableStateFlow changed by copy; capability and totalCapability are read by every validation
 * but never assigned here. confirm inspects and re-validates the selection before publishing
 * confirmed, and reset cancels running work and restores defaults.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.vm

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeUserFacingException
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceCapability
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeHumanVariants
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeReferenceSource
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.remainingCapability
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.validateReferences
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.validateReferencesWithDefaults
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import java.io.File
import java.util.UUID
import androidx.core.content.FileProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The context is kept only as its application context, and the repository is reached later through
 * mediaSource.repository in confirm.
 */
class AICreativeReferenceSelectorRp(
    context: Context,
    repository: AICreativeRepository,
) : ViewModel() {
    /**
     * The application context serves the content resolver, the cache directory and FileProvider,
     * so no screen context is held by the ViewModel.
     */
    internal val appContext = context.applicationContext
    private val mediaSource = CreativeMediaSource(
        context = appContext,
        repository = repository
    )
    /**
     * Every change goes through update with copy, so fields written by concurrent coroutines are
     * not lost between read and write.
     */
    internal val stateFlow = kotlinx.coroutines.flow.MutableStateFlow(CreativeSelectorState())
    val state: StateFlow<CreativeSelectorState> = stateFlow.asStateFlow()
    /**
     * remainingCapability combines this with totalCapability, the candidate list and preserved; a
     * maxCount of 1 together with replaceSingleExisting makes a new reference replace the
     * selection instead of joining it.
     */
    internal var capability = CreativeReferenceCapability()
    /** The capability of the whole request, and the references other slots keep, as the screen seeds them. */
    internal var totalCapability = CreativeReferenceCapability()
    internal var preserved = emptyList<CreativeReference>()
    /**
     * nextOrder only grows until reset; selectionOrder maps an identity to the order it was
     * requested in, and sortedBy places identities with no entry first because null keys sort
     * lowest.
     */
    internal var nextOrder = 0L
    internal val selectionOrder = linkedMapOf<String, Long>()
    /** The screen seeds a session once; finished once it was left without a selection. */
    internal var started = false
    /**
     * cancel sets this, so its callback runs at most once while it stays true.
     */
    internal var finished = false
    private var resolvingFlag = false
    /**
     * The cache file the camera writes into; it is deleted when replaced, on a failed capture, on
     * reset and in onCleared, and dropped without deletion once a capture succeeds.
     */
    internal var pendingCameraFile: File? = null
    internal var cameraPending = false
    /**
     * While true, resolve and addResolved return without doing anything.
     */
    private var closed = false
    /**
     * Used only as existing_count in the confirm analytics event; reset sets it to 0.
     */
    internal var existingCount = 0
    /**
     * Kept so a newer openVariants or clearVariants cancels an older load before it can overwrite
     * the panel.
     */
    private var variantsJob: Job? = null

    fun confirm() {
        val snapshot = stateFlow.value
        // A load still in flight would be missing from the snapshot, so confirming waits until
        // resolving is empty.
        if (snapshot.isConfirming || snapshot.resolving.isNotEmpty()) return
        stateFlow.update {
            it.copy(
                isConfirming = true, error = null
            )
        }
        viewModelScope.launch(KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)) {
            try {
                // The inspected list replaces both confirmed and selected on success; selected is
                // left unchanged when validation fails.
                val inspected = mediaSource.repository.inspectReferences(snapshot.selected)
                // The check runs again on the inspected references, with the remaining capability
                // computed from that same list.
                val error = validateReferencesWithDefaults(
                    inspected,
                    capability.remainingCapability(totalCapability, inspected, preserved)
                )
                if (error != null) {
                    showError(error)
                    return@launch
                }
                val statistics = CreativeAnalytics.buildReferenceCounts(inspected)
                CreativeAnalytics.reportCreativeEvent(
                    event = "ai-creative-reference-complete",
                    pageName = "AI创作素材选择页",
                    actionDesc = "完成",
                    properties = statistics + mapOf(
                        "source" to snapshot.source.title,
                        "existing_count" to existingCount,
                        "maximum_count" to capability.maxCount
                    )
                )
                stateFlow.update {
                    it.copy(
                        confirmed = inspected,
                        selected = inspected
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e( e, "AI创作所选素材信息确认失败")
                showError(userMessage(e, CreativeLoadFailure.REFERENCE))
            } finally {
                // Runs on success, on a validation error and on cancellation, so isConfirming
                // never stays set.
                stateFlow.update {
                    it.copy(
                        isConfirming = false,
                    )
                }
            }
        }
    }

    fun handleCameraResult(success: Boolean) {
        cameraPending = false
        // The uri is read before it is cleared, because the update below drops it from the state.
        val pendingUri = stateFlow.value.pendingCameraUri
        stateFlow.update { it.copy(pendingCameraUri = null) }
        if (success && pendingUri != null) {
            acceptPickedUris(listOf(Uri.parse(pendingUri)))
            // On success the file is kept, since the new reference points at it.
            pendingCameraFile = null
        } else {
            pendingCameraFile?.delete()
            pendingCameraFile = null
        }
    }

    /**
     * The whole batch is one resolve under the identity "system-picker", which blocks every other
     * load until the batch ends.
     */
    fun acceptPickedUris(uris: List<Uri>) {
        if (uris.isEmpty()) return
        resolve("system-picker") { firstOrder ->
            // The first uri takes the order reserved by resolve, each later one a fresh order.
            var order = firstOrder
            // With nextOrder at 5: resolve reserves 5, so the first uri gets 5, the second 6 and
            // the third 7, and nextOrder ends at 9; the unused 8 leaves a gap that sorting
            // ignores.
            for (uri in uris) {
                try {
                    appContext.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (securityException: SecurityException) {
                    // A failed permission grant is only logged; the uri is still read.
                    Timber.e(securityException)
                }
                // A uri that cannot be read as a reference is skipped like a duplicate.
                val reference = mediaSource.fromUri(uri)
                // The check runs against the current selection, so the same uri twice in one batch
                // is added once; a uri rejected by addResolved's validation does not stop the rest
                // of the batch.
                val duplicate = reference == null || stateFlow.value.selected.any { it.identity == reference.identity }
                if (!duplicate) {
                        addResolved(reference, order)
                }
                order = nextOrder++
            }
        }
    }

    /**
     * block receives the order reserved here, before the load starts, so selection order follows
     * taps rather than completion times.
     */
    private fun resolve(identity: String, block: suspend (Long) -> Unit) {
        if (closed) return
        val snapshot = stateFlow.value
        // Same identity already loading, a picker batch running or confirm in progress: the
        // request is dropped silently.
        if (snapshot.isConfirming || identity in snapshot.resolving || "system-picker" in snapshot.resolving) return
        val order = nextOrder++
        stateFlow.update {
            it.copy(
                resolving = it.resolving + identity, error = null
            )
        }
        viewModelScope.launch(KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)) {
            try {
                block(order)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e, "AI创作素材加载失败")
                showError(userMessage(e, CreativeLoadFailure.REFERENCE))
            } finally {
                // The identity leaves resolving on success, failure and cancellation alike.
                stateFlow.update {
                    it.copy(resolving = it.resolving - identity)
                }
            }
        }
    }

    private fun addResolved(reference: CreativeReference, order: Long) {
        if (closed) return
        val snapshot = stateFlow.value
        // With maxCount 1, replaceSingleExisting and selection [A], adding B validates [B];
        // otherwise it validates [A, B].
        val merged = (if (snapshot.replaceSingleExisting && capability.maxCount == 1) listOf(reference) else snapshot.selected + reference)
        val error = validateReferencesWithDefaults(
            merged, capability.remainingCapability(totalCapability, merged, preserved)
        )
        if (error != null) {
            showError(error)
            return
        }
        // The order is recorded only when validation passes, so a rejected reference leaves no
        // entry.
        selectionOrder[reference.identity] = order
        stateFlow.update { current ->
            // Selection is kept in the order in which references were requested.
            val selected = merged.sortedBy { selectionOrder[it.identity] }
            // Only references that are not of kind PERSON and have a non-blank uri join
            // localReferences; distinctBy keeps the earlier entry when the identity repeats.
            val locals = reference.takeIf { it.kind != CreativeReferenceKind.PERSON && !it.uri.isNullOrBlank() }
                ?.let { (current.localReferences + it).distinctBy { item -> item.identity } }
                ?: current.localReferences
            current.copy(
                error = null, selected = selected, localReferences = locals
            )
        }
    }

    override fun onCleared() {
        // Only a capture not yet accepted still has its file here, since success sets the field to
        // null.
        pendingCameraFile?.delete()
        super.onCleared()
    }

    fun reset() {
        // closed holds while the running loads are cancelled, then reopens for the next session.
        closed = true
        // Cancels every coroutine launched in viewModelScope, including confirm and the variants
        // load; capability and totalCapability are left as they are.
        viewModelScope.coroutineContext[Job]?.children?.forEach { it.cancel() }
        pendingCameraFile?.delete()
        pendingCameraFile = null
        resolvingFlag = false
        existingCount = 0
        preserved = emptyList()
        nextOrder = 0L
        selectionOrder.clear()
        stateFlow.update { CreativeSelectorState() }
        closed = false
    }

    fun openVariants(
        item: DigitalHumanListItem,
        sourceTab: MediaTab,
        dhRp: DigitalHumanRp,
    ) {
        // Only Public and FavoriteSku items carry an spuId; any other item, or a blank spuId,
        // shows an error and loads nothing.
        val personIdentity = when (item) {
            is DigitalHumanListItem.Public -> item.spuId
            is DigitalHumanListItem.FavoriteSku -> item.spuId
            else -> null
        }
        if (personIdentity == null || personIdentity.isBlank()) {
            showError("该数字人暂无其他造型")
            return
        }
        variantsJob?.cancel()
        // The panel opens at once for the item, before its entries arrive.
        stateFlow.update {
            it.copy(
                variants = CreativeHumanVariants(
                    item = item,
                    sourceTab = sourceTab
                )
            )
        }
        variantsJob = viewModelScope.launch(KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)) {
            try {
                // The entries or the error replace the panel as a whole, keeping item and
                // sourceTab.
                val entries = dhRp.loadVariants(personIdentity)
                stateFlow.update { snapshot ->
                    snapshot.copy(
                        variants = CreativeHumanVariants(
                            item = item,
                            sourceTab = sourceTab,
                            entries = entries,
                            loading = false
                        )
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e( e, "AI创作数字人造型加载失败")
                stateFlow.update { snapshot ->
                    snapshot.copy(
                        variants = CreativeHumanVariants(
                            item = item,
                            sourceTab = sourceTab,
                            loading = false,
                            error = userMessage(e, CreativeLoadFailure.REFERENCE)
                        )
                    )
                }
            }
        }
    }

    fun clearVariants() {
        variantsJob?.cancel()
        stateFlow.update { it.copy(variants = null) }
    }

    fun selectDigitalHuman(
        item: DigitalHumanListItem,
        tab: MediaTab,
        dhRp: DigitalHumanRp,
        modelNum: String?
    ) {
        val presentation = item.presentation
        val selected = stateFlow.value.selected
        // A person is matched by personId against the item's displayPersonId; tapping a selected
        // one without modelNum deselects it instead of loading.
        val existing = selected.firstOrNull {
            it.kind == CreativeReferenceKind.PERSON && it.personId == presentation.displayPersonId
        }
        if (existing != null && modelNum == null) {
            removeReference(existing)
            return
        }
        // modelNum "3" gives "digital:3"; with no modelNum the item's stableId is used.
        val identity = "digital:${modelNum ?: item.stableId}"
        resolve(identity) { order ->
            val selection = dhRp.selectForDialog(item, tab, modelNum)
            val model = selection.pojo
            // A blank or missing preview url throws CreativeUserFacingException, which resolve
            // catches and shows; personType is "common" only for a non-custom model chosen outside
            // the MY and TEAM tabs.
            val reference = CreativeReference(personId = model.id, name = model.name , id = "person:${model.id}",
                kind =  CreativeReferenceKind.PERSON, url = DigitalHumanResolvedModel.getPreviewImageUrl(model)?.takeUnless { it.isBlank() }
                    ?: throw CreativeUserFacingException("数字人封面不可用"), personType = if (!model.isCustom&& tab!= MediaTab.MY && tab!=MediaTab.TEAM) "common" else "custom")

            val alreadySelected = stateFlow.value.selected.firstOrNull {
                it.identity == reference.identity
            }
            // Choosing a model whose reference is already selected deselects it, so picking the
            // same variant twice toggles it off.
            if (alreadySelected != null) {
                removeReference(alreadySelected)
            } else {
                // hydrate returning null adds nothing, and no error is shown.
                mediaSource.hydrate(reference)?.let { addResolved(it, order) }
            }
            // The variants panel closes after adding, removing or skipping alike.
            clearVariants()
        }
    }

    fun setHumanTab(tab: MediaTab) {
        // Reselecting the current tab returns before the analytics event is sent.
        if (tab == stateFlow.value.humanTab) return
        stateFlow.update {
            it.copy(
                humanTab = tab, error = null
            )
        }
        val source = CreativeReferenceSource.DIGITAL_HUMAN.title
        val type = when (tab) {
            MediaTab.MY -> "我的数字人"
            MediaTab.TEAM -> "团队数字人"
            MediaTab.FAVORITE -> "收藏的数字人"
            else -> "公共数字人"
        }
        // public_filter carries the tab label only for tabs that support a filter, otherwise null.
        val filter = tab.label.takeIf { tab.supportsFilter }

        CreativeAnalytics.reportCreativeEvent(
            "ai-creative-reference-source-select","AI创作素材选择页", "素材来源", mapOf(
                "source" to source,
                "digital_source" to type,
                "public_filter" to filter,
            )
        )
    }

    fun setFilterVisible(visible: Boolean) {
        stateFlow.update { it.copy(filterVisible = visible) }
    }

    fun setHumanFilters(filters: Set<String>) {
        // Applying filters also hides the filter panel.
        stateFlow.update { it.copy(humanFilters = filters, filterVisible = false) }
    }

    fun toggle(reference: CreativeReference) {
        val snapshot = stateFlow.value
        if (snapshot.isConfirming) return
        // Deselection is immediate and needs no load, so it is allowed even while other identities
        // are resolving.
        if (snapshot.selected.any { it.identity == reference.identity }) {
            stateFlow.update { current ->
                current.copy(
                    selected = current.selected.filterNot { it.identity == reference.identity })
            }
            return
        }
        if (reference.identity in snapshot.resolving) return
        val merged = (if (snapshot.replaceSingleExisting && capability.maxCount == 1) listOf(reference) else snapshot.selected + reference)
        // This early check on the unloaded reference rejects a tap before any load starts;
        // addResolved checks again, with defaults, after hydrate.
        val error = validateReferences(
            merged,
            capability.remainingCapability(totalCapability, merged, preserved),
            false,
            false
        )
        if (error != null) {
            showError(error)
            return
        }
        resolve(reference.identity) { order ->
            mediaSource.hydrate(reference)?.let { addResolved(it, order) }
        }
    }

    fun removeReference(reference: CreativeReference) {
        // Removal leaves the selectionOrder entry in place; a later re-add records a new order
        // over it.
        if (stateFlow.value.isConfirming) return
        stateFlow.update { snapshot ->
            snapshot.copy(
                selected = snapshot.selected.filterNot { it.identity == reference.identity })
        }
    }

    /** Leaves without a selection, once. */
    fun cancel(onCancel: () -> Unit) {
        if (finished) return
        finished = true
        onCancel()
    }

    /** A source tab of the selector; the variants panel closes. */
    fun selectSource(source: CreativeReferenceSource) {
        // Reselecting the current source sends no event and keeps the variants panel open.
        if (source == stateFlow.value.source) return
        stateFlow.update { it.copy(source = source, variants = null) }
        CreativeAnalytics.reportCreativeEvent("ai-creative-reference-source-select", "AI创作素材选择页", "素材来源", mapOf("source" to source.title))
    }

    /** A file in the cache for the camera to write a photo or ([video]) a video into; the screen launches the camera for it. */
    fun prepareCamera(video: Boolean) {
        // The previous pending file is deleted first, so at most one capture file is tracked at a
        // time.
        pendingCameraFile?.delete()
        val target = File(appContext.cacheDir, "ai_creative_${UUID.randomUUID()}." + if (video) "mp4" else "jpg")
        pendingCameraFile = target
        cameraPending = true
        // getUriForFile needs a provider declared with this authority whose paths cover the cache
        // directory; otherwise it throws.
        val uri = FileProvider.getUriForFile(appContext, "${appContext.packageName}.fileprovider", target)
        // The uri is stored as a string, and handleCameraResult parses it back.
        stateFlow.update { it.copy(pendingCameraUri = uri.toString(), cameraIsVideo = video) }
    }

    /** The camera permission was refused: the capture is dropped. */
    fun permissionDenied(permission: String) {
        Timber.w("AI创作素材选择：%s 权限被拒绝", permission)
        // Goes through the failed-capture path, so the file is deleted and the pending uri cleared
        // before the message is shown.
        handleCameraResult(false)
        showError("未获得相机权限，无法拍摄")
    }

    fun showError(message: String) {
        // Only sets the message; most actions that start new work clear it with error = null.
        stateFlow.update { it.copy(error = message) }
    }

}
