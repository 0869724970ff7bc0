/*
 * Sends messages to Logcat under the Reporter tag, only while Reporter.debug is true.
 */
package com.lannoza.reporter

import android.util.Log

internal object LogUtils {
  fun d(msg: String) {
    if (Reporter.debug) Log.d("Reporter", msg)
  }

  fun e(msg: String, e: Throwable) {
    if (Reporter.debug) Log.e("Reporter", msg, e)
  }

  fun w(msg: String) {
    if (Reporter.debug) Log.w("Reporter", msg)
  }
}
