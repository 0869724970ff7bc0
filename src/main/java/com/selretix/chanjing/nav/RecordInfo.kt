/*
 * Serializable route that carries a title and content, plus a link that defaults to null when left
 * out.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class RecordInfo(val title: String, val content: String, val link: String? = null) :
    NavGraphRoutes
