package com.selretix.chanjing.ui.activity.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.waitFor
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 59: the in-app page, opened by a web link from the app's start, and what its script asks of the JS object androidBridge. */
@RunWith(RobolectricTestRunner::class)
class NewWebViewTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun pageGetsTokenAndVersionSetsTitleAndCancelsTheAccount() {
        val token = StubServer.login("13900000059")
        runBlocking { UserManager.updateUser { UserInfoData(token = token) } }
        waitFor { UserManager.token?.takeIf { it == token } }!!
        // A web link opens the app from outside (the launcher's https filter); the main screen opens it in the app's web page.
        val url = "https://www.studio.example/appContact"
        var intent: Intent? = null
        launchMain(url).use { main -> main.onActivity { intent = waitFor { shadowOf(it).nextStartedActivity } } }
        assertEquals(NewWebViewActivity::class.java.name, intent!!.component?.className)
        // Turning the phone rebuilds the page around the one web page it holds.
        val page = Robolectric.buildActivity(NewWebViewActivity::class.java, intent).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = (page.supportFragmentManager.fragments.single() as NewWebViewFragment).binding!!.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // A link to another site opens in the browser, away from androidBridge; a link on the page's own host stays in the page.
        fun follow(link: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertFalse(follow("https://www.studio.example/appAbout"))
        assertTrue(follow("https://other.example/page"))
        assertEquals("https://other.example/page", shadowOf(page).nextStartedActivity.dataString)

        // What the page's script calls on androidBridge, and what the app answers into the page.
        val bridge = shadowOf(web).getJavascriptInterface("androidBridge")
        fun call(method: String, json: String) = bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, json)
        fun answer(part: String) = waitFor { shadowOf(web).lastEvaluatedJavascript?.takeIf { part in it } }
        call("setAction", """{"sessionid":"s1","cmdid":"get-user-token"}""")
        assertTrue(answer("s1")!!.contains(token))
        call("setAction", """{"sessionid":"s2","cmdid":"get-app-version"}""")
        assertTrue(answer("s2")!!.contains("2.9.12"))
        call("sendMessageToHost", """{"type":"set_title","data":{"title":"联系我们"}}""")
        assertEquals("联系我们", waitFor { page.viewBinding.tvTitle.text.toString().takeIf { it.isNotEmpty() } })

        call("setAction", """{"sessionid":"s3","cmdid":"set-account-cancellation"}""")
        assertFalse(waitFor { UserManager.hasToken().takeIf { !it } } ?: true)
    }
}
