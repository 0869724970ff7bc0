/*
 * Turns each page response into UI state. On success it merges the page into the accumulated
 * project list and starts a polling job for each pending project. It then wraps every accumulated
 * project as a VideoDraftProject, fetches details on the IO dispatcher, sorts on the Default
 * dispatcher, and only then publishes the list with paging flags. A failed response shows its
 * message and ends loading without touching the list.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.entity.project.VideoProjectListData
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope

internal class GetProjectsFlowCollector(
	private val isRefresh: Boolean,
	private val model: VideoAndDraftViewModel,
	private val list2: MutableList<VideoProject>
) : FlowCollector<DataResponse<VideoProjectListData>> {

	override suspend fun emit(value: DataResponse<VideoProjectListData>) {
		handleResponse(value)
	}

	private suspend fun handleResponse(response: DataResponse<VideoProjectListData>) {
		if (response.code == 0 && response.data != null) {
			val list: List<VideoProject> = response.data!!.list
			val list1: MutableList<VideoDraftProject> = mutableListOf()
			// A refresh replaces the list, so polling jobs for the old rows are cancelled and the
			// map emptied before new jobs are keyed by project id.
			if (isRefresh) {
				//取消已有的轮询任务
				model.jobs.forEach { (_, job) ->
					job.cancel()
				}
				model.jobs.clear()
				list2.clear()
				list2.addAll(list)
			} else {
				list2.addAll(list)
			}
			model.selectedItems.value = list2
			// Only projects from this page with status 20 or 10 are polled, and an id already
			// present in jobs is skipped, so a project gets no second poller here.
			val pendingList = list.filter {
				(it.status == 20)
						|| (it.status == 10)
			}
			//轮询项目状态
			pendingList.forEach { item ->
				if (model.jobs.containsKey(item.id)) {
					return@forEach
				}
				val pollingStatusJob: Job = model.viewModelScope.launch(
					block = { startPolling(model = model, projectId = item.id) }
				)
				model.jobs[item.id] = pollingStatusJob
			}
			withContext(Dispatchers.IO) {
				GetProjectsPrefetchCoroutine(allList = list1, list = list2).invoke(this@withContext)
			}
			withContext(Dispatchers.Default) {
				GetProjectsSortCoroutine(allList = list1).invoke()
			}
			model.mutableUiState.value = model.mutableUiState.value.copy(
				status = if (list1.isEmpty()) {
					ResourceStatus.SuccessAndEmpty
				} else {
					ResourceStatus.Success
				},
				projectList = list1,
				isLoadingMore = false,
				noMore = (response.data!!.pageInfo?.page ?: 0) >= (response.data!!.pageInfo?.total_page
					?: 0),
				isRefresh = isRefresh,
				total = response.data!!.pageInfo?.total_count ?: 0,
				update = !model.mutableUiState.value.update
			)
		} else {
			if (response.msg.isNotEmpty()) {
				ToastUtil.instance.showToast(response.msg)
			}
			model.mutableUiState.value = model.mutableUiState.value.copy(
				status = ResourceStatus.Success,
				isLoadingMore = false,
				isRefresh = isRefresh,
				update = !model.mutableUiState.value.update
			)
		}
	}
}
