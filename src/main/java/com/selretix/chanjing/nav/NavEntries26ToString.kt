package com.selretix.chanjing.nav

/**
 * Turns a HotFollowRank key into its content key; keys with equal toString output share one key.
 */
object NavEntries26ToString : Function1<HotFollowRank, Any> {
    override fun invoke(
        key: HotFollowRank
    ): Any {
        return key.toString()
    }
}
