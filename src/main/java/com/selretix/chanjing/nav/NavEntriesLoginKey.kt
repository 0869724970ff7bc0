package com.selretix.chanjing.nav

/** Uses the route's string form as its content key. */
object NavEntriesLoginKey : (Login) -> Any {

    override fun invoke(route: Login): Any {
        // Routes whose toString() results are equal get the same content key.
        return route.toString()
    }
}
