package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0

// Runs upsertAppList for this DAO, inside its transaction.
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.doUpsertAppList(apps: List<ComfyAppModel0>, pn: Int): Unit =
        upsertAppList(apps, pn)
