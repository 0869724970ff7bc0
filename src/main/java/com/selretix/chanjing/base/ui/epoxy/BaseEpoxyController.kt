/*
 * Cancels any pending Epoxy model build before running the subclass onClear hook.
 */
package com.selretix.chanjing.base.ui.epoxy

import com.airbnb.epoxy.EpoxyController

abstract class BaseEpoxyController : EpoxyController() {

    fun clear() {
        cancelPendingModelBuild()
        onClear()
    }

    abstract fun onClear()
}
