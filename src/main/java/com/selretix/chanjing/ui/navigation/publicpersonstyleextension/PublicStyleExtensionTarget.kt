/*
 * Pairs a style extension source with the asset identifier it targets.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.nav.StyleExtensionSource

data class PublicStyleExtensionTarget(
    val source: StyleExtensionSource,
    val assetId: String,
)
