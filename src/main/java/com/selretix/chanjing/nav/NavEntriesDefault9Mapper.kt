/*
 * Turns an OralAi key into its toString text as an untyped value.
 */
package com.selretix.chanjing.nav

internal object NavEntriesDefault9Mapper : Function1<OralAi, Any> {
    override fun invoke(key: OralAi): Any =
        key.toString()
}
