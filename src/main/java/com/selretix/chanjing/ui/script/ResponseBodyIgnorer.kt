/*
 * Accepts a value and discards it, only checking its type.
 */
package com.selretix.chanjing.ui.script

import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

internal object ResponseBodyIgnorer : Consumer<Any> {
  override fun accept(value: Any) {
    // A value that is not a ResponseBody throws ClassCastException.
    value as ResponseBody
  }
}
