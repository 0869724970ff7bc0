/*
 * Declares one callback, updateWhiteListResolution, which takes a single string.
 */
package com.selretix.chanjing.ui.navigation.aigc.itf

interface AigcPublishItf {

    fun updateWhiteListResolution(tar: String)
}
