/*
 * Walks the member and bean screens against StubServer. Accounts are prepared on the server
 * through ApiMoney or a direct API call, then signed in with signInAs. Screens are reached through
 * the Compose main screen or built with Robolectric from captured intents. Each test checks both
 * the UI and what the server recorded: an unpaid order, a bean log entry, or a refused redemption
 * code.
 */
package com.selretix.chanjing.ui.activity

import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity
import com.selretix.stubserver.ApiMoney
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 47, 55, 56: the Mine tab's member card to the VIP sheet and the beans recharge (goods, balance, an order the WeChat stand-in leaves unpaid, the bean details); code redemption. */
@RunWith(RobolectricTestRunner::class)
class BeanRechargeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun memberCardOpensTheVipSheetAndRechargeLeavesTheOrderUnpaid() {
        // A VIP main account (set by the test: the stand-in sells nothing paid) sees the card's 续费 and 去充值.
        ApiMoney.account("13900000056").putAll(mapOf("is_vip" to true, "vip_group_id" to 21))
        signInAs("13900000056")
        // The block's last value, the intent started by 去充值, becomes opened once use has closed
        // the scenario.
        val opened = launchMain().use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("我的").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("我的") and hasClickAction()).performClick()
            // 去充值 appearing shows the member card has loaded for this VIP account.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("去充值").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("续费") and hasClickAction()).performClick()
            lateinit var main: MainActivity
            // onActivity hands over the running MainActivity, which is needed for its fragment
            // manager and started intents.
            scenario.onActivity { main = it }
            // The sheet opened by 续费 is dismissed before the card's 去充值 is tapped.
            waitFor { main.supportFragmentManager.findFragmentByTag("VipSubscribeFragment") as VipSubscribeFragment? }!!.dismiss()
            compose.onNode(hasText("去充值") and hasClickAction()).performClick()
            waitFor { shadowOf(main).nextStartedActivity }!!
        }
        assertEquals(NewBeanRechargeActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(NewBeanRechargeActivity::class.java, opened).setup().get()
        val b = page.viewBinding
        // The balance fills in asynchronously, so this waits for non-empty text and expects "100".
        assertEquals("100", waitFor { b.tvBeanCount.text.toString().takeIf { it.isNotEmpty() } })
        val row = waitFor { b.rvProducts.findViewHolderForAdapterPosition(0)?.itemView }!!
        // The server offers exactly one product.
        assertEquals(1, b.rvProducts.adapter!!.itemCount)
        row.performClick()
        // Tapping the row selects it and fills the price.
        assertEquals("¥10", waitFor { b.tvSelectedPrice.text.toString().takeIf { it.isNotEmpty() } })
        assertTrue(b.btnPay.isEnabled)

        b.btnPay.performClick()
        // waitFor treats null as not yet, hence the takeIf; the ?: false turns a timeout into a
        // failed assertion.
        assertTrue(waitFor { ShadowToast.showedToast("请先安装微信").takeIf { it } } ?: false)
        // Exactly one order, for bean_100, left with is_pay false.
        assertEquals(listOf("bean_100" to false), ApiMoney.orders("13900000056").map { it["goods_sn"] to it["is_pay"] })
    }

    @Test
    fun theBeansARewriteTookAreListedInTheBeanDetails() {
        signInAs("13900000058")
        // An AI rewrite (ai_create/context) takes beans, which the server logs.
        HttpManager.createRequest("/ai_create/context").post2(JSONObject().put("text", "早睡早起身体好。"))
            .fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java)
        // The recharge page's 我的蝉豆 opens the details.
        val page = Robolectric.buildActivity(NewBeanRechargeActivity::class.java).setup().get()
        page.viewBinding.clMyBean.performClick()
        val details = Robolectric.buildActivity(PropertyActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // Waits for a RecyclerView whose adapter has rows; the !! fails if none appear.
        val list = waitFor { details.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        assertEquals(1, list.adapter!!.itemCount)
        // With one row present, the empty-state view must be hidden.
        assertEquals(View.GONE, details.findViewById<View>(R.id.tv_empty)!!.visibility)
    }

    @Test
    fun redeemingAnUnknownCodeIsRefused() {
        signInAs("13900000057")
        launchMain().use { scenario ->
            // The home's 开通会员 opens the VIP sheet, whose 兑换码 opens the redemption page.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("开通会员").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("开通会员") and hasClickAction()).performClick()
            // Everything below runs inside onActivity, on the main thread, with the running
            // MainActivity.
            scenario.onActivity { main ->
                val sheet = waitFor { main.supportFragmentManager.findFragmentByTag("VipSubscribeFragment") as VipSubscribeFragment? }!!
                sheet.binding.tvRedemptionCode.performClick()
                val opened = shadowOf(main).nextStartedActivity
                assertEquals(VipRedemptionCodeActivity::class.java.name, opened.component?.className)

                val page = Robolectric.buildActivity(VipRedemptionCodeActivity::class.java, opened).setup().get()
                val b = page.viewBinding
                b.etRedemption.setText("CODE-1234")
                // Once a code has been entered, the OK button is enabled.
                assertTrue(b.tvOk.isEnabled)
                b.tvOk.performClick()
                // The page shows the server's refusal and stays open for another code.
                assertTrue(waitFor { ShadowToast.showedToast("兑换码无效").takeIf { it } } ?: false)
                // After the refusal the page has not finished, so another code can be entered.
                assertTrue(!page.isFinishing)
            }
        }
    }
}
