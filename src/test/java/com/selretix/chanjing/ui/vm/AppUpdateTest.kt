package com.selretix.chanjing.ui.vm

import android.widget.TextView
import com.selretix.chanjing.R
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.dialog.AppUpdateAlertDialog
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 65: the main screen's MainViewModel asks config/upgrade when the app opens, and DefScreen shows
 * a newer release in AppUpdateAlertDialog.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @After
    fun withdraw() {
        ApiNonui.withdrawReleases()
    }

    @Test
    fun newerReleaseIsOfferedOnTheMainScreen() {
        ApiNonui.release("2.10.0", "修复了若干问题", false)
        // The check goes out as a signed-in request (the token interceptor stops it otherwise).
        signInAs("13900000065")
        launchMain().use { main ->
            main.onActivity { activity ->
                val alert = waitFor {
                    (activity.supportFragmentManager.findFragmentByTag("AppUpdateAlert") as AppUpdateAlertDialog?)?.view
                }!!
                val shown = listOf(R.id.tv_title, R.id.tv_desc, R.id.tv_cancel, R.id.tv_update)
                    .map { alert.findViewById<TextView>(it)!!.text.toString() }
                assertEquals(listOf("发现新版本 2.10.0", "修复了若干问题", "以后再说", "立即更新"), shown)
            }
        }
    }
}
