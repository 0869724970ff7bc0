/*
 * Turns an AigcHistory key into its toString text for addEntryProvider.
 */
package com.selretix.chanjing.nav

internal object NavEntriesDefault6Mapper : Function1<AigcHistory, Any> {
    override fun invoke(key: AigcHistory): Any =
        key.toString()
}
