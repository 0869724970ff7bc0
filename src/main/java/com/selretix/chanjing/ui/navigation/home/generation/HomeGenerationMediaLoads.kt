package com.selretix.chanjing.ui.navigation.home.generation

/**
 * Current image request of one media slot; each new request or disposal bumps the generation counter.
 */
internal class HomeGenerationMediaLoads {
    data class Request(val generation: Long, val media: HomeGenerationMedia)

    /**
     * This is only ever incremented, so no two requests in one store share a generation.
     */
    var generationCounter: Long = 0
    var currentRequest: Request? = null
}
