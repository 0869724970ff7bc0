/*
 * Holds the Mavericks state for a video upload screen. Every field defaults to null-free empty,
 * false or zero values, so a fresh state needs no arguments.
 */
package com.selretix.component.dh.v.state

import com.airbnb.mvrx.MavericksState
import com.selretix.component.dh.entity.NewOssTempSignData

/**
 * Being an immutable data class, state changes are made by copying with new field values rather
 * than mutating.
 */
data class UploadVideoState(
    val newOssTempSignData: NewOssTempSignData? = null,
    val isSuccess: Boolean? = false,
    val type: Int? = 0,
    val errorMessage: String? = "",
    val isLoading: Boolean = false,
    val chekVideoId: String? = "",
    val successSubmit: Boolean = false,
    val updateStateCode: Int? = 0,
    val videoId: String? = "",
    val stepMode: Int = 0

) : MavericksState
