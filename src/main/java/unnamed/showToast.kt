/*
 * Top-level shortcut that shows the message through ToastUtil.showToast.
 */
package unnamed

import com.selretix.chanjing.app.kit.ToastUtil

fun showToast(message: String) {
    ToastUtil.showToast(message)
}
