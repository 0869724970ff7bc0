package com.selretix.chanjing.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.dialog.DeleteAccountDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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

/** Job 14: the delete-account page shows the signed-in phone and asks for the agreement first. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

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
    fun pageShowsTheMaskedPhoneAndNeedsTheAgreement() {
        signIn("13912340014")
        val page = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val phone = page.findViewById<TextView>(R.id.tv_phone_number)!!
        assertEquals("139******0014", until { phone.text.toString().takeIf { it.contains("*") } })

        page.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertEquals("请先阅读并同意注销协议", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() !is DeleteAccountDialog)
    }
}
