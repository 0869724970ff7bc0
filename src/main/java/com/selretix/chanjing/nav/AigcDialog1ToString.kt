/*
 * Supplies each key's toString text to the matching entry registration.
 */
package com.selretix.chanjing.nav

object AigcDialog1ToString : Function1<AigcDialog1, Any> {

    override fun invoke(key: AigcDialog1): Any {
        return key.toString()
    }
}
