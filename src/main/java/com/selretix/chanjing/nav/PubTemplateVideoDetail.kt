/*
 * A kotlinx-serializable NavGraphRoutes value for a template video; every field has a default, and
 * only videoUrl may be null.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class PubTemplateVideoDetail(
    val id: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val videoUrl: String? = null,
    val name: String = "",
    val cover: String = "",
    val pageFrom: String = ""
) : NavGraphRoutes
