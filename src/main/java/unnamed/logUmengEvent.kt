/*
 * The Context extension only forwards to the plain function.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** Sends one analytics event with its label. */
fun logUmengEvent(context: Context, eventId: String, label: String) {
    MobclickAgent.onEvent(context, eventId, label)
}

/**
 * Needed because on the JVM this extension has the top-level function's exact signature.
 */
@JvmName("logUmengEventFrom")
fun Context.logUmengEvent(eventId: String, label: String) {
    logUmengEvent(this, eventId, label)
}
