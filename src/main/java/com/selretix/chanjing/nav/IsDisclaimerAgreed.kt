/*
 * Ensures a UserState row exists, then reads the first emitted state. A null row or an unset flag
 * counts as not agreed.
 */
package com.selretix.chanjing.nav

import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.first

internal suspend fun isDisclaimerAgreed(aigcDao: AigcDao, userId: Long): Boolean {
    aigcDao.saveUserState(UserState(userId))
    return aigcDao.observeUserState(userId).first()?.aigcAgreeDisclaimer == true
}
