package com.selretix.chanjing.ui.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity
import com.selretix.stubserver.ApiMoney
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Job 56: beans recharge (goods, balance, an order the WeChat stand-in leaves unpaid) and code redemption. */
@RunWith(RobolectricTestRunner::class)
class BeanRechargeTest {

    @Before
    fun server() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // App.onCreate does not initialize Mavericks yet (noted for the lead).
        Mavericks.initialize(app)
        // The device is online: Robolectric's default network lacks the INTERNET capability that
        // NoNetworkInterceptor asks for.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /**
     * Stores the session the server issued, as the login screens do, and waits until the app reads
     * it. A request still running from an earlier test class in this process may sign the app out
     * once (TokenInterceptor): the session is then stored again.
     */
    private fun signIn(mobile: String) {
        val token = StubServer.login(mobile)
        repeat(3) {
            runBlocking {
                UserManager.updateUser { UserInfoData(token = token) }
                UserManager.refreshUserInfo()
            }
            if (waitFor { UserManager.token?.takeIf { it == token && UserManager.userId != 0L } } != null) return
        }
        throw AssertionError("the session did not stick")
    }

    private fun <T> waitFor(get: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun rechargeShowsBalanceAndLeavesTheOrderUnpaid() {
        signIn("13900000056")
        val page = Robolectric.buildActivity(NewBeanRechargeActivity::class.java).setup().get()
        val b = page.viewBinding
        assertEquals("100", waitFor { b.tvBeanCount.text.toString().takeIf { it.isNotEmpty() } })
        val row = waitFor { b.rvProducts.findViewHolderForAdapterPosition(0)?.itemView }!!
        assertEquals(1, b.rvProducts.adapter!!.itemCount)
        row.performClick()
        assertEquals("¥10", waitFor { b.tvSelectedPrice.text.toString().takeIf { it.isNotEmpty() } })
        assertTrue(b.btnPay.isEnabled)

        b.btnPay.performClick()
        assertEquals("请先安装微信", waitFor { ShadowToast.getTextOfLatestToast() })
        assertEquals(listOf("bean_100" to false), ApiMoney.orders("13900000056").map { it["goods_sn"] to it["is_pay"] })
    }

    @Test
    fun redeemingAnUnknownCodeIsRefused() {
        signIn("13900000057")
        val page = Robolectric.buildActivity(VipRedemptionCodeActivity::class.java).setup().get()
        val b = page.viewBinding
        b.etRedemption.setText("CODE-1234")
        assertTrue(b.tvOk.isEnabled)
        b.tvOk.performClick()
        // The server's refusal carries no data, which ResponseDto<String> cannot read: the page
        // shows its own failure text and stays open for another code.
        assertEquals("兑换失败，请重试", waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(!page.isFinishing)
    }
}
