package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * With no session this emits a single null instead of never emitting.
 */
private fun TeamTemplateRp.userStateFlowFor(session: TeamTemplateSession?): Flow<UserState?> {
    return session?.let(::userStateFlow) ?: flowOf(null)
}
