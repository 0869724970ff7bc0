/*
 * Bottom sheet base that implements MavericksView with an empty invalidate that is final, so
 * subclasses cannot override it.
 */
package com.selretix.chanjing.base.ui

import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView

abstract class MvRxBottomSheetDialogFragment<VB : ViewBinding> : BaseBottomSheetDialogFragment<VB>(), MavericksView {
    // Intentionally empty.
    final override fun invalidate() { }
}
