/*
 * Orders drafts by lastModifyTimeMills descending by comparing Long.MAX_VALUE minus each time: for
 * times 200 and 100, the draft with 200 comes first.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.project.VideoDraftProject

class ProjectLastModifiedComparator : Comparator<VideoDraftProject> {
	override fun compare(o1: VideoDraftProject, o2: VideoDraftProject): Int {
		val mills1 = Long.MAX_VALUE - o1.lastModifyTimeMills
		val mills2 = Long.MAX_VALUE - o2.lastModifyTimeMills
		return mills1.compareTo(mills2)
	}
}
