/*
 * Supplies each key's toString text to the matching entry registration.
 */
package com.selretix.chanjing.nav

object AigcDialog2ToString : Function1<AigcDialog2, Any> {

    override fun invoke(key: AigcDialog2): Any {
        return key.toString()
    }
}
