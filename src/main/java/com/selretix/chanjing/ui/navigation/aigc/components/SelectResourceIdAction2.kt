/*
 * Invoking it reads the fixed resource's id at call time and hands that id to the select callback.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource

private class SelectResourceIdAction2(
    private val onSelect: (String) -> Unit,
    private val resource: ReferenceResource,
) : () -> Unit {

    override fun invoke() {
        val id = resource.id
        onSelect(id)
    }
}
