/*
 * Pairs a hotspot topic name with its rank, without any Moshi annotations.
 */
package com.selretix.chanjing.entity.home

data class HomeHotspot(
    val rank: Int,
    val topicName: String
)
