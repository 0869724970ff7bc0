/*
 * Advances the page number, then loads that page appended to the list, with no loading indicator.
 */
package com.selretix.chanjing.ui.vm

internal class LoadMoreCoroutine(
	private val model: VideoAndDraftViewModel
) {

	suspend operator fun invoke() {
		model.page++
		model.loadProjects(isRefresh = false, needLoading = false)
	}
}
