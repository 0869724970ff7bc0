package com.selretix.chanjing.nav

/**
 * Turns a ComfyuiClt key into its content key; keys with equal toString output share one key.
 */
object NavEntries3ToString : Function1<ComfyuiClt, Any> {
    override fun invoke(
        key: ComfyuiClt
    ): Any {
        return key.toString()
    }
}
