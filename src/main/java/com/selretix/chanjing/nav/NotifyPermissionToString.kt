/*
 * Supplies each key's toString text to the matching entry registration.
 */
package com.selretix.chanjing.nav

object NotifyPermissionToString : Function1<NotifyPermission, Any> {

    override fun invoke(key: NotifyPermission): Any {
        return key.toString()
    }
}
