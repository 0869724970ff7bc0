package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0

// Runs the interface's default implementation of upsertAppList for this DAO.
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.doUpsertAppList(apps: List<ComfyAppModel0>, pn: Int): Unit =
        ComfyDao.defaultUpsertAppList(this, apps, pn)
