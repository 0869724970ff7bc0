/*
 * Holds the complaint form's three inputs, an error message for each (empty means no error), the
 * upload-enabled flag and the upload request's async status.
 */
package com.selretix.chanjing.ui.complaint

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class ComplaintViewState(
    val name: String = "",
    val nameError: String = "",
    val email: String = "",
    val emailError: String = "",
    val content: String = "",
    val contentError: String = "",
    val uploadEnable: Boolean = false,
    val uploadRequest: Async<Boolean> = Uninitialized
) : MavericksState
