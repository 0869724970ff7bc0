package com.selretix.chanjing.app.helper

import com.selretix.chanjing.goOnline
import android.content.Intent
import android.os.Looper
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.OfflinePushReceiveActivity
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 4: the push device token, the delivery ack and the vendor-channel click. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.alibaba.sdk.android", "com.taobao", "org.android"]) // the push SDK's classes carry no stack map frames
class PushTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun <T> await(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private val message = JSONObject().put("msg_id", "msg-4").put("display_type", "notification")
        .put("body", JSONObject().put("title", "新消息").put("text", "作品已生成").put("url", "chanjing://jingXuan"))

    @Test
    fun deviceTokenAckAndClick() {
        UmengSdkHelper.onSuccess("devtok-4")
        assertEquals("devtok-4", MMKVUtils.decodeValue("", "push_device_token"))
        val first = StubServer.login("13900000004")
        runBlocking { UserManager.updateUser { UserInfoData(token = first, mobile = "13900000004") } }
        while (UserManager.token != first) Thread.sleep(20)
        UserManager.token = StubServer.login("13900000004")
        assertTrue(ApiNonui.received("device_token").any { it["device_token"] == "devtok-4" })

        PushMessageHandler().dealWithNotificationMessage(App.instance, UMessage(message))
        val ack = await { ApiNonui.received("push_ack").lastOrNull() }?.get("ack") as Map<*, *>?
        assertEquals(mapOf("msg_id" to "msg-4", "type" to 1L), ack)

        // The vendor channel opens the activity; the push SDK parses the vendor's intent and hands
        // the message to onMessage as the "body" extra (here it finds no vendor message first).
        val activity = Robolectric.buildActivity(OfflinePushReceiveActivity::class.java).setup().get()
        await { shadowOf(activity).nextStartedActivity }
        activity.onMessage(Intent().putExtra("body", message.toString()))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name to "chanjing://jingXuan", main?.component?.className to main?.dataString)
        assertTrue(activity.isFinishing)
    }
}
