package com.selretix.chanjing.ui.navigation.mine.voice

internal object FirstTagSelector : (Set<String>) -> String {
    override fun invoke(tags: Set<String>): String {
        // An empty set (nothing chosen yet) gives an empty id.
        return tags.firstOrNull().orEmpty()
    }

}
