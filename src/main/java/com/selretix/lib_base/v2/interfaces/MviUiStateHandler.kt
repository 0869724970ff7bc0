/*
 * Member-less interface typed by a view binding and a Mavericks state.
 */
package com.selretix.lib_base.v2.interfaces

import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksState

interface MviUiStateHandler<VB : ViewBinding, S : MavericksState>
