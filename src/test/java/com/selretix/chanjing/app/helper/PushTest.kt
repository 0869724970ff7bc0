package com.selretix.chanjing.app.helper

import android.content.Intent
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInBySms
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.OfflinePushReceiveActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: the push registration the app's start makes: the device token sent at sign-in, the delivery ack, the vendor-channel click. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private val message = JSONObject().put("msg_id", "msg-4").put("display_type", "notification")
        .put("body", JSONObject().put("title", "新消息").put("text", "作品已生成").put("url", "chanjing://jingXuan"))

    @Test
    fun deviceTokenAckAndClick() {
        launchMain().close()
        // The push channel cannot connect here: the token comes through the callback the app registered.
        val push = PushAgent.getInstance(App.instance)
        push.registerCallback.onSuccess("devtok-4")
        signInBySms("13900000004")
        assertNotNull(waitFor { ApiNonui.received("device_token").firstOrNull { it["device_token"] == "devtok-4" } })

        push.messageHandler.handleMessage(App.instance, UMessage(message))
        val ack = waitFor { ApiNonui.received("push_ack").lastOrNull() }?.get("ack") as Map<*, *>?
        assertEquals(mapOf("msg_id" to "msg-4", "type" to 1L), ack)

        // The vendor channel opens the activity; the push SDK parses the vendor's intent and hands
        // the message to onMessage as the "body" extra (here it finds no vendor message first).
        val activity = Robolectric.buildActivity(OfflinePushReceiveActivity::class.java).setup().get()
        waitFor { shadowOf(activity).nextStartedActivity }
        activity.onMessage(Intent().putExtra("body", message.toString()))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name to "chanjing://jingXuan", main?.component?.className to main?.dataString)
        assertTrue(activity.isFinishing)
    }
}
