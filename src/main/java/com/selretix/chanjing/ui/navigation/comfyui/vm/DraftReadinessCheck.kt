package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto

/** A draft is ready only when a request exists and its input nodes are filled. */
internal fun draftReadinessCheck(
    request: AppstoreAddTaskV2Dto.Request?,
    innodes: List<InNode>
): Boolean = request != null && request.isDraftReady(innodes)
