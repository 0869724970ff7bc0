/*
 * Supplies each key's toString text to the matching entry registration.
 */
package com.selretix.chanjing.nav

object AigcModelCheckToString : Function1<AigcModelCheck, Any> {

    override fun invoke(key: AigcModelCheck): Any {
        return key.toString()
    }
}
