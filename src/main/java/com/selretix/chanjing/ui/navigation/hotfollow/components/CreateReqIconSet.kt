package com.selretix.chanjing.ui.navigation.hotfollow.components

/** Which icon set a create-requirement option section uses. */
enum class CreateReqIconSet {
    TargetUser,
    UsageScene,
    ContentGoal
}
