/*
 * Request and response bodies for checking, by id, whether a custom item can be deleted, with JSON
 * adapters generated by Moshi codegen.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AudiomanCustomCheckDeleteDto {
    
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String
    ) : AudiomanCustomCheckDeleteDto()
    
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "can_delete") val canDelete: Boolean = false,
        @Json(name = "linked_dp_list") val linkedDpList: List<LinkedDp>? = null
    ) : AudiomanCustomCheckDeleteDto() {
        
        @JsonClass(generateAdapter = true)
        data class LinkedDp(
            @Json(name = "id") val id: String,
            @Json(name = "name") val name: String,
            @Json(name = "pic_url") val picUrl: String
        )
    }
}
