package com.selretix.chanjing.ui.navigation.home.screen

private class HomeScreenContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Always null, so every row shares one content type, and a bad index still throws.
     */
    override fun invoke(index: Int): Any? {
        // Items carry no content type; only the lookup is performed.
        items[index]
        return null
    }
}
