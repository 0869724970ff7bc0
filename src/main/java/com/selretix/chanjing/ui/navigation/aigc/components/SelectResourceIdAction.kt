/*
 * Binds a select callback to one resource; invoking it passes that resource's id.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource

private class SelectResourceIdAction(
    private val onSelect: (String) -> Unit,
    private val resource: ReferenceResource,
) : () -> Unit {

    override fun invoke() {
        val id = resource.id
        onSelect(id)
    }
}
