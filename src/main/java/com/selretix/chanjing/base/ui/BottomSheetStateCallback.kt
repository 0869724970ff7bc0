/*
 * Forwards every BottomSheetBehavior state change to a listener that takes no arguments, dropping
 * the sheet and the new state; slide offsets are ignored.
 */
package com.selretix.chanjing.base.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(
        private val listener: BaseBottomSheetDialogFragment.OnStateChangedListener,
        behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        listener.onStateChanged()
    }
}
