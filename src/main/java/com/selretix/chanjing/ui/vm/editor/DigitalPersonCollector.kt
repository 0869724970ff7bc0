/*
 * Handles digital-person detail responses for one slot index, reached through
 * DigitalPersonFetchCollector. Failed, empty or stale responses are dropped. Otherwise the item
 * goes into the shared ref, and then into personFlow for custom person types or into editorDpFlow
 * for the rest, with the other flow set to null. A selected slot gets its selection refreshed.
 * When an editor object model is built, it is applied, and if addTrackFlag is set and the slot is
 * still selected, it is also added as a track.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.editor.customPersonTypes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * setDigitalPersonByIdV2 详情收集器，负责把结果写入 personFlow 或 editorDpFlow，并按需添加轨道。
 */
private class DigitalPersonCollector(
    private val viewModel: VideoEditorViewModel,
    private val expectedWorkspaceId: Long,
    private val expectedProjectVersion: Long,
    private val index: Int,
    private val key: String,
    private val ref: Ref.ObjectRef<CustomDigitalPersonItem?>,
    private val includeFlag: Boolean,
    private val addTrackFlag: Boolean,
    private val autoPlay: Boolean
) : FlowCollector<DataResponse<CustomDigitalPersonItem>> {
    override suspend fun emit(response: DataResponse<CustomDigitalPersonItem>) {
        // A non-zero code is only logged, and both flows keep their previous values.
        if (response.code != 0) {
            LogPrinter.error("VideoEditorViewModel.loadAllDigitalPersonAndWait - 加载失败: ${response.msg}")
            return
        }
        val item = response.data ?: return
        // 请求期间工作区或项目版本已变化时丢弃结果
        if (viewModel.workspaceId != expectedWorkspaceId
            || viewModel.projectVersion != expectedProjectVersion
        ) {
            return
        }
        // The index check runs after the staleness check and before the ref is set, so an invalid
        // slot leaves ref untouched.
        if (!viewModel.isValidIndex(index, key)) return
        ref.element = item
        if (item.personType in customPersonTypes) {
            viewModel.personFlow(index).value = ref.element
            viewModel.editorDpFlow(index).value = null
        } else {
            viewModel.personFlow(index).value = null
            viewModel.editorDpFlow(index).value = ref.element!!.toEditorDPModel()
        }
        if (viewModel.selectedIndexFlow.value == index) {
            viewModel.refreshSelection()
        }
        // applyPersonModel runs for any slot whenever a model exists. The track also needs this
        // slot to be selected, and it uses the model's fatherKey as keyPerson.
        ref.element!!.getPersonEditorObjModel(includeDigitalModel = includeFlag)?.let { model ->
            viewModel.applyPersonModel(index = index, includeDigitalModel = includeFlag)
            if (addTrackFlag && viewModel.selectedIndexFlow.value == index) {
                val trackKeyPersonVid = model.fatherKey
                viewModel.addTrack(
                    obj = model,
                    keyPerson = trackKeyPersonVid,
                    ty = 1,
                    autoPlay = autoPlay
                )
            }
        }
    }
}
