/*
 * Logs the agency status of each project detail it receives and shows the matching tips; it
 * ignores a null detail and shows a null status as 0.
 */
package com.selretix.chanjing.ui.activity.editor

import android.util.Log
import com.selretix.chanjing.entity.editor.ProjectDetailData
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectDetailCollector(
    private val activity: VideoEditorActivity,
) : FlowCollector<ProjectDetailData?> {
    override suspend fun emit(value: ProjectDetailData?) {
        value?.let {
            Log.d("agencyStatus:", it.agencyStatus.toString())
            activity.showTips(it.agencyStatus ?: 0)
        }
    }
}
