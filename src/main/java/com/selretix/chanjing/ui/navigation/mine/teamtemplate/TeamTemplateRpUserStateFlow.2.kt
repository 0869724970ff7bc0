package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Makes sure a state row exists for the user, then forwards the stored state.
internal suspend fun TeamTemplateRp.emitUserState(collector: FlowCollector<UserState?>, current: TeamTemplateSession) {
    val userId = current.userId
    aigcDao.saveUserState(UserState(userId = userId))
    // emitAll suspends here until the observed flow completes.
    collector.emitAll(aigcDao.observeCreativeTasks(userId))
}
