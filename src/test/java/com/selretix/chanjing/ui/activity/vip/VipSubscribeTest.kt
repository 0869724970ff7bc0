package com.selretix.chanjing.ui.activity.vip

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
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

/** Job 55: the VIP sheet lists the goods, and paying creates an order that the WeChat stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipSubscribeTest {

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
    fun payingCreatesAnUnpaidOrder() {
        signIn("13900000055")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VipSubscribeFragment.show(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("VipSubscribeFragment") as VipSubscribeFragment
        val products = waitFor { sheet.binding.rvProducts.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(2, products)
        assertTrue(sheet.binding.tvSubscribe.isEnabled)

        sheet.binding.tvSubscribe.performClick()
        assertEquals("请先安装微信", waitFor { ShadowToast.getTextOfLatestToast() })
        val order = ApiMoney.orders("13900000055").single()
        assertEquals("vip_year", order["goods_sn"])
        assertEquals(false, order["is_pay"])
    }
}
