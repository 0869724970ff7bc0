/*
 * Matches a stored user state to a session by user id only.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.user.UserState

private fun UserState.belongsTo(current: TeamTemplateSession): Boolean {
    return userId == current.userId
}
