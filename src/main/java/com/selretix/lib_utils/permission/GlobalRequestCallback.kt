/*
 * Lets a started activity's result reach a permission listener. receive returns null for a null
 * intent or when either extra is missing, and then the preset result is delivered instead.
 */
package com.selretix.lib_utils.permission

import android.content.Intent
import com.selretix.lib_utils.permission.contracts.OnStartActivityForResultListener

/**
 * 从返回的 Intent 中读取权限结果，读取不到时回调默认结果
 */
internal class GlobalRequestCallback(private val listener: OnRequestPermissionResultListener, private val result: PermissionResult) : OnStartActivityForResultListener {

    override fun onActivityResult(intent: Intent?) {
        val received = PermissionResult.receive(intent)
        listener.onResult(received ?: result)
    }
}
