/*
 * Shows the message as a toast through the app's ToastUtil helper.
 */
package unnamed

import com.selretix.chanjing.app.kit.ToastUtil

object Toasts {
    fun show(message: String) {
        ToastUtil.showToast(message)
    }
}
