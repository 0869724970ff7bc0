/*
 * Reacts to each new current scene index by storing it on the activity, redrawing the whole scene
 * list, showing that scene's duration and running a shelf check for each person object in the
 * scene.
 */
package com.selretix.chanjing.ui.activity.editor

import unnamed.VideoEditorActionHandler

import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections

internal class CurrentSceneIndexCollector(
    private val activity: VideoEditorActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val value2 = value
        activity.refreshSceneState()
        activity.currentSceneIndex = value2
        activity.adapter.notifyDataSetChanged()
        val workspace = activity.viewModel.workspaceModel.value
        // With no workspace, no scene list or an index past the end, the duration and person
        // checks are skipped, but the new index is still stored.
        if (workspace != null && (workspace.scene?.getOrNull(value2)) != null) {
            val sceneItem = workspace.scene!![value2]
            // Duration is cut to whole seconds and split into minutes and seconds, so 125.7 shows
            // 02:05; minutes do not wrap, so 3700 shows 61:40.
            activity.binding.panelControl.tvDuration.text = String.format("%02d:%02d", (sceneItem.duration.toInt()) / 60, (sceneItem.duration.toInt()) % 60)
            if (sceneItem.tracks != null) {
                sceneItem.tracks!!.forEach { track ->
                    track.obj.filter { it.type != "video" && it.type != "bubble" && it.type != "text-template" && it.type != "shape" }
                        .forEach {
                            if (it.type == "person") {
                                val checkList = Collections.singletonList(it.objId)
                                // When a scene has several person objects, each one gets its own
                                // check and the last one stays selected.
                                activity.selectedPersonObjId = it.objId
                                activity.unshelvePolicyViewModel.judgeShelves(checkList, VideoEditorActionHandler(activity, 8))
                            }
                        }
                }
            }
        }
    }
}
