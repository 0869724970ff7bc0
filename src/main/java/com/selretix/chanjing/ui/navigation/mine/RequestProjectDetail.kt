/*
 * Asks the video edit API for a project's mobile detail, using the video id from the mine-center
 * route arguments.
 */
package com.selretix.chanjing.ui.navigation.mine

import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.nav.MineCenter

private suspend fun requestProjectDetail(
    api: VideoEditApi,
    args: MineCenter
): ResponseDto<ProjectDetailData> {
    // A null videoId becomes an empty id string; the request is still sent.
    return api.projectMobileDetail(
        body = ProjectDetailRequest(id = args.videoId.orEmpty())
    )
}
