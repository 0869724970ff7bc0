/*
 * A UI effect carrying an optional message about a rejected avatar image.
 */
package com.selretix.chanjing.ui.profile

data class FormatIllegal(val msg: String? = null) : UIEffect()
