/*
 * Wraps one reference resource so that invoking it suspends on the rp's inspectReference for that
 * resource.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource

private class ReferenceInspection(
    private val rp: AigcVideoGenerateRp,
    private val source: ReferenceResource,
) {
    suspend operator fun invoke(): ReferenceResource = rp.inspectReference(source)
}
