/*
 * Holds the suspended state of DefaultFavoriteSkuRemoteMediator.load. The slot fields keep its
 * values across a suspension, and invokeSuspend re-enters load with null arguments and this
 * object, so load gets back its own saved frame rather than fresh input.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class DefaultFavoriteSkuLoadContinuation(
    private val mediator: DigitalHumanRp.DefaultFavoriteSkuRemoteMediator,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var savedRef0: Any? = null

    @JvmField
    var savedRef1: Any? = null

    @JvmField
    var savedRef2: Any? = null

    @JvmField
    var savedRef3: Any? = null

    @JvmField
    var savedInt0: Int = 0

    @JvmField
    var savedInt1: Int = 0

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits. For example, label 1 becomes -2147483647.
        label = label or Integer.MIN_VALUE
        return mediator.load(null, null, this)
    }
}
