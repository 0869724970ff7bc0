package com.selretix.chanjing.ui.activity.vip

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.selretix.stubserver.ApiMoney
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 55: the home's 开通会员 opens the VIP sheet, which lists the goods; paying creates an order that the WeChat stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipSubscribeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun payingCreatesAnUnpaidOrder() {
        signInAs("13900000055")
        launchMain().use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("开通会员").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("开通会员") and hasClickAction()).performClick()
            scenario.onActivity { main ->
                val sheet = waitFor { main.supportFragmentManager.findFragmentByTag("VipSubscribeFragment") as VipSubscribeFragment? }!!
                val products = waitFor { sheet.binding.rvProducts.adapter?.itemCount?.takeIf { it > 0 } }
                assertEquals(2, products)
                assertTrue(sheet.binding.tvSubscribe.isEnabled)

                sheet.binding.tvSubscribe.performClick()
                // The year renews by itself: its agreement asks for a second yes, above and below the page.
                val confirm = waitFor { sheet.childFragmentManager.findFragmentByTag("VipSubscribeConfirmDialog") }!!.requireView()
                val (title, agree) = listOf(R.id.tvTitle, R.id.tvConfirm).map { confirm.findViewById<TextView>(it)!! }
                assertEquals(listOf("协议确认", "同意"), listOf(title.text.toString(), agree.text.toString()))
                // The page's height fits between them (Robolectric leaves a WebView's own frame at 0).
                assertTrue(confirm.findViewById<View>(R.id.webView)!!.measuredHeight in 1..agree.top - title.bottom)
                agree.performClick()
                // The app's start toasts on its own; the pay answer is the toast looked for.
                assertTrue(waitFor { ShadowToast.showedToast("请先安装微信").takeIf { it } } ?: false)
                val order = ApiMoney.orders("13900000055").single()
                assertEquals("vip_year", order["goods_sn"])
                assertEquals(false, order["is_pay"])
            }
        }
    }

    /** A guest's sheet asks for a sign-in where the user and the membership would stand. */
    @Test
    fun aGuestIsAskedToSignIn() {
        // Nobody signed in (the stored user outlives a test).
        UserManager.logout()
        waitFor { (UserManager.userInfoState.value == null).takeIf { it } }
        launchMain().use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("开通会员").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("开通会员") and hasClickAction()).performClick()
            scenario.onActivity { main ->
                val sheet = waitFor { main.supportFragmentManager.findFragmentByTag("VipSubscribeFragment") as VipSubscribeFragment? }!!
                assertEquals("点击登录", waitFor { sheet.binding.tvUserName.text.toString().ifEmpty { null } })
                assertEquals("登录后查看会员权益", sheet.binding.tvVipExpireTime.text.toString())
            }
        }
    }
}
