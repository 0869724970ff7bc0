package com.selretix.chanjing.nav

/** Content key of the [HotFollowLinkParseCheck] destination. */
object NavEntriesNavigation25Key : Function1<HotFollowLinkParseCheck, Any> {
    /**
     * Two destinations whose toString strings are equal get the same key.
     */
    override fun invoke(p1: HotFollowLinkParseCheck): Any {
        return p1.toString()
    }
}
