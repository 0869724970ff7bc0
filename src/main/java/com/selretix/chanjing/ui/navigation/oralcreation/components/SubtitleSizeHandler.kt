/*
 * Size callback that applies a checked size inside a controller transaction through
 * IndexedFunction.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

import unnamed.IndexedFunction

internal class SubtitleSizeHandler(
    private val controller: OralSubtitleController,
) : (Int) -> Unit {
    override fun invoke(size: Int) {
        // Sizes outside 24 to 150 inclusive, such as 23 or 151, throw IllegalArgumentException
        // before any transaction starts.
        require(size in 24..150)
        controller.updateTransaction { IndexedFunction(size, 14).invoke(this) }
    }
}
