/*
 * When the quick-modify request is subscribed, calls postRecyclerRefresh and then postOnMainThread
 * on the held activity.
 */
package com.selretix.chanjing.ui.script

import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

internal class QuickModifySubscribeHandler(private val activity: ScriptResultActivity) :
    Consumer<Subscription> {
    override fun accept(t: Subscription) {
            activity.postRecyclerRefresh()
            activity.postOnMainThread()
        }
}
