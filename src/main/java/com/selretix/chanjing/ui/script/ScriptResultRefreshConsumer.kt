package com.selretix.chanjing.ui.script

import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

/**
 * When handed a Subscription, ignores it and asks the activity to refresh its list, then runs
 * postOnMainThread.
 */
internal class ScriptResultRefreshConsumer(
  private val activity: ScriptResultActivity,
) : Consumer<Subscription> {
  override fun accept(subscription: Subscription) {
    activity.postRecyclerRefresh()
    activity.postOnMainThread()
  }
}
