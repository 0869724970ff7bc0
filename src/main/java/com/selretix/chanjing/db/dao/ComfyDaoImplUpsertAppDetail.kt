package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1
import com.selretix.chanjing.db.pojo.comfy.InNode

// Runs the interface's default implementation of upsertAppDetail for this DAO.
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.doUpsertAppDetail(detail: ComfyAppModel1,
        innodes: List<InNode>): Unit = ComfyDao.defaultUpsertAppDetail(this, detail, innodes)
