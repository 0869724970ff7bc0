package com.selretix.chanjing.ui.activity.vip

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.selretix.stubserver.ApiMoney
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 55: the VIP sheet lists the goods, and paying creates an order that the WeChat stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipSubscribeTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun payingCreatesAnUnpaidOrder() {
        signInAs("13900000055")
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
