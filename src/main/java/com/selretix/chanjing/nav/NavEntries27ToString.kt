package com.selretix.chanjing.nav

/**
 * Turns a HotFollowScript key into its content key; keys with equal toString output share one key.
 */
object NavEntries27ToString : Function1<HotFollowScript, Any> {
    override fun invoke(
        key: HotFollowScript
    ): Any {
        return key.toString()
    }
}
