/*
 * Logs every Rx notification (item, error or completion) at debug level under the
 * ScriptResultActivity tag.
 */
package com.selretix.chanjing.ui.script

import android.util.Log
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Consumer

internal object OnEachLogger : Consumer<Notification<*>> {
    override fun accept(t: Notification<*>) {
            Log.d("ScriptResultActivity", "doOnEach:$t")
        }
}
