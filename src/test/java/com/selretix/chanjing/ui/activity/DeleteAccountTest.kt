package com.selretix.chanjing.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.dialog.DeleteAccountDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: settings → 账号绑定 → 注销账号 opens the delete-account page; it shows the signed-in phone, asks for the agreement first, then cancels the account with the code it sends. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun pageNeedsTheAgreementThenTheSentCodeCancelsTheAccount() = compose.onSettings("13912340014") { main ->
        compose.onNode(hasText("账号绑定") and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("注销账号").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("注销账号") and hasClickAction()).performClick()
        val opened = waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(DeleteAccountActivity::class.java.name, opened.component?.className)

        val page = Robolectric.buildActivity(DeleteAccountActivity::class.java, opened).setup().get()
        val phone = page.findViewById<TextView>(R.id.tv_phone_number)!!
        assertEquals("139******0014", waitFor { phone.text.toString().takeIf { it.contains("*") } })

        page.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertEquals("请先阅读并同意注销协议", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() !is DeleteAccountDialog)

        // Agreed: the dialog sends the code as it opens and counts down for it; the right code shows the
        // cancellation notice, and closing the notice signs out and leaves the page.
        page.findViewById<CheckBox>(R.id.checkbox_agreement)!!.isChecked = true
        page.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val closed = ShadowDialog.getLatestDialog() as DeleteAccountDialog
        assertEquals("60s", waitFor { closed.binding.tvGetCode.text.toString().takeIf { it.endsWith("s") } })
        // Closed and opened again: only the open dialog answers the code, so one notice shows.
        closed.binding.ivClose.performClick()
        page.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DeleteAccountDialog
        val code = waitFor { StubServer.lastCode("mobile:13912340014") }!!
        waitFor { dialog.binding.tvGetCode.text.toString().takeIf { it.endsWith("s") } }
        dialog.binding.etVerificationCode.setText(code)
        dialog.binding.btnConfirm.performClick()
        val notices = waitFor { ShadowDialog.getShownDialogs().filter { it !is DeleteAccountDialog && it.isShowing && it.findViewById<View>(R.id.tv_message) != null }.takeIf { it.isNotEmpty() } }!!
        assertEquals(1, notices.size)
        notices[0].findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertTrue(waitFor { (!UserManager.isLogin()).takeIf { it } } ?: false)
        assertTrue(page.isFinishing)
    }
}
