/*
 * Reactive Streams subscriber base that keeps the Subscription in s and ignores all signals unless
 * a subclass overrides them.
 */
package com.selretix.chanjing.ext

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

abstract class DefSubscriber<T> : Subscriber<T> {

    lateinit var s: Subscription

    override fun onSubscribe(s: Subscription) {
        this.s = s
    }

    override fun onNext(t: T) {
    }

    override fun onError(t: Throwable?) {
    }

    override fun onComplete() {
    }
}
