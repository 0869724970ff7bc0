package com.selretix.chanjing.nav

/**
 * Turns a ComfyuiApp key into its content key; keys with equal toString output share one key.
 */
object NavEntries4ToString : Function1<ComfyuiApp, Any> {
    override fun invoke(
        key: ComfyuiApp
    ): Any {
        return key.toString()
    }
}
