/*
 * Fetches the novice-guide task statuses for an event and emits them on success; a 401 is thrown,
 * and any other failure is only reported.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.NoviceGuideTaskStatus
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MissingViewReporter

internal class GetNoviceGuideTaskStatusFlow(
    private val repository: UserRepository,
    private val event: String?
) {
    suspend operator fun invoke(collector: FlowCollector<List<NoviceGuideTaskStatus>>) {
        // A null event is sent as an empty string.
        val response = repository.userApi.getNoviceGuideTaskStatus(event = event.orEmpty())

        if (response.isSuccess()) {
            collector.emit(response.data as List<NoviceGuideTaskStatus>)
        } else if (response.code == 401) {
            throw RetrofitThrowable(response.code)
        } else {
            // This branch neither emits nor throws, so the flow completes with no value.
            MissingViewReporter.report("fetch novice guide task fail e:${response.msg}")
        }
    }
}
