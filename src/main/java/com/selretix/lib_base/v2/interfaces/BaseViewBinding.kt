/*
 * Member-less generic interface parameterized by a Mavericks state type.
 */
package com.selretix.lib_base.v2.interfaces

import com.airbnb.mvrx.MavericksState

interface BaseViewBinding<S : MavericksState>
