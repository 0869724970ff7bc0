package com.selretix.chanjing.nav

import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.user.UserState

/**
 * Creates the user's state row when missing, then marks the AIGC disclaimer as agreed.
 */
internal suspend fun saveUserStateAndClearCache(aigcDao: AigcDao, userId: Long) {
    aigcDao.saveUserState(UserState(userId))
    aigcDao.updateAgreeDisclaimer(userId)
}
