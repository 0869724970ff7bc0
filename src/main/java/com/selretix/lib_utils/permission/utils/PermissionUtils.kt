/*
 * A public singleton whose only member is the compile-time constant requestCode, fixed at zero.
 */
package com.selretix.lib_utils.permission.utils

object PermissionUtils {
    const val requestCode = 0
}
