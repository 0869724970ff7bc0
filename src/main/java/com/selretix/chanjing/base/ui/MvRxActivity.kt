/*
 * Combines the themed view-binding activity base with MavericksView and supplies an empty,
 * overridable invalidate.
 */
package com.selretix.chanjing.base.ui

import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView

abstract class MvRxActivity<B : ViewBinding> : BaseAppThemeActivity<B>(), MavericksView {

    // Intentionally empty.
    override fun invalidate() { }
}
