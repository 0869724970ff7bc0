/*
 * Holds a deep-link URL with navigation, tab, template and category targets; Moshi generates its
 * JSON adapter.
 */
package com.selretix.chanjing.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeepLinkRouterInfo(
    var deepLinkUrl: String? = "",
    var navIndex: Int? = 0,
    var tabIndex: Int? = 0,
    var subTabIndex: Int? = 0,
    var templateId: String? = null,
    var categoryId: String? = "",
    var categoryName: String? = "全部",
){
}
