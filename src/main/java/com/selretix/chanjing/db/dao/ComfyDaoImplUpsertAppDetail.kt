package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1
import com.selretix.chanjing.db.pojo.comfy.InNode

// Runs upsertAppDetail for this DAO, inside its transaction.
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.doUpsertAppDetail(detail: ComfyAppModel1,
        innodes: List<InNode>): Unit = upsertAppDetail(detail, innodes)
