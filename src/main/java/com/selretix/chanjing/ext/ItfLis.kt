/*
 * Describes building a listener that feeds a FlowableEmitter, then attaching and detaching it.
 */
package com.selretix.chanjing.ext

import io.reactivex.rxjava3.core.FlowableEmitter

//装饰者模式,代理商模式
interface ItfLis<T, L, R : Any> {
    fun buildL(emit: FlowableEmitter<R>): L
    fun subscribe(t: T, l: L)
    fun unsubscribe(t: T, l: L)
}
