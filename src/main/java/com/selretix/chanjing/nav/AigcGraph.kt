/*
 * Serializable graph route whose serial name is fixed to "aigc", whatever the object is named.
 */
package com.selretix.chanjing.nav

import com.selretix.chanjing.common.itf.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("aigc")
data object AigcGraph : NavRoute
