/*
 * Turns an ImageCustomPersonConfig key into its toString text for addEntryProvider.
 */
package com.selretix.chanjing.nav

internal object NavEntriesDefault8Mapper : Function1<ImageCustomPersonConfig, Any> {
    override fun invoke(key: ImageCustomPersonConfig): Any =
        key.toString()
}
