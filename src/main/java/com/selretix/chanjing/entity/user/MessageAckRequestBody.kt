/*
 * Request body that acknowledges messages by id, serialized as message_ids and ack_type.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the defaults, the id list is empty and the ack type is 0.
 */
@JsonClass(generateAdapter = true)
data class MessageAckRequestBody(
    @Json(name = "message_ids")
    val messageIds: IntArray = intArrayOf(),
    @Json(name = "ack_type")
    val ackType: Int = 0
)
