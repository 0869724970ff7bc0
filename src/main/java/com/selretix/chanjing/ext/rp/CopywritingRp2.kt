/*
 * Yields true only when currentTab is 0 and both flags are true.
 */
package com.selretix.chanjing.ext.rp

internal class CopywritingRp2{
    suspend operator fun invoke(currentTab: Int, networkAvailable: Boolean, initLabels: Boolean): Boolean {
        return currentTab == 0 && networkAvailable && initLabels
    }
}
