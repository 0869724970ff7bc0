/*
 * Turns an AigcModelCheck into a navigation key by taking its toString output.
 */
package com.selretix.chanjing.nav

object AigcModelKey : Function1<AigcModelCheck, Any> {
    override fun invoke(key: AigcModelCheck): Any {
        return key.toString()
    }
}
