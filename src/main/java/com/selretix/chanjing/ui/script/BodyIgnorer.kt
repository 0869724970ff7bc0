package com.selretix.chanjing.ui.script

import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

/**
 * Must not read the body, or the JsonReader mapped next finds it consumed.
 */
internal object BodyIgnorer : Consumer<ResponseBody> {
    override fun accept(t: ResponseBody) {
            // The Body will be swallowed by the JsonReader
        }
}
