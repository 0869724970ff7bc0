/*
 * Bridges an upstream flow to the detail fetch. Each upstream emission, whatever it holds,
 * triggers fetchDetail(personId), and the result is collected by a DigitalPersonCollector built
 * from the same arguments. The ref, index, key and staleness markers pass through unchanged, so
 * every fetch writes into the same ref.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 每次收到上游结果时拉取自定义数字人详情，并交给 DigitalPersonCollector 处理。
 */
private class DigitalPersonFetchCollector(
    private val viewModel: VideoEditorViewModel,
    private val personId: String,
    private val expectedWorkspaceId: Long,
    private val expectedProjectVersion: Long,
    private val index: Int,
    private val key: String,
    private val ref: Ref.ObjectRef<CustomDigitalPersonItem?>,
    private val includeFlag: Boolean,
    private val addTrackFlag: Boolean,
    private val autoPlay: Boolean
) : FlowCollector<DataResponse<*>> {
    /**
     * The response is ignored. collect suspends until the detail flow completes, so upstream
     * emissions are handled one at a time.
     */
    override suspend fun emit(@Suppress("UNUSED_PARAMETER") response: DataResponse<*>) {
        viewModel.customDigitalPersonRepository.fetchDetail(personId)
            .collect(
                DigitalPersonCollector(
                    viewModel = viewModel,
                    expectedWorkspaceId = expectedWorkspaceId,
                    expectedProjectVersion = expectedProjectVersion,
                    index = index,
                    key = key,
                    ref = ref,
                    includeFlag = includeFlag,
                    addTrackFlag = addTrackFlag,
                    autoPlay = autoPlay
                )
            )
    }
}
