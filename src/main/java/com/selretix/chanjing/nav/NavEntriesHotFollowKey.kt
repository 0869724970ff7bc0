package com.selretix.chanjing.nav

/** Uses the route's string form as its content key. */
object NavEntriesHotFollowKey : (HotFollow) -> Any {

    override fun invoke(route: HotFollow): Any {
        // Routes whose toString() results are equal get the same content key.
        return route.toString()
    }
}
