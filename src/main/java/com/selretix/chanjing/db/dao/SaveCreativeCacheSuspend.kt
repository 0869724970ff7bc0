/*
 * Forwards the DAO instance, entity and checkSession callback unchanged to
 * AigcDao.saveCreativeCache, and returns its result.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.RoomKeyValueEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal suspend fun saveCreativeCacheSuspend(
	`$this`: AigcDao_Impl,
	value: RoomKeyValueEntity,
	checkSession: () -> Unit,
): Unit = AigcDao.saveCreativeCache(`$this`, value, checkSession)
