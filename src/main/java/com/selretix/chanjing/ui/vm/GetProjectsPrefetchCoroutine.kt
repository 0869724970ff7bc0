/*
 * Wraps each project as a VideoDraftProject, appends it to allList and runs projectDetailCoroutine
 * concurrently for every entry, passing each its index in allList.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.project.VideoProject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class GetProjectsPrefetchCoroutine(
	private val allList: MutableList<VideoDraftProject>,
	private val list: List<VideoProject>
) {

	suspend operator fun invoke(scope: CoroutineScope) {
		val list1 = list.map { VideoDraftProject(it) }
		allList.addAll(list1)
		val deferredList = mutableListOf<Deferred<Unit>>()
		supervisorScope {
		// Dropping the caller's Job makes supervisorScope the parent, so one failing fetch cancels
		// no sibling, while the caller's dispatcher is kept.
		allList.forEachIndexed { index, item ->
			val deferred = async(
				context = scope.coroutineContext.minusKey(Job),
				block = {
					projectDetailCoroutine(
						projectId = item.id,
						item = item,
						list = allList,
						index = index
					)
				}
			)
			deferredList.add(deferred)
		}
		}
		// The scope has already waited for all children, so these awaits only rethrow failures,
		// which are printed and ignored.
		deferredList.forEach {
			try {
				it.await()
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
	}
}
