package com.selretix.chanjing.nav

/** Uses the route's string form as its content key. */
object NavEntriesWxBindOrUnbindActionKey : (wxBindOrUnbindAction) -> Any {

    override fun invoke(route: wxBindOrUnbindAction): Any {
        // Two routes with equal toString() results share one content key.
        return route.toString()
    }
}
