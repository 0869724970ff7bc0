/*
 * Sorts the draft list in place with newest modification first, skipping lists of zero or one
 * item.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.project.VideoDraftProject

internal class GetProjectsSortCoroutine(
	private val allList: MutableList<VideoDraftProject>
) {

	suspend operator fun invoke() {
		if (allList.size > 1) {
			allList.sortWith(ProjectLastModifiedComparator())
		}
	}
}
