/*
 * Opens a saved draft in the video editor after first requesting its project detail on the IO
 * dispatcher. Because the request suspends the caller, an exception it throws propagates out of
 * `open` before the editor is started.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class DraftVideoOpener(private val video: VideoDraftProject) {

    suspend fun open() {
        // The project detail is requested before the editor is opened; its result is not used.
        val detail = withContext(Dispatchers.IO) {
            val service: VideoEditApi = KoinJavaComponent.get(VideoEditApi::class.java, null)
            // The request uses `getProjectId()`, while the launcher below is given `video.id`;
            // these are separate values of the draft.
            service.projectMobileDetail(body = ProjectDetailRequest(video.getProjectId()))
        }
        val launcher = VideoEditorLauncher.create()
        launcher.setProjectId(video.id)
        launcher.copy = false
        // Started from the application context rather than an activity.
        launcher.start(App.instance.applicationContext)
    }
}
