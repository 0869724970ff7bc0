/*
 * Pairs permission names with PackageManager grant codes by index, filled either from Intent
 * extras or from a name-to-boolean map. The two lists must have equal length, because setResult
 * and deniedPermissions index grantedResults by each permission's position.
 */
package com.selretix.lib_utils.permission

import android.content.Intent
import android.content.pm.PackageManager

class PermissionResult {
    
    val permissions: List<String>
    val grantedResults: MutableList<Int>
    
    /**
     * Names missing from the map keep their existing code. For example, permissions [A, B] with
     * map {B: false} sets only index 1 to PERMISSION_DENIED.
     */
    fun setResult(resultMap: Map<String, Boolean>) {
        permissions.forEachIndexed { index, permission ->
            val result = resultMap[permission] ?: return@forEachIndexed
            grantedResults[index] = if (result) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
    }
    
    /**
     * Recomputed on every access, so it reflects any later setResult call.
     */
    val deniedPermissions: List<String>
        get() = permissions.filterIndexed { index, _ -> grantedResults[index] != PackageManager.PERMISSION_GRANTED }
    
    constructor() {
        this.permissions = mutableListOf()
        this.grantedResults = mutableListOf()
    }
    
    constructor(permissions: List<String>, grantedResults: MutableList<Int>) {
        this.permissions = permissions
        this.grantedResults = grantedResults
    }
    
    companion object {
        
        private const val KEY_PERMISSION = "permissionList"
        private const val KEY_IS_GRANTED = "grantedList"
        
        /**
         * Returns a result only when both the name list and the code list extras are present, and
         * null otherwise.
         */
        @JvmStatic
        internal fun receive(intent: Intent?): PermissionResult? {
            val permissionNameList = intent?.getStringArrayListExtra(KEY_PERMISSION)
            val grantedList = intent?.getIntegerArrayListExtra(KEY_IS_GRANTED)
            return if (permissionNameList != null && grantedList != null) PermissionResult(permissionNameList, grantedList) else null
        }
    }
}
