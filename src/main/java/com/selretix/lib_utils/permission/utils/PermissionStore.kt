/*
 * Declares a public singleton object that has no body and no members.
 */
package com.selretix.lib_utils.permission.utils

object PermissionStore
