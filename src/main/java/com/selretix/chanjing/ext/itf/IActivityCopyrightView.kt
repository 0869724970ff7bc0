/*
 * Adds a back callback to the two CopywritingView location-tip callbacks.
 */
package com.selretix.chanjing.ext.itf

interface IActivityCopyrightView : CopywritingView {
    fun onBackClicked()
}
