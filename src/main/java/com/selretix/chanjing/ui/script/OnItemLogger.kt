/*
 * Logs each notification carrying a DataResponse<String?> at debug level, so parsed items, errors
 * and completion after flattening can be seen in logcat.
 */
package com.selretix.chanjing.ui.script

import android.util.Log
import com.selretix.chanjing.entity.DataResponse
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Consumer

internal object OnItemLogger : Consumer<Notification<DataResponse<String?>>> {
    override fun accept(t: Notification<DataResponse<String?>>) {
            Log.d("ScriptResultActivity", "doOnItem:$t")
        }
}
