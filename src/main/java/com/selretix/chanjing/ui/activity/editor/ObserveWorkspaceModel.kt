package com.selretix.chanjing.ui.activity.editor

import android.util.Log
import androidx.core.view.isVisible
import timber.log.Timber
import unnamed.VideoEditorActionHandler

internal suspend fun VideoEditorActivity.observeWorkspaceModel() {
    vm.workspaceModel.collect { model ->
        onWorkspaceModelChanged()
        model?.also(this::initData)
        Log.d("currentSceneIndex", "currentSceneIndex")
        model?.scene?.also { scenes ->
            sceneAdapter.submitList(scenes)

            val index = vm.currentSceneIndex.value
            // An out-of-range index yields null, which leaves the duration, music row and shelf
            // checks untouched.
            val cur = scenes.getOrNull(index)
            if (cur != null) {
                // Seconds are truncated to Int and shown as mm:ss, so 125.7 gives "02:05". Minutes
                // are not capped, so 3700 gives "61:40".
                binding.panelControl.tvDuration.text =
                    cur.duration.toInt().run { "%02d:%02d".format(this / 60, this % 60) }

                Timber.d("当前背景音乐: ${cur.bgMusic.musicId}")
                // The music row shows only when the scene has a non-empty music id.
                binding.panelControl.llMusic.isVisible = cur.bgMusic.musicId.isNotEmpty()

                // Check the shelf status of every digital human in the current scene
                cur.tracks?.forEach { track ->
                    track.obj.asSequence().filter { model ->
                        model.type != "video" &&
                            model.type != "bubble" &&
                            model.type != "text-template"
                            && model.type != "shape"
                    }.forEach { model ->
                        if (model.type == "person") {
                            Timber.d("当前数字人下架状态: ${model.agencyStatus}:${model.objId}")
                            val duIds = listOf(model.objId)
                            // This is overwritten for each person, so with several people only the
                            // last objId stays pending.
                            pendingUnshelveObjId = model.objId
                            unshelvePolicyViewModel.judgeShelves(
                                duIds, VideoEditorActionHandler(this, 8)
                            )
                        }
                    }
                }

            }
        }
    }
}
