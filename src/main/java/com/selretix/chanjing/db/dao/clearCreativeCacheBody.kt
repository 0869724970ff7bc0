/*
 * Forwards the DAO, key list and session check to AigcDao.clearCreativeCache unchanged.
 */
package com.selretix.chanjing.db.dao

internal suspend fun clearCreativeCacheBody(dao: AigcDao_Impl, keys: List<String>, checkSession: () -> Unit) {
  AigcDao.clearCreativeCache(dao,keys,checkSession);
}
