/*
 * Object wrapper that forwards an analytics event to the top-level logUmengEvent function.
 */
package unnamed

import android.content.Context

object EventAnalytics {
    fun logUmengEvent(context: Context, eventId: String, label: String) {
        unnamed.logUmengEvent(context, eventId, label)
    }
}
