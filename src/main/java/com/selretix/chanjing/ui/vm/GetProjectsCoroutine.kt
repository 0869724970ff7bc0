/*
 * Loads one page of video projects. It can first set the UI to Loading, then seeds an accumulator
 * with the projects already held in selectedItems. It then collects the repository flow through
 * GetProjectsFlowCollector, which writes the resulting state; the request uses the model's page,
 * 20 per page and the current type status. Any exception is logged and shown as a toast.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class GetProjectsCoroutine(
	private val needLoading: Boolean,
	private val model: VideoAndDraftViewModel,
	private val isRefresh: Boolean
) {

	suspend operator fun invoke() {
		try {
			if (needLoading) {
				model.mutableUiState.update { it.copy(status = ResourceStatus.Loading) }
			}
			val list2: MutableList<VideoProject> = mutableListOf()
			// The seed matters for load-more, where the new page is appended to it; on refresh the
			// collector clears it first.
			list2.addAll(model.selectedItems.value)
			model.videoProjectRepository.getVideoProjectsV2(
				model.page,
				20,
				model.mutableUiState.value.typeStatus.status
			).collect(
				GetProjectsFlowCollector(
					isRefresh = isRefresh,
					model = model,
					list2 = list2
				)
			)
		} catch (e: Exception) {
			e.printStackTrace()
			Timber.tag("@QQ").d("获取项目列表失败：${e.message}", e)
			ToastUtil.instance.showToast("获取项目列表失败：${e.message}")
			// The loading flags are reset, and a status set to Loading here becomes Fail, as in getProjectsJob.
			model.mutableUiState.value = model.mutableUiState.value.copy(
				status = if (needLoading) ResourceStatus.Fail else model.mutableUiState.value.status,
				isLoadingMore = false,
				isRefresh = isRefresh,
			)
		}
	}
}
