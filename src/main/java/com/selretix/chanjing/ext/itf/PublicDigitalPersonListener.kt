/*
 * Reports the id of the selected digital person as a string.
 */
package com.selretix.chanjing.ext.itf

interface PublicDigitalPersonListener {
    fun onDigitalPersonSelected(id: String)
}
