/*
 * Supplies each key's toString text to the matching entry registration.
 */
package com.selretix.chanjing.nav

object AigcDialog3ToString : Function1<AigcDialog3, Any> {

    override fun invoke(key: AigcDialog3): Any {
        return key.toString()
    }
}
