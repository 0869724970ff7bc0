package com.selretix.chanjing.ui.profile

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.impl.UserAccountRpImpl
import com.selretix.stubserver.ApiAccount
import com.selretix.stubserver.StubServer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 13: the signed-in user changes the nickname and saves; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @Before
    fun server() {
        StubServer.start()
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        MMKV.disableProcessModeChecker()
    }

    private fun <T> until(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun signIn(mobile: String) {
        val vm = UserAccountViewModel(UserAccountRpImpl())
        vm.setPrivacyAgreed(true)
        vm.setWxAuthCode(mobile)
        vm.sendVerifyCode(mobile)
        until { vm.uiState.value.captchaData }!!
        val at = ApiAccount.openCaptchaPosition()!!.toFloat()
        vm.verifyAntiSpamCaptcha(listOf(CaptchaPoint(0.1f, 5f, 0f), CaptchaPoint(0.6f, at * 100, 0f)), at)
        val code = until { StubServer.lastCode(mobile) }!!
        vm.verifyCaptcha(mobile, code)
        until { UserManager.userInfoState.value?.takeIf { it.mobile == mobile && it.userId > 0 } }!!
    }

    @Test
    fun newNicknameIsSaved() {
        signIn("13912340013")
        val page = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        val ui = page.viewBinding
        assertEquals("用户0013", until { ui.etName.text.toString().takeIf { it.isNotEmpty() } })

        ui.etName.setText("新昵称abc")
        assertTrue(until { ui.tvSave.isEnabled.takeIf { it } } == true)
        ui.tvSave.performClick()
        assertTrue(until { page.isFinishing.takeIf { it } } == true)

        assertEquals("新昵称abc", until { UserManager.userInfoState.value?.nickname?.takeIf { it == "新昵称abc" } })
    }
}
