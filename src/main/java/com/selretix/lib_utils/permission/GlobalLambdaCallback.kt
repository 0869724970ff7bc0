/*
 * Adapts a Kotlin function to OnRequestPermissionResultListener, forwarding each result unchanged.
 */
package com.selretix.lib_utils.permission

/**
 * 工具类封装
 */
internal class GlobalLambdaCallback(private val callback: (PermissionResult) -> Unit) : OnRequestPermissionResultListener {
    
    override fun onResult(result: PermissionResult) {
        callback.invoke(result)
    }
}
