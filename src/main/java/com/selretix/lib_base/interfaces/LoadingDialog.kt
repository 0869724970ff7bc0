/*
 * Contract exposing a nullable Android Dialog that implementers may supply.
 */
package com.selretix.lib_base.interfaces

import android.app.Dialog

interface LoadingDialog {

    val dialog: Dialog?
}
