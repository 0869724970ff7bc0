package com.selretix.chanjing.ui.navigation.home.v2.avatar

/**
 * Holds only the api, which loadHomeAvatarPage calls directly.
 */
internal class HomeAvatarRepository(
    val api: HomeAvatarApi
)
