/*
 * Declares the two actions of an input form: reset it, or submit it.
 */
package com.selretix.chanjing.ui.navigation.aigc.itf

interface AigcInputItf {
    fun onReset()
    fun onSubmit()
}
