package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open the local-editor preview for a draft (fetch user info → fetch project →
 * check local video file exists → start preview OR handleExport(1, …)).
 */
internal suspend fun HomeFragmentNew.openPreview(
    video: VideoDraftProject,
    hasAgencyStatus3: Boolean,
) {
    // Null user info ends the flow quietly. No preview and no export happen.
    val userInfo = withContext(Dispatchers.IO) { fetchUserInfo() } ?: return
    val project = withContext(Dispatchers.IO) { resolveProject(video, userInfo) }
    // A path that is set but whose file no longer exists goes to handleExport, the same as an
    // empty path.
    val localVideoExists = !project.videoPath.isNullOrEmpty() &&
            File(project.videoPath).exists()
    if (localVideoExists) {
        PreviewEditVideoActivity.start(
            requireContext(),
            video.id,
            false,
            if (hasAgencyStatus3) 3 else -1,
            0,
            videoType = video.project?.type,
        )
    } else {
        handleExport(1, project, video, userInfo, this, hasAgencyStatus3)
    }
}
