package com.selretix.chanjing.ui.navigation.home.v2.avatar

/**
 * Holds only the api, which loadHomeAvatarPage calls directly.
 */
internal class HomeAvatarRepository(
    val api: HomeAvatarApi
) {
    /**
     * Loads the first page (up to 100) of the user's avatars into a loaded snapshot. validate runs
     * before and after the request, so a stale account or refresh throws instead of returning.
     */
    suspend fun loadAvatarsBlock(validate: () -> Unit, headers: Map<String, String>): HomeAvatarSnapshot {
        val page = loadHomeAvatarPage(this, validate, headers, type = "", page = 1)
        return HomeAvatarSnapshot(
            avatars = page.list,
            totalCount = page.pageInfo.totalCount,
            isLoading = false,
            hasLoaded = true,
        )
    }
}

/** Runs one avatar load and returns its snapshot. */
internal suspend fun <T> executeLoad(load: suspend () -> T): T = load()
