/*
 * Receives per-permission grant flags, writes them into the shared PermissionResult in place, and
 * then hands that same object to the listener.
 */
package com.selretix.lib_utils.permission

import com.selretix.lib_utils.permission.contracts.OnRequestMultiPermissionListener

internal class RequestMultiPermissionCallback(
    private val result: PermissionResult,
    private val listener: OnRequestPermissionResultListener
) : OnRequestMultiPermissionListener {

    override fun onResult(resultMap: Map<String, Boolean>) {
        // The update must come before notification so the listener sees the new grant codes.
        result.setResult(resultMap)
        listener.onResult(result)
    }

}
