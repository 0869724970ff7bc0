/*
 * Passes the DAO instance first, then spreads the models array into AigcDao.seedTemplates's vararg
 * parameter.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal suspend fun seedTplIfAbsentSuspend(
	`$this`: AigcDao_Impl,
	models: Array<AigcTplModel0>,
): Unit = AigcDao.seedTemplates(`$this`, *models)
