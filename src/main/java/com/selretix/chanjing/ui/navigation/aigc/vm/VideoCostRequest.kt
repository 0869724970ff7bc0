/*
 * Pairs a numeric id with an integer cost for a video request.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

data class VideoCostRequest(val id: Long, val cost: Int)
