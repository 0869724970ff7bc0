package com.selretix.chanjing.ui.activity

import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity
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
import org.robolectric.shadows.ShadowToast

/** Job 56: beans recharge (goods, balance, an order the WeChat stand-in leaves unpaid) and code redemption. */
@RunWith(RobolectricTestRunner::class)
class BeanRechargeTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun rechargeShowsBalanceAndLeavesTheOrderUnpaid() {
        signInAs("13900000056")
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
        signInAs("13900000057")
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
