/*
 * Sends one labelled event straight to Umeng's MobclickAgent with the context.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent

object EventTracker {
    fun onEvent(context: Context, eventId: String, label: String) {
        MobclickAgent.onEvent(context, eventId, label)
    }
}
