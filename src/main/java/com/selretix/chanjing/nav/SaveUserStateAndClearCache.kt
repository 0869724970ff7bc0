package com.selretix.chanjing.nav

import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.user.UserState

/**
 * Writes the user's state row, then deletes that user's creative cache.
 */
internal suspend fun saveUserStateAndClearCache(aigcDao: AigcDao, userId: Long) {
    aigcDao.saveUserState(UserState(userId))
    aigcDao.deleteCreativeCache(userId)
}
