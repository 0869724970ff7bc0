/*
 * Two callbacks: one for tapping the location tip, one for closing it.
 */
package com.selretix.chanjing.ext.itf

interface CopywritingView {
    fun onClickLocationTip()
    fun onCloseLocationTip()
}
