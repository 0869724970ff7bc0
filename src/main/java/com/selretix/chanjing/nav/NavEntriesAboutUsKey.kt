package com.selretix.chanjing.nav

/** Uses the route's string form as its content key. */
object NavEntriesAboutUsKey : (AboutUs) -> Any {

    override fun invoke(route: AboutUs): Any {
        // Routes whose toString() results are equal get the same content key.
        return route.toString()
    }
}
