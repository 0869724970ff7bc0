/*
 * Turns a ComfyuiMedia key into its toString text for addEntryProvider.
 */
package com.selretix.chanjing.nav

internal object NavEntriesDefault5Mapper : Function1<ComfyuiMedia, Any> {
    override fun invoke(key: ComfyuiMedia): Any =
        key.toString()
}
