package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.InNode

    // Reads the app's nodes; when none are stored yet, refreshes the app and reads them again.
    suspend fun ComfyuiRp.loadRecoveryNodes(appId: Long): List<InNode> {
        // An empty list from the second read is returned as is, with no further retry.
        val cached = comfyDao.deleteTaskById(appId)
        return if (cached.isNotEmpty()) cached else {
            refreshAppDetail(appId)
            comfyDao.deleteTaskById(appId)
        }
    }
