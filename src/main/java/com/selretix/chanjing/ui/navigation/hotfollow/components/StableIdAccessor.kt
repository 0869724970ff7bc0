/*
 * Makes a preview's stableId available as a reusable function value.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

private object StableIdAccessor : Function1<HotFollowDigitalHumanPreview, String> {
    override fun invoke(preview: HotFollowDigitalHumanPreview): String = preview.stableId
}
