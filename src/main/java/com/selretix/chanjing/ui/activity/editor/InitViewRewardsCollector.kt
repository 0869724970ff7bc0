/*
 * Stores the given reward list on the activity, replacing whatever list it held before.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.entity.user.UserActivityReward

internal suspend fun VideoEditorActivity.collectRewards(rewards: List<UserActivityReward>) {
    userActivityRewards = rewards
}
