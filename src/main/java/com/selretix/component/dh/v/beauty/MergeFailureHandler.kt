/*
 * Ends a failed merge by hiding the activity's loading state and showing a short toast that ends
 * with the given message.
 */
package com.selretix.component.dh.v.beauty

import android.widget.Toast

internal class MergeFailureHandler(
    private val activity: BeautyActivity,
    private val message: String
) {

    fun handle() {
        activity.hideLoading()
        Toast.makeText(activity, "生成失败:$message", Toast.LENGTH_SHORT).show()
    }
}
