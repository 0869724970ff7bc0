/*
 * Only a back callback, which takes no arguments.
 */
package com.selretix.chanjing.ext.itf

interface ISpeechHistoryView {
    fun onBackClicked()
}
