package com.selretix.chanjing.ui.navigation.mine.voice

internal object FirstTagSelector : (Set<String>) -> String {
    override fun invoke(tags: Set<String>): String {
        // Requires a non-empty set; first() throws on an empty one.
        return tags.first()
    }

}
