package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.goOnline
import android.os.Looper
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.AppUpdateInfo
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.runBlocking
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 65: MainViewModel asks config/upgrade when the main screen starts and hands a newer release
 * to the screen (DefScreen shows it in AppUpdateAlertDialog). The main screen itself does not
 * render yet under Robolectric (its Material tab has no entry), so this stops at the view model.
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
    fun newerReleaseIsOfferedToTheMainScreen() {
        ApiNonui.release("2.10.0", "修复了若干问题", false)
        // The check goes out as a signed-in request (the token interceptor stops it otherwise).
        val token = StubServer.login("13900000065")
        runBlocking { UserManager.updateUser { UserInfoData(token = token, mobile = "13900000065") } }
        while (UserManager.token != token) Thread.sleep(20)
        val offers = mutableListOf<AppUpdateInfo>()
        val screen = MainScope()
        val model = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java)
        screen.launch { model.onShowAppUpdateInfo.collect { offers += it } }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (offers.isEmpty()) Thread.sleep(50)
        }
        screen.cancel()
        val offer = offers.single()
        assertEquals(listOf("normal", "发现新版本 2.10.0", "修复了若干问题"), listOf(offer.action, offer.title, offer.body))
        assertEquals(listOf("close", "upgrade"), offer.btn.map { it.type })
    }
}
