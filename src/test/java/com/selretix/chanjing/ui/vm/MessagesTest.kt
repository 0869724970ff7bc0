/*
 * Checks the home screen's message handling for a signed-in account. The test queues an activity
 * message for the new account and opens the main screen. It then polls for three results: a shown
 * welcome text, a dialog with a cover image, and acks for both messages sent back to the server.
 */
package com.selretix.chanjing.ui.vm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selretix.chanjing.R
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 5: signed in, the home polls message/list, acks the messages received and shows them (top notification, activity dialog). */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Searches the view tree depth-first for a shown TextView whose text matches exactly. A null
     * result tells waitFor to keep polling.
     */
    private fun View.shownText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownText(text) }
        else -> null
    }

    @Test
    fun homeShowsTheServersMessagesAndAcksThem() {
        // The new account's welcome (a top notification) and an activity message (a dialog).
        val mobile = "13900000005"
        signInAs(mobile)
        // The message is queued after sign-in and before launch, so the first poll can carry it.
        ApiNonui.activityMessage(mobile, "spring", "春季活动")
        launchMain().use { scenario ->
            scenario.onActivity { main ->
                assertNotNull(waitFor { main.window.decorView.shownText("欢迎") })
                // The activity dialog is told apart from other dialogs by its iv_cover view.
                assertNotNull(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.iv_cover) != null } })
                assertNotNull(waitFor {
                    // Acks of type 1 are flattened into their message ids, and the wait ends only
                    // at two ids. One ack with two ids and two acks with one id each both count.
                    ApiNonui.received("message_ack").filter { (it["ack_type"] as Number).toInt() == 1 }
                        .flatMap { it["message_ids"] as List<*> }.takeIf { it.size == 2 }
                })
            }
        }
    }
}
