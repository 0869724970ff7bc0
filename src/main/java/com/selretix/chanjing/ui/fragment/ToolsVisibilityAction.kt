/*
 * Applies a visibility to the tools list, writing it only when it differs from the current value.
 */
package com.selretix.chanjing.ui.fragment

internal class ToolsVisibilityAction(private val fragment: HomeFragmentNew) {
    suspend operator fun invoke(visibility: Int) {
        if (fragment.viewBinding.listTools.visibility != visibility) {
            fragment.viewBinding.listTools.visibility = visibility
        }
    }
}
