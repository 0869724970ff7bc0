/*
 * Opens a draft for editing in OralCreationRp, either by building a new one-scene snapshot or by
 * restoring one from sessionDraftStore. It claims a lease in sessionCoordinator, wraps the
 * snapshot in an OralSession and checks the lease again. It then hooks the coordinator's callbacks
 * to this view model and fills the analytics, recent person, voice name and packaging guide. Last,
 * it follows the session's presentation flow. ensureAccountUnchanged runs between suspending steps
 * so that a login switch stops the load.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.selretix.chanjing.entity.editor.helper.EditorSubtitleConfigHelper
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralAnalytics
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.firstSceneOf
import java.util.UUID

internal suspend fun OralCreationRp.load2() {
    bindIdentity()
    ensureAccountUnchanged()
    // With no draftId this is a new draft, so a random id is made here and used both as the lease
    // key and as the snapshot's draftId.
    val targetDraftId = creationArgs.draftId ?: UUID.randomUUID().toString()
    val leaseOwner = creationArgs.owner
    val leaseKey = OralSessionCoordinator.Key(leaseOwner, targetDraftId)
    // A draft may be held by only one editor, and never once it is being deleted
    check(
        !sessionCoordinator.leases.containsKey(leaseKey) &&
            !sessionCoordinator.deletingKeys.contains(leaseKey)
    ) {
        "该草稿正在编辑，请返回已有页面"
    }
    // The lease is registered before the snapshot is loaded, so a second editor asking for the
    // same owner and draft fails the check above.
    val registration = OralSessionCoordinator.Lease(leaseOwner, targetDraftId) { onLeaseRevoked() }
    sessionCoordinator.leases[leaseKey] = registration
    sessionRegistration = registration

    val snapshot =
        if (creationArgs.draftId == null) {
            val owner = creationArgs.owner
            val draftId = targetDraftId
            OralDraftSnapshot(
                owner = owner,
                workspace = EditorWorkspaceModel(
                    key = UUID.randomUUID().toString(),
                    scene = listOf(
                        EditorSceneModel(key = UUID.randomUUID().toString()).apply {
                            // The subtitle key comes from the scene key, so scene key "abc" gives
                            // "abc:subtitle".
                            subtitleConfig =
                                EditorSubtitleConfigHelper.createSubtitleConfig(
                                    "$key:subtitle",
                                    null,
                                )
                        },
                    ),
                ),
                resource = EditorResourceModel(),
            ).copy(draftId = draftId)
        } else {
            sessionDraftStore.restore(
                owner = creationArgs.owner,
                draftId = targetDraftId,
            ) ?: throw IllegalArgumentException("本机草稿不存在")
        }
    // Checked again because the account may have changed while the snapshot was built or restored.
    ensureAccountUnchanged()

    val opened = OralSession(
        initial = snapshot,
        codec = draftCodec,
        store = sessionDraftStore,
        scope = viewModelScope,
        exceptionHandler = exceptionHandler,
        saveScope = sessionSaveScope,
    )
    val registeredKey = OralSessionCoordinator.Key(
        registration.owner,
        registration.draftId,
    )
    // The identity test catches a lease that was replaced or revoked, or a draft marked for
    // deletion, while loading; in that case the callbacks below are never wired.
    check(
        sessionCoordinator.leases[registeredKey] === registration &&
            !sessionCoordinator.deletingKeys.contains(registeredKey)
    ) { "本机草稿已删除，请退出" }
    // These let the coordinator delete the open draft and run AI inspect and apply through this
    // view model.
    registration.deleteActive = { opened.delete() }
    registration.inspectAi = { snapshot -> inspectAi(snapshot) }
    registration.applyAi = { request -> applyAi(request) }
    session = opened
    analytics = OralAnalytics(
        draftId = targetDraftId,
        entrySource =
            when {
                // An existing draft takes priority, so a draftId together with an initialPerson
                // still reports "local_draft".
                creationArgs.draftId != null -> "local_draft"
                creationArgs.initialPerson != null -> "digital_human_detail"
                else -> "home_create"
            },
    )

    try {
        // A failed read only shows an error and loading goes on; cancellation is rethrown so the
        // coroutine can still stop.
        val recentPerson = recentPersonStore.read(creationArgs.owner)
        ensureAccountUnchanged()
        mutableViewState.update { it.copy(recentPerson = recentPerson) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError("最近使用形象读取失败，请重新确认形象")
    }
    // The guide is loaded in its own coroutine so it does not hold up the rest of the load.
    viewModelScope.launch(exceptionHandler) {
        loadPackagingGuide1()
    }

    video.reset()
    applySnapshot(snapshot)
    val scene = snapshot.firstSceneOf()
    // Shows the placeholder label while the first scene has no TTS voice set.
    mutableViewState.update {
        it.copy(
            voiceName =
                if (scene.audio.tts.audioMan.isBlank()) {
                    "选择声音"
                } else {
                    "已选声音"
                },
        )
    }

    val currentSnapshot = opened.currentSnapshot()
    // Read from the session's current snapshot; first() throws if the scene list is null or empty.
    val audioMan = currentSnapshot.workspace.scene.orEmpty().first().audio.tts.audioMan
    if (audioMan.isNotBlank()) {
        viewModelScope.launch(exceptionHandler) {
            restoreVoiceName(
                audioMan = audioMan,
                draft = opened,
            )
        }
    }

    // The initial person applies only to new drafts, so restored drafts keep their own.
    if (creationArgs.draftId == null) {
        creationArgs.initialPerson?.let { person ->
            initializePerson(
                draft = opened,
                person = person,
            )
        }
    }
    ensureAccountUnchanged()

    // Collected in viewModelScope, so it stops when the view model is cleared.
    opened.presentation
        .onEach { presentation -> presentationChanged(opened, presentation) }
        .launchIn(viewModelScope)
}
