/*
 * A sealed request type that carries a PublicSelection; Exact, its only variant, just wraps that
 * selection.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection

sealed interface HotFollowPublicRuntimeRequest {
    val selection: PublicSelection

    data class Exact(
        override val selection: PublicSelection
    ) : HotFollowPublicRuntimeRequest
}
