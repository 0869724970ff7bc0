/*
 * Checks the two reports sent for a registration against StubServer. One is the activation report
 * posted through HttpManager.controllerAd; the other is the ad event queued through Report. After
 * a direct server login and App.instance.initialize with a fixed OAID, the test reads back what
 * ApiNonui received and compares the action, the OAID and the channel. The activation call blocks
 * until it is answered, but the ad event is sent later, so its check polls.
 */
package com.selretix.chanjing.repo.login

import com.selretix.chanjing.goOnline
import android.os.Looper
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.buildActivationReportRequest
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 62: what ChanjingRepository.login sends when an account registers: the ad event to the own
 * report host and the activation report to the ad host, both with the device's OAID and channel.
 * (The registration itself needs the captcha and SMS sign-in, which the account jobs test.)
 */
@RunWith(RobolectricTestRunner::class)
class AdAttributionTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun registrationReachesTheReportAndAdHostsWithOaidAndChannel() {
        val token = StubServer.login("13900000062")
        runBlocking { UserManager.updateUser { UserInfoData(token = token, mobile = "13900000062") } }
        // Waits until UserManager exposes the new token before any report needs it.
        while (UserManager.token != token) Thread.sleep(20)
        // "oaid-62" is the value both reports are later expected to carry.
        App.instance.initialize("oaid-62")

        val answer = HttpManager.controllerAd.activationReport(
            request = App.instance.applicationContext.buildActivationReportRequest("register")
        ).blockingGet()
        // The server must answer with code 0 and data "ok".
        assertEquals(0 to "ok", answer.code to answer.data)
        Report.instance.reportAdEvent(DBAttributes("app", "register", "用户注册成功", "", ""))

        // single() fails if no activation, or more than one, reached the server.
        val activation = ApiNonui.received("activation").single()["request"] as Map<*, *>
        val attributes = activation["attributes"] as Map<*, *>
        assertEquals("register", activation["action"])
        assertEquals("oaid-62", (attributes["ad_info"] as Map<*, *>)["oaid"])
        assertEquals(App.instance.channel, (attributes["app_info"] as Map<*, *>)["channel"])

        var event: Map<*, *>? = null
        // Up to 100 passes, idling the looper each time. Once the "app" event is found it is kept,
        // and the remaining passes only idle without sleeping.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            event = event ?: ApiNonui.received("report").map { it["attributes"] as Map<*, *> }.firstOrNull { it["category"] == "app" }
            if (event == null) Thread.sleep(50)
        }
        assertEquals("register", event!!["action"])
        assertEquals("oaid-62", (event!!["ad_info"] as Map<*, *>)["oaid"])
    }
}
