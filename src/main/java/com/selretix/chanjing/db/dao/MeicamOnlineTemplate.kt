/*
 * Download record for one template, serialized with Moshi; status defaults to 0 when omitted.
 */
package com.selretix.chanjing.db.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeicamOnlineTemplate(val id: String,val progress: Int,val status: Int=0)
