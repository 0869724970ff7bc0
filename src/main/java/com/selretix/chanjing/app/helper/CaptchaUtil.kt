/*
 * Holds one shared captcha dialog reference for the whole app, or null.
 */
package com.selretix.chanjing.app.helper

import com.selretix.chanjing.ui.dialog.CaptchaDialog

object CaptchaUtil {

    var dialog: CaptchaDialog? = null
}
