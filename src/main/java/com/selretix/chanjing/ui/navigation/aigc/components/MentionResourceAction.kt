/*
 * Wraps a mention callback with one fixed resource, so invoking it passes that resource to the
 * callback.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource

private class MentionResourceAction(
    private val onMention: (ReferenceResource) -> Unit,
    private val resource: ReferenceResource,
) : () -> Unit {

    override fun invoke() {
        onMention(resource)
    }
}
