/*
 * Declares the single callback that receives a completed PermissionResult.
 */
package com.selretix.lib_utils.permission

interface OnRequestPermissionResultListener {
    
    fun onResult(result: PermissionResult)
}
