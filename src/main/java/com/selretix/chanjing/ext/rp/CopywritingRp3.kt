/*
 * Calls reportEvent on homepage_industry_tips_show when hasPermission is true and otherwise does
 * nothing.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.homepage_industry_tips_show
import com.selretix.chanjing.ext.reportEvent

internal class CopywritingRp3 {
    suspend operator fun invoke(hasPermission: Boolean) {
        if (hasPermission) {
            homepage_industry_tips_show.reportEvent()
        }
    }
}
