/*
 * Forwards every ItfLis call unchanged to the wrapped delegate, so one implementation can stand
 * behind another ItfLis type.
 */
package com.selretix.chanjing.ext

import io.reactivex.rxjava3.core.FlowableEmitter

class LisDelegate<T, L, R : Any>(private val delegate: ItfLis<T, L, R>) :
    ItfLis<T, L, R> {
    override fun buildL(emit: FlowableEmitter<R>): L = delegate.buildL(emit)
    override fun subscribe(t: T, l: L) = delegate.subscribe(t, l)
    override fun unsubscribe(t: T, l: L) = delegate.unsubscribe(t, l)
}
