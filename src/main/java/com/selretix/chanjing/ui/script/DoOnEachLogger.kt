/*
 * Logs each value at debug level under the ScriptResultActivity tag with a doOnEach prefix.
 */
package com.selretix.chanjing.ui.script

import android.util.Log
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Consumer

internal class DoOnEachLogger : Consumer<Any> {
  override fun accept(value: Any) {
    // The cast happens before concatenation, so a non-Notification value throws
    // ClassCastException.
    Log.d("ScriptResultActivity", "doOnEach:" + value as Notification<*>?)
  }
}
