/*
 * Turns an ImageCustomPersonFlow key into its toString text for addEntryProvider.
 */
package com.selretix.chanjing.nav

internal object NavEntriesDefault7Mapper : Function1<ImageCustomPersonFlow, Any> {
    override fun invoke(key: ImageCustomPersonFlow): Any =
        key.toString()
}
