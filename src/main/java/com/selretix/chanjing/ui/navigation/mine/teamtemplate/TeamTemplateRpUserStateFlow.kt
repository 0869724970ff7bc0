package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * With no session this emits a single null instead of never emitting.
 */
internal fun TeamTemplateRp.userStateFlowFor(session: TeamTemplateSession?): Flow<UserState?> {
    return session?.let(::userStateFlow) ?: flowOf(null)
}

// Makes sure a state row exists for the user, then forwards the stored state.
internal suspend fun TeamTemplateRp.emitUserState(collector: FlowCollector<UserState?>, current: TeamTemplateSession) {
    val userId = current.userId
    aigcDao.saveUserState(UserState(userId = userId))
    // emitAll suspends here until the observed flow completes.
    collector.emitAll(aigcDao.observeUserState(userId))
}
