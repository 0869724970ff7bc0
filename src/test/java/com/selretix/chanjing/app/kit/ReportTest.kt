/*
 * Checks that one analytics event reaches the stub server's report endpoint. The test stores a
 * server-issued session, waits until UserManager exposes it, then initializes the app with an OAID
 * and reports one event. reports() polls the server's received report bodies for that event's
 * category. The assertions then check the attributes, the OAID as client_id, the token and the
 * package name.
 */
package com.selretix.chanjing.app.kit

import com.selretix.chanjing.goOnline
import android.os.Looper
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.runBlocking
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 60: the app's own analytics post each event to {reportBaseUrl}/v1/report with the device's OAID. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {

    @Before
    fun server() {
        // A fresh stub server and an online network are set before each test, because the report
        // request goes over HTTP.
        StubServer.start()
        goOnline()
    }

    /** The reports the server got for this event category, once one is there. */
    private fun reports(category: String): List<Map<String, Any?>> {
        // Polls at most 100 times with 50 ms sleeps, about five seconds in all. Each round idles
        // the main looper first, so work the app posted there can send the request.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Assumes every received report carries an attributes map; the cast throws otherwise.
            // Only reports whose category matches are kept.
            val got = ApiNonui.received("report").filter { (it["attributes"] as Map<*, *>)["category"] == category }
            if (got.isNotEmpty()) return got
            Thread.sleep(50)
        }
        // After the timeout the list is empty, so single() in the test fails instead of hanging.
        return emptyList()
    }

    @Test
    fun eventReachesTheReportHostWithTheOaid() {
        val token = StubServer.login("13900000060")
        runBlocking { UserManager.updateUser { UserInfoData(token = token, mobile = "13900000060") } }
        // Spins, with no limit, until UserManager returns the new token, so the report below
        // carries it.
        while (UserManager.token != token) Thread.sleep(20)
        // The OAID given here is what the test later expects as client_id.
        App.instance.initialize("oaid-60")
        Report.instance.reportEvent(DBAttributes("我的声音", "点击", "删除成功", "7", ""))
        // single() requires exactly one report in this category: none or a duplicate both fail.
        val sent = reports("我的声音").single()
        val attributes = sent["attributes"] as Map<*, *>
        assertEquals(listOf("点击", "删除成功", "7"), listOf(attributes["action"], attributes["opt_label"], attributes["opt_value"]))
        assertEquals("oaid-60", sent["client_id"])
        assertEquals("baidu_event" to token, sent["action"] to sent["token"])
        assertEquals("com.selretix.chanjing", ((attributes["info"] as Map<*, *>)["app_info"] as Map<*, *>)["app_package"])
    }
}
