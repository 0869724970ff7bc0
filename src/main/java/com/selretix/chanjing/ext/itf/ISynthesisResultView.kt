/*
 * Back, exit, history and continue callbacks, none of which take arguments.
 */
package com.selretix.chanjing.ext.itf

interface ISynthesisResultView {
    fun onBackClicked()
    fun onExitClicked()
    fun onHistoryClicked()
    fun onContinueClicked()
}
