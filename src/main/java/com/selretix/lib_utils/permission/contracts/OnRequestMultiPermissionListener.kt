/*
 * An internal callback that receives one map from String keys to Boolean values.
 */
package com.selretix.lib_utils.permission.contracts

internal interface OnRequestMultiPermissionListener {
    fun onResult(result: Map<String, Boolean>)
}
