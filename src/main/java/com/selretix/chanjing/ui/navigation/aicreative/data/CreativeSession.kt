/*
 * Pairs an account identity with a generation number and derives authentication status and cache
 * key prefixes from it.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

data class CreativeSession(
    val identity: CreativeAccountIdentity,
    val generation: Long
) {
    val environment: String get() = identity.environment
    val epId: String get() = identity.epId
    val token: String get() = identity.token
    val userId: Long get() = identity.userId

    val authenticated: Boolean get() = userId > 0 && token.isNotBlank()

    /**
     * For example, environment "prod", user 7 and epId "ab" give
     * "ai_creative:prod:android:u:7:e:2:ab".
     */
    val cachePrefix: String
        get() = buildString {
            append("ai_creative:")
            append(environment)
            append(":android:u:")
            append(userId)
            // epId 前加上长度和冒号作为分隔，避免不同 epId 拼出相同的前缀
            append(":e:")
            append(epId.length)
            append(":")
            append(epId)
        }

    val historyFeedPrefix: String get() = "$cachePrefix:history:"
    /**
     * Keys take the form prefix, then ":history:", the favorite flag and the page, as in
     * "...:history:true:3".
     */
    fun buildHistoryKey(pageNumber: Int, isFavoriteFeed: Boolean): String =
        "$historyFeedPrefix$isFavoriteFeed:$pageNumber"
}
