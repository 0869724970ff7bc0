/*
 * Models the request and response bodies of the list_v2 app store call as Moshi data classes
 * nested under one sealed base. By default the request asks for the first page of ten, and the
 * response carries the apps under "list".
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** app_store/app/list_v2: the tool apps of the store, one page. */
sealed class AppstoreListV2Dto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val pageNum: Int = 1,
        @Json(name = "page_size") val pageSize: Int = 10,
        @Json(name = "for_mobile") val forMobile: String = "android",
    ) : AppstoreListV2Dto()

    /**
     * The empty-list default applies only when "list" is absent; an explicit JSON null still
     * yields null, so readers must handle it.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<AppItem>? = emptyList(),
    ) : AppstoreListV2Dto() {

        /** One app: the fields the comfyApp table keeps of it (ComfyAppModel0). */
        @JsonClass(generateAdapter = true)
        data class AppItem(
            @Json(name = "id") val id: Long = 0L,
            @Json(name = "app_key") val appKey: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "icon") val icon: String = "",
            @Json(name = "cover") val cover: String = "",
            @Json(name = "intro") val intro: String = "",
            @Json(name = "origin_price") val originPrice: Double = 0.0,
            @Json(name = "created_at") val createdAt: Long = 0L,
            @Json(name = "updated_at") val updatedAt: Long = 0L,
        )
    }
}
