/*
 * Maps a stream of user info to sessions, converting each value through toSession.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun Flow<UserInfoData?>.toSessions(): Flow<TeamTemplateSession?> {
    return map { data -> data.toSession() }
}
