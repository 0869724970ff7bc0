/*
 * Reacts to each combined observation of the editor's digital-human application state and the view
 * model's track state, moving a pending target from Ready through Applying to completed or failed
 * via digitalHumanRp(). On Ready it completes at once if the draft already matches the resolved
 * result and no track work is needed. Otherwise it switches the shared state to Applying and posts
 * a track request to the view model. On Applying it waits for the matching track result, consumes
 * it, and decides the outcome by comparing the scene's draft with the target draft.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.db.pojo.dh.toEditorModel
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity.EditorDigitalHumanApplicationObservation
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.oralcreation.vm.personObj
import com.selretix.chanjing.ui.navigation.dialog.dh.EditorDigitalHumanApplicationState
import com.selretix.chanjing.ui.vm.editor.EditorDigitalHumanTrackApplicationRequest
import com.selretix.chanjing.ui.vm.editor.EditorDigitalHumanTrackApplicationState
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanStateCollector(
    private val activity: VideoEditorActivity
) : FlowCollector<EditorDigitalHumanApplicationObservation> {
    /**
     * Every branch either returns early or ends by completing or failing state.target; states this
     * collector does not drive fall through as Unit.
     */
    override suspend fun emit(value: EditorDigitalHumanApplicationObservation) {
        when (val state = value.state) {
            EditorDigitalHumanApplicationState.Idle,
            is EditorDigitalHumanApplicationState.Resolving -> Unit
            is EditorDigitalHumanApplicationState.Ready -> {
                // A Ready state for a target the editor has moved away from is failed rather than
                // applied to whatever is current now.
                if (activity.currentDigitalHumanTarget() != state.target) {
                    activity.digitalHumanRp().failApplication(state.target, "编辑器目标已变化，请重试")
                    return
                }
                val scene = value.scene
                val person = scene?.personObj
                // Null when there is no scene or the scene has no personObj, so it can only equal
                // targetDraftState if that is null too.
                val currentDraftState = scene?.takeIf { person != null }?.let {
                    VideoEditorActivity.currentDraftState(person!!, value.dpSource, state.previousSelection)
                }
                val targetDraftState = VideoEditorActivity.resolvedDraftState(
                    state.result.pojo,
                    state.result.sourceTab,
                    state.result.publicSelection
                )
                // The scene already shows the resolved digital human and no track change is
                // required, so nothing is sent to the view model.
                if (currentDraftState == targetDraftState && !state.requiresTrackApplication) {
                    activity.digitalHumanRp().completeApplication(state.target)
                    return
                }
                // Only proceed while the pending Ready state still belongs to this target
                val applicationState = activity.digitalHumanRp().mutableApplicationState
                // Re-reads the live state instead of trusting the observation, which may be stale;
                // a newer state or another target is left untouched.
                val ready = applicationState.value as? EditorDigitalHumanApplicationState.Ready
                if (ready == null || ready.target != state.target) return
                // Leaving Ready means the next observation takes the Applying branch, so this
                // request is not posted twice.
                applicationState.value = EditorDigitalHumanApplicationState.Applying(
                    ready.target,
                    ready.result,
                    ready.previousSelection,
                    ready.accountId,
                    ready.epId
                )
                val editorModel = state.result.pojo.toEditorModel()
                val sourceTab = state.result.sourceTab
                val target = state.target
                // Stays false on every path that cannot post a request, which makes the check at
                // the end fail the application.
                var trackRequested = false
                val personObj = editorModel.getPersonEditorObjModel(false)
                // No person object can be built, so the user gets a toast and the application is
                // failed below as well.
                if (personObj == null) {
                    toast("数字人数据异常，请稍后重试")
                } else {
                    // Analytics are recorded once a person object exists, before the id and type
                    // checks below.
                    MobclickAgent.onEvent(activity.applicationContext, "editorpage_pbavatar_click", editorModel.id)
                    Report.getInstance().reportEvent(DBAttributes("编辑器页", "点击", "公共数字人", editorModel.id, ""))
                    val vm = activity.viewModel
                    // Any tab other than TEAM is reported as "person".
                    val sourceTabName = if (sourceTab == MediaTab.TEAM) "team" else "person"
                    val trackStateFlow = vm.mutableDigitalHumanTrackApplicationState
                    // Scene key, model id and person id must all be non-blank and the person type
                    // must be "person"; otherwise no request is made.
                    if (
                        target.sceneKey.isNotBlank() &&
                        editorModel.id.isNotBlank() &&
                        personObj.id.isNotBlank() &&
                        personObj.type == "person"
                    ) {
                        val request = EditorDigitalHumanTrackApplicationRequest(
                            target.sceneKey,
                            sourceTabName,
                            editorModel,
                            personObj
                        )
                        // A new request replaces a finished one; a pending one counts only if it is the same request
                        trackRequested = when (val current = trackStateFlow.value) {
                            // A finished or idle track state is replaced, e.g. an Applied result
                            // from an earlier request becomes Requested(request); a pending
                            // different request is not overwritten and this application fails
                            // instead.
                            EditorDigitalHumanTrackApplicationState.Idle,
                            is EditorDigitalHumanTrackApplicationState.Applied,
                            is EditorDigitalHumanTrackApplicationState.Failed -> {
                                trackStateFlow.value = EditorDigitalHumanTrackApplicationState.Requested(request)
                                true
                            }
                            is EditorDigitalHumanTrackApplicationState.Requested -> current.request == request
                            is EditorDigitalHumanTrackApplicationState.Applying -> current.request == request
                        }
                    }
                }
                // Reached when the person object was missing, a check failed, or another track
                // request is still pending.
                if (!trackRequested) {
                    activity.digitalHumanRp().failApplication(state.target, "数字人数据异常，请稍后重试")
                }
            }
            is EditorDigitalHumanApplicationState.Applying -> {
                // The same target check as for Ready, since the editor can switch scenes while the
                // track work runs.
                if (activity.currentDigitalHumanTarget() != state.target) {
                    activity.digitalHumanRp().failApplication(state.target, "编辑器目标已变化，请重试")
                    return
                }
                when (val trackState = value.trackState) {
                    is EditorDigitalHumanTrackApplicationState.Applied -> {
                        // Only a result for this scene key and this model id settles the
                        // application; results for other requests are left in place.
                        if (
                            trackState.request.sceneKey == state.target.sceneKey &&
                            trackState.request.editorModel.id == state.result.pojo.id
                        ) {
                            val scene = value.scene
                            val person = scene?.personObj
                            val appliedDraftState = scene?.takeIf { person != null }?.let {
                                // Uses the result's publicSelection, not previousSelection, so a
                                // successful apply yields the same state as targetDraftState.
                                VideoEditorActivity.currentDraftState(
                                    person!!,
                                    value.dpSource,
                                    state.result.publicSelection
                                )
                            }
                            val targetDraftState = VideoEditorActivity.resolvedDraftState(
                                state.result.pojo,
                                state.result.sourceTab,
                                state.result.publicSelection
                            )
                            // The result is consumed before the outcome is decided, so it is
                            // handed back whether the draft check passes or not.
                            activity.viewModel.consumeDigitalHumanTrackApplication(trackState.request)
                            // The track reported success, but completion also requires the scene
                            // to now show the resolved draft.
                            if (appliedDraftState == targetDraftState) {
                                activity.digitalHumanRp().completeApplication(state.target)
                            } else {
                                activity.digitalHumanRp().failApplication(
                                    state.target,
                                    "数字人未能应用到当前分镜"
                                )
                            }
                        }
                    }
                    is EditorDigitalHumanTrackApplicationState.Failed -> {
                        // A failure for another request is ignored here; a matching one is
                        // consumed and its message passed on unchanged.
                        if (
                            trackState.request.sceneKey == state.target.sceneKey &&
                            trackState.request.editorModel.id == state.result.pojo.id
                        ) {
                            activity.viewModel.consumeDigitalHumanTrackApplication(trackState.request)
                            activity.digitalHumanRp().failApplication(state.target, trackState.message)
                        }
                    }
                    // The track work is still pending, so the next observation decides.
                    EditorDigitalHumanTrackApplicationState.Idle,
                    is EditorDigitalHumanTrackApplicationState.Requested,
                    is EditorDigitalHumanTrackApplicationState.Applying -> Unit
                }
            }
            is EditorDigitalHumanApplicationState.Committing,
            is EditorDigitalHumanApplicationState.Completed,
            is EditorDigitalHumanApplicationState.Failed -> Unit
        }
    }
}
