/*
 * Adds a DoKit debug-panel entry labelled debug_report with the ic_seal icon. It does nothing at
 * app init.
 */
package com.selretix.chanjing.utils.dokit

import android.content.Context
import com.selretix.chanjing.R
import com.didichuxing.doraemonkit.kit.AbstractKit

class ReportLogKit : AbstractKit() {
    override val name: Int
        get() = R.string.debug_report
    override val icon: Int
        get() = R.mipmap.ic_seal

    override fun onAppInit(context: Context?) = Unit
}
